/*
 * Loads one HTML page from the server and renders it into a single TextView. The category_id extra
 * picks both the page and the title. showPage is shared with subclasses that build their own
 * request, such as the about-us page.
 */
package com.ixvera.inhere.settings;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.ixvera.inhere.SettingsRequestApi;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.AgreementBean;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 协议页：extras 的 category_id（16 用户注册协议，17 隐私协议）对应的页面内容。
 */
public class AgreementActivity extends BaseActivity {
    private int categoryId;

    @Override
    protected void getIntentData(Intent intent) {
        // A missing extra falls back to 16, so a launch with no extras shows the registration
        // agreement.
        categoryId = intent.getIntExtra("category_id", 16);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only 16 gets the registration title; every other id, not just 17, is titled as the
        // privacy agreement.
        initTitle(categoryId == 16 ? "用户注册协议" : "隐私协议");
        showPage(ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("category_id", categoryId));
    }

    /**
     * 请求页面，成功后把 HTML 内容显示在 tv_content。
     */
    protected void showPage(ProRequest.RequestBuilder request) {
        request.build().postAsync(new ICallback<BaseBean<AgreementBean>>() {
            @Override
            public void onSuccess(BaseBean<AgreementBean> data) {
                // A reply that is not a success, or that has no data, is dropped without a
                // message; only onFail shows a toast.
                if (data != null && data.isSucc(true) && data.getData() != null) {
                    TextView tvContent = findViewById(R.id.tv_content);
                    tvContent.setText(Html.fromHtml(data.getData().getContent()));
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }
}
