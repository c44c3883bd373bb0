/*
 * Receives the WeChat Pay result after the SDK parses the launching intent and calls onResp. A
 * success posts WxPaySuccEvent on EventBus for other screens to react to. A cancel or failure only
 * shows a toast and logs it. The activity then closes in every case.
 */
package com.ixvera.inhere.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.ixvera.release_lib.bean.WxPaySuccEvent;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxAPI;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // wxAPI must be created before handleIntent, and onNewIntent reuses it.
        wxAPI = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike WXEntryActivity, this does not call setIntent, so getIntent still returns the
        // first intent.
        wxAPI.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXPayEntryActivity","code=" + resp.errCode);
        // 0 means paid and -2 is treated as a user cancel. Every other code counts as a failure.
        if(resp.errCode == 0){
            EventBus.getDefault().post(new WxPaySuccEvent());
        }else if(resp.errCode == -2){
            ToastUtils.showLong("取消支付");
            Log.e("WXPayEntryActivity","取消支付");
        }else{
            ToastUtils.showLong("支付失败");
            Log.e("WXPayEntryActivity","支付失败");
        }
        // Runs after every branch, so the activity never stays open.
        finish();
    }


}
