/*
 * Fills the contact rows from a ConfigureBean read from local storage under the key "config", and
 * keeps the hotline for the dial action. Nothing is fetched from the network here, so the page
 * shows whatever configuration was saved earlier.
 */
package com.ixvera.inhere.settings;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.ConfigureBean;

/**
 * 联系我们：客服电话、微信、邮箱、官网和地址，取自保存的站点配置（"config"）；点客服电话打开拨号。
 */
public class ContactUsActivity extends BaseActivity {
    @BindView(R2.id.tv_email)
    TextView tvEmail;
    @BindView(R2.id.tv_we_chat)
    TextView tvWeChat;
    @BindView(R2.id.tv_customer_service_telephone)
    TextView tvCustomerServiceTelephone;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_guanwang)
    TextView tvGuanwang;
    @BindView(R2.id.tv_location)
    TextView tvLocation;
    /**
     * Starts empty, so with no saved config the dial action builds "tel:" with no number rather
     * than "tel:null".
     */
    private String hotline = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("联系我们");
        ConfigureBean config = SPObjectUtils.getInstance().readObject("config", ConfigureBean.class);
        // With no saved config, the views keep their layout text and the hotline stays empty.
        if (config != null) {
            hotline = config.getConsumer_hotline();
            tvTitle.setText(config.getCompany_name());
            tvCustomerServiceTelephone.setText("客服电话：" + hotline);
            tvWeChat.setText("微信：" + config.getWechat());
            tvEmail.setText("邮箱：" + config.getEmail());
            tvGuanwang.setText("官网：" + config.getWebsite());
            tvLocation.setText("地址：" + config.getAddress());
        }
    }

    void onViewClicked() {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotline)));
    }
}
