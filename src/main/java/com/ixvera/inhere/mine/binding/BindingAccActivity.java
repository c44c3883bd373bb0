/*
 * Screen that offers three account kinds to bind and opens the matching binding screen when one is
 * clicked.
 */
package com.ixvera.inhere.mine.binding;

import android.view.View;

import butterknife.OnClick;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.mine.R;

public class BindingAccActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_acc;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定账户");
    }

    /**
     * Two choices open their screens by class. The bank choice is opened through the route path
     * given to routeActivity, so that screen is found by its route registration rather than by a
     * class reference.
     */
    @OnClick({R.id.tv_ali, R.id.tv_wx, R.id.tv_bank})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_ali) {
            openActivity(BindingAliPayActivity.class);
        } else if (id == R.id.tv_wx) {
            openActivity(BindingWxPayActivity.class);
        } else if (id == R.id.tv_bank) {
            routeActivity("/mine/binding_bank_pay");
        }
    }
}
