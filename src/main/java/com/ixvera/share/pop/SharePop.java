/*
 * Bottom sheet with close, WeChat and Moments buttons, built on BasePopup with fill type 1 (full
 * width, content height). The constructor finds the three views in the inflated layout and routes
 * their clicks to onClick. show anchors the popup at the bottom of the decor view. Either share
 * button captures the decor view as a bitmap and hands it to WXHelper before dismissing.
 */
package com.ixvera.share.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.ixvera.share.R;
import com.ixvera.share.utils.WXHelper;

public class SharePop extends BasePopup implements View.OnClickListener {

    private ImageView ivClose;
    private TextView tvWx;
    private TextView tvMoments;

    public SharePop(Activity activity) {
        super(activity, 1);
        // The views can be looked up here because BasePopup's constructor has already inflated
        // view by the time super() returns.
        ivClose = view.findViewById(R.id.iv_share_close);
        tvWx = view.findViewById(R.id.tv_share_wx);
        tvMoments = view.findViewById(R.id.tv_share_moments);
        ivClose.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvMoments.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_share;
    }

    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setShareConfig() {
    }

    @Override
    public void onClick(View v) {
        // WeChat (scene 0) or Moments get a picture of the screen under the popup. dismiss() also
        // restores the activity's brightness.
        if (v.getId() != R.id.iv_share_close) {
            WXHelper.shareInstance().sendImgMessage(mActivity, ImageUtils.view2Bitmap(mActivity.getWindow().getDecorView()), v.getId() == R.id.tv_share_wx ? 0 : 1);
        }
        dismiss();
    }
}
