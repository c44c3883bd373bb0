/*
 * Reuses the agreement page's layout and its showPage loader, but requests the about-us URL and
 * sends no category_id parameter.
 */
package com.ixvera.inhere.settings;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.network.ProRequest;

/**
 * 关于我们：与协议页一样显示一页 HTML，内容来自 URL_ABOUT_US。
 */
public class AboutUsActivity extends AgreementActivity {

    @Override
    protected void initViewsAndEvents() {
        initTitle("关于我们");
        showPage(ProRequest.get(this).setUrl(MineRequestApi.getUrl(MineRequestApi.URL_ABOUT_US)));
    }
}
