/*
 * Shows an invite screen. The presenter fetches invite data, and getSucc loads the returned QR
 * code URL into the image view. One button saves the invite panel to the gallery as a bitmap, and
 * the other opens a share popup. The presenter is created in getIntentData and used in
 * initViewsAndEvents, so getIntentData must run first. Errors from the request are ignored.
 */
package com.ixvera.inhere.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.SharleyUtil;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.http.MyBaseResponse;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.InviteShare;
import com.ixvera.inhere.mine.presenter.InviteSharePresenter;
import com.ixvera.share.pop.SharePop;

public class InviteShareActivity extends BaseActivity implements CommonBack<MyBaseResponse<InviteShare>> {


    @BindView(R2.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R2.id.iv_invite_img)
    ImageView ivInviteImg;

    @BindView(R2.id.ll_upalbum)
    LinearLayout tvUpAlbum;
    @BindView(R2.id.ll_share)
    LinearLayout tvShare;
    private SharePop sharePop;


    private InviteSharePresenter inviteSharePresenter;

    private InviteShare mBean;
    @Override
    protected void getIntentData(Intent intent) {
        inviteSharePresenter = new InviteSharePresenter();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite_share;
    }

    @Override
    protected void initViewsAndEvents() {

        initTitle("邀请好友");
        // Passing this activity as the callback routes the response to getSucc or getError below.
        inviteSharePresenter.goInviteShare(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both buttons share this handler, which uses the clicked view's id to choose the action.
     */
    @OnClick({R2.id.ll_upalbum, R2.id.ll_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_upalbum) {
            // The drawing cache renders the whole invite panel, QR image included, into a bitmap
            // that can then be saved.
            llInvite.setDrawingCacheEnabled(true);
            llInvite.buildDrawingCache();
            Bitmap bmp = llInvite.getDrawingCache();
            // getDrawingCache can return null, for example when the panel has no size yet, so
            // nothing is saved in that case.
            if (bmp != null) {
                SharleyUtil.saveBmp2Gallery(mActivity, bmp, "qishibao_share");
            }

        } else if (id == R.id.ll_share) {
            // The popup is built on the first share tap and reused on later taps.
            if (sharePop == null) {
                sharePop = new SharePop(mActivity);
            }
            sharePop.show();

        }
    }

    @Override
    public void getSucc(MyBaseResponse<InviteShare> data) {
        if (data != null) {
            // The QR code URL is read from the response's data payload and loaded into
            // ivInviteImg.
            ImageLoader.loadNetImage(mActivity,data.data.getQrcode_url(),ivInviteImg);
        }

    }

    @Override
    public void getError(int code, String error) {

    }
}
