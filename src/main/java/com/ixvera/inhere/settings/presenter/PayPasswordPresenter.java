package com.ixvera.inhere.settings.presenter;

import android.app.Activity;

import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * Pay password presenter, built from an Activity like the other presenters here.
 */
public class PayPasswordPresenter {
    private Activity context;

    public PayPasswordPresenter(Activity context) {
        this.context = context;
    }

    public void updatePayPassword(String oldPwd, String pwd, String confirmPwd, String code, final CommonBack<BaseResponse> commonBack) {
    }


}
