/*
 * Puts the 25 routes of the "mine" group into the caller's map, keyed by path: 24 activities and
 * one fragment. Every RouteMeta carries group "mine", no parameter types, priority -1 and extra
 * Integer.MIN_VALUE, so the entries differ only in type, target class and path. Nothing is kept
 * between calls, and Map.put overwrites any entry already under the same key, so loading the group
 * twice leaves the same contents.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.inhere.mine.AttentionActivity;
import com.ixvera.inhere.mine.CargoDataActivity;
import com.ixvera.inhere.mine.ConsultOrderActivity;
import com.ixvera.inhere.mine.InviteShareActivity;
import com.ixvera.inhere.mine.LikeActivity;
import com.ixvera.inhere.mine.MasterJoinActivity;
import com.ixvera.inhere.mine.MineFragment;
import com.ixvera.inhere.mine.MyCollectionActivity;
import com.ixvera.inhere.mine.PersonDetailActivity;
import com.ixvera.inhere.mine.PlaybackActivity;
import com.ixvera.inhere.mine.RechargeActivity;
import com.ixvera.inhere.mine.SubmitReviewActicity;
import com.ixvera.inhere.mine.TeamActivity;
import com.ixvera.inhere.mine.TeamDirectDetailsActivity;
import com.ixvera.inhere.mine.TeamPerformanceActivity;
import com.ixvera.inhere.mine.UserHomeActivity;
import com.ixvera.inhere.mine.UserWalletActivity;
import com.ixvera.inhere.mine.UserWalletDetailActivity;
import com.ixvera.inhere.mine.WithdrawActivity;
import com.ixvera.inhere.mine.WithdrawDetailActivity;
import com.ixvera.inhere.mine.binding.BindingAccActivity;
import com.ixvera.inhere.mine.binding.BindingAliPayActivity;
import com.ixvera.inhere.mine.binding.BindingBankPayActivity;
import com.ixvera.inhere.mine.binding.BindingWxPayActivity;
import com.ixvera.inhere.mine.follow.FollowActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Two keys here use class-style mixed case, and their stored paths are lowercased to
    // "/mine/masterjoinactivity" and "/mine/userhomeactivity". The key and the RouteMeta path
    // therefore differ only by case, and a lookup must use the key's exact spelling.
    atlas.put("/mine/MasterJoinActivity", RouteMeta.build(RouteType.ACTIVITY, MasterJoinActivity.class, "/mine/masterjoinactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/UserHomeActivity", RouteMeta.build(RouteType.ACTIVITY, UserHomeActivity.class, "/mine/userhomeactivity", "mine", null, -1, Integer.MIN_VALUE));
    // From here on the keys are lowercase with underscores, so each stored path is identical to
    // its key.
    atlas.put("/mine/binding_acc_ac", RouteMeta.build(RouteType.ACTIVITY, BindingAccActivity.class, "/mine/binding_acc_ac", "mine", null, -1, Integer.MIN_VALUE));
    // The binding routes are four separate keys, one per activity, and the suffix of the key, not
    // a parameter, picks the target class.
    atlas.put("/mine/binding_ali_pay", RouteMeta.build(RouteType.ACTIVITY, BindingAliPayActivity.class, "/mine/binding_ali_pay", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/binding_bank_pay", RouteMeta.build(RouteType.ACTIVITY, BindingBankPayActivity.class, "/mine/binding_bank_pay", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/binding_wx_pay", RouteMeta.build(RouteType.ACTIVITY, BindingWxPayActivity.class, "/mine/binding_wx_pay", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/cargo_data", RouteMeta.build(RouteType.ACTIVITY, CargoDataActivity.class, "/mine/cargo_data", "mine", null, -1, Integer.MIN_VALUE));
    // Key and class name differ here: "/mine/collect" opens MyCollectionActivity.
    atlas.put("/mine/collect", RouteMeta.build(RouteType.ACTIVITY, MyCollectionActivity.class, "/mine/collect", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/consult_order", RouteMeta.build(RouteType.ACTIVITY, ConsultOrderActivity.class, "/mine/consult_order", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/follow", RouteMeta.build(RouteType.ACTIVITY, FollowActivity.class, "/mine/follow", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/invite_share", RouteMeta.build(RouteType.ACTIVITY, InviteShareActivity.class, "/mine/invite_share", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/like", RouteMeta.build(RouteType.ACTIVITY, LikeActivity.class, "/mine/like", "mine", null, -1, Integer.MIN_VALUE));
    // This is the only fragment in this group: "/mine/mine" resolves to MineFragment with
    // RouteType.FRAGMENT, so a caller gets a fragment type rather than an activity type for this
    // path.
    atlas.put("/mine/mine", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/mine", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/person_detail", RouteMeta.build(RouteType.ACTIVITY, PersonDetailActivity.class, "/mine/person_detail", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/playback", RouteMeta.build(RouteType.ACTIVITY, PlaybackActivity.class, "/mine/playback", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/mine/recharge", "mine", null, -1, Integer.MIN_VALUE));
    // The key reads "submit_review" while the class is spelled SubmitReviewActicity. The import
    // and this reference must keep that spelling to compile.
    atlas.put("/mine/submit_review", RouteMeta.build(RouteType.ACTIVITY, SubmitReviewActicity.class, "/mine/submit_review", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/team", RouteMeta.build(RouteType.ACTIVITY, TeamActivity.class, "/mine/team", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/team_direct_details", RouteMeta.build(RouteType.ACTIVITY, TeamDirectDetailsActivity.class, "/mine/team_direct_details", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/team_performance", RouteMeta.build(RouteType.ACTIVITY, TeamPerformanceActivity.class, "/mine/team_performance", "mine", null, -1, Integer.MIN_VALUE));
    // Key "/mine/user_attention" maps to AttentionActivity, while key "/mine/follow" above maps to
    // FollowActivity, so the two are separate targets.
    atlas.put("/mine/user_attention", RouteMeta.build(RouteType.ACTIVITY, AttentionActivity.class, "/mine/user_attention", "mine", null, -1, Integer.MIN_VALUE));
    // The wallet and withdraw routes come in pairs: each base key has a "_detail" key that names
    // its own activity class.
    atlas.put("/mine/user_wallet", RouteMeta.build(RouteType.ACTIVITY, UserWalletActivity.class, "/mine/user_wallet", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/user_wallet_detail", RouteMeta.build(RouteType.ACTIVITY, UserWalletDetailActivity.class, "/mine/user_wallet_detail", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/withdraw", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/mine/withdraw", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/withdraw_detail", RouteMeta.build(RouteType.ACTIVITY, WithdrawDetailActivity.class, "/mine/withdraw_detail", "mine", null, -1, Integer.MIN_VALUE));
  }
}
