/*
 * Puts the eleven "settings" group routes into the caller's map, all of them activities, each with
 * group "settings", no parameter types, priority -1 and extra Integer.MIN_VALUE. The keys mix
 * three styles (class names, camelCase and snake_case), so callers must copy each key exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvera.inhere.settings.AboutUsActivity;
import com.ixvera.inhere.settings.AccountSafeActivity;
import com.ixvera.inhere.settings.AgreementActivity;
import com.ixvera.inhere.settings.ContactUsActivity;
import com.ixvera.inhere.settings.FeedBackActivity;
import com.ixvera.inhere.settings.FeedbackRecordActicity;
import com.ixvera.inhere.settings.ModifyPasswordActivity;
import com.ixvera.inhere.settings.ModifyPhoneActivity;
import com.ixvera.inhere.settings.ModifyPwdActivity;
import com.ixvera.inhere.settings.PasswordUpActivity;
import com.ixvera.inhere.settings.SettingActivity;

import java.util.Map;

public class ARouter$$Group$$settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the lowercase "/settings/feedbackactivity". The key
    // "/settings/feedback_record" below opens FeedbackRecordActicity, a separate class spelled
    // that way in its import.
    atlas.put("/settings/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/settings/feedbackactivity", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/about", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/settings/about", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/agreement", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/settings/agreement", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/contact", RouteMeta.build(RouteType.ACTIVITY, ContactUsActivity.class, "/settings/contact", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/feedback_record", RouteMeta.build(RouteType.ACTIVITY, FeedbackRecordActicity.class, "/settings/feedback_record", "settings", null, -1, Integer.MIN_VALUE));
    // The camelCase keys store lowercased paths, "/settings/modifyphone" and
    // "/settings/modifypwd", so the RouteMeta path differs from the key only by case.
    atlas.put("/settings/modifyPhone", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/settings/modifyphone", "settings", null, -1, Integer.MIN_VALUE));
    // Three password routes are distinct: "/settings/modifyPwd" opens ModifyPwdActivity,
    // "/settings/modify_password" opens ModifyPasswordActivity and "/settings/password_up" opens
    // PasswordUpActivity. The key chosen decides which screen runs.
    atlas.put("/settings/modifyPwd", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/settings/modifypwd", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/modify_password", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/settings/modify_password", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/password_up", RouteMeta.build(RouteType.ACTIVITY, PasswordUpActivity.class, "/settings/password_up", "settings", null, -1, Integer.MIN_VALUE));
    // Keys need not echo class names: "/settings/safe" opens AccountSafeActivity, just as
    // "/settings/about" above opens AboutUsActivity.
    atlas.put("/settings/safe", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/settings/safe", "settings", null, -1, Integer.MIN_VALUE));
    atlas.put("/settings/settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/settings/settings", "settings", null, -1, Integer.MIN_VALUE));
  }
}
