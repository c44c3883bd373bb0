/*
 * Shows a non-cancelable agreement dialog. The two link views fetch agreement text from the server
 * and open it in a web view. The agree view runs the caller's callback and closes the dialog,
 * while the cancel view or the back key exits the app through AppManager. onCreate wires each view
 * only if the layout has its id, then turns off outside touches and normal cancelling, so only
 * these views and the back key can close the dialog. The host activity is the shared state, used
 * for the exit call, the request context and the web view launch.
 */
package com.ixvera.inhere.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.inhere.R;
import com.ixvera.inhere.SettingsRequestApi;
import com.ixvera.inhere.base.bean.AgreementBean;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class UserTreatyDialog extends AlertDialog {
    /**
     * The same activity passed to super, reused as context for requests, the web view and AppExit.
     */
    Activity mActivity;
    /**
     * Callback run on agree. It may be null, in which case agree only dismisses.
     */
    private setOnClick onclick;

    public UserTreatyDialog(Activity activity, setOnClick onclick) {
        super(activity, R.style.dialog_custom);
        this.mActivity = activity;
        this.onclick = onclick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_usertreaty);
        TextView tvRegistrationProtocol = findViewById(R.id.tv_registration_protocol);
        TextView tvPrivacyProtocol = findViewById(R.id.tv_rivacy_protocol);
        TextView tvAgree = findViewById(R.id.tv_garee);
        TextView tvCancel = findViewById(R.id.tv_cancel);

        if (tvRegistrationProtocol != null) {
            tvRegistrationProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends category 16. The title of the opened page is picked by the response's
                    // category_id, not by this argument.
                    registerAgreementRequest(16);
                }
            });
        }
        if (tvPrivacyProtocol != null) {
            tvPrivacyProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    registerAgreementRequest(17);
                }
            });
        }

        if (tvAgree != null) {
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss is called.
                    if (onclick != null) {
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }

        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                }
            });
        }
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lets the window take input-method focus, which AlertDialog may otherwise block.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        // With the dialog not cancelable, back no longer closes it, so the key listener below is
        // the only back handling.
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key code is tested, not the action; returning true consumes back so
                // default handling never runs.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void registerAgreementRequest(int type) {
        // Posts category_id to the agreement URL. A page opens only when the response is non-null,
        // isSucc(true) holds and data is present; onFail does nothing, so failures give no
        // feedback.
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("category_id", type)
                .build()
                .postAsync(new ICallback<BaseBean<AgreementBean>>() {
                               @Override
                               public void onSuccess(BaseBean<AgreementBean> data) {
                            if (data != null) {
                                if (data.isSucc(true)) {
                                    if (data.getData() != null) {
                                        // Response category 16 gets the first title and any other
                                        // id gets the second; the returned content string goes to
                                        // BaseGoto.toWebView with a white color and the black back
                                        // icon.
                                        BaseGoto.toWebView(mActivity, data.getData().getCategory_id() == 16 ? "用户注册协议" : "隐私协议", data.getData().getContent(), R.color.white, R.mipmap.ic_back_black, true);
                                       }
                                    }
                                }
                            }

                            @Override
                            public void onFail(int errorCode, String msg) {
                            }
                        }
                );
    }

    public interface setOnClick {
        void onClick();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The View parameter matches the layout onClick handler signature; the method only dismisses.
     */
    public void close(View view) {
        dismiss();
    }
}
