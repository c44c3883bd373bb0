/*
 * Receives WeChat login and share results. The SDK's handleIntent reads the launching intent and
 * calls onResp on this activity. A failed login shows a toast and a failed share is logged. A
 * successful login response is posted on EventBus as SendAuth.Resp, and a successful share shows a
 * toast. Each branch of onResp ends by finishing the activity.
 */
package com.ixvera.inhere.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	// BaseResp.getType() 的返回值：登录 / 分享
	private static final int RETURN_MSG_TYPE_LOGIN = 1;
	/**
	 * Values compared with BaseResp.getType() to tell a login result from a share result.
	 */
	private static final int RETURN_MSG_TYPE_SHARE = 2;

	private IWXAPI wxapi;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// When the activity is reused, the new intent must also be handed to the SDK, or a later
		// result never reaches onResp.
		wxapi.handleIntent(intent, this);// 必须调用此句话
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		// wxapi has to exist before handleIntent is called here, and onNewIntent uses this same
		// instance.
		wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxapi.handleIntent(getIntent(), this);

	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(final BaseResp baseResp) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Any error code, including a user cancel, lands here. A login failure shows the
				// same cancel message whichever error it was.
				if(baseResp.errCode != BaseResp.ErrCode.ERR_OK){
					switch (baseResp.getType()) {
						case RETURN_MSG_TYPE_LOGIN:
							//登录回调
							ToastUtils.showLong("取消登录");
							break;
						case RETURN_MSG_TYPE_SHARE:
							//分享回调
							Log.i("WXEntryActivity", ">>>errCode = " + baseResp.errCode);
							break;
					}
					// Finishes for every error type, including types not listed.
					finish();
				}else{
					switch (baseResp.getType()) {
						case RETURN_MSG_TYPE_LOGIN:
							//登录回调
							EventBus.getDefault().post((SendAuth.Resp) baseResp);
							finish();
							break;
						case RETURN_MSG_TYPE_SHARE:
							//分享回调
							ToastUtils.showLong("分享成功");
							finish();
							break;
						default:
							// Other result types close the activity without any other action.
							finish();
					}
				}
			}
		});
	}
}
