/*
 * Runs a payment in steps. goPayOrder creates an order and reports to an IPayInfoView. goPayWxpay
 * and goZfbpay fetch payment data for an order number and report to an IWxZfbBalancePayInfoView.
 * sendWxPay hands goPayWxpay's WxPayBean to the WeChat SDK. The constructor chosen decides which
 * view fields are set, so each request method needs a constructor that supplies its view. Requests
 * are built against the top activity, while sendWxPay uses the activity stored at construction.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.WxConstants;
import com.ixvera.inhere.base.http.MyBaseResponse;
import com.ixvera.inhere.mine.bean.PayOrderBean;
import com.ixvera.inhere.mine.bean.WxPayBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponseBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayPresenter {

    /**
     * Read only by sendWxPay, which needs it to create the WeChat API object.
     */
    private Activity context;
    /**
     * Receives goPayOrder results. It is set by the first and third constructors and is null after
     * the second.
     */
    private IPayInfoView iPayInfoView;
    /**
     * Receives goPayWxpay and goZfbpay results. It is set by the second and third constructors and
     * is null after the first.
     */
    private IWxZfbBalancePayInfoView iWxpayInfoView;

    public PayPresenter(Activity context, IPayInfoView iPayInfoView) {
        this.context = context;
        this.iPayInfoView = iPayInfoView;
    }

    public PayPresenter(Activity context, IWxZfbBalancePayInfoView iWxpayInfoView) {
        this.context = context;
        this.iWxpayInfoView = iWxpayInfoView;
    }

    public PayPresenter(Activity context, IPayInfoView iPayInfoView, IWxZfbBalancePayInfoView iWxpayInfoView) {
        this.context = context;
        this.iPayInfoView = iPayInfoView;
        this.iWxpayInfoView = iWxpayInfoView;
    }

    /**
     * params are sent as given; the caller builds the whole order body. Only data reaches
     * goPaySuccess; a refused order reaches goPayError with the server's code and message.
     */
    public void goPayOrder(Map<String, Object> params) {
        ProRequest
                .get(ActivityUtils.getTopActivity())
                .setUrl(MineRequestApi.getUrl("/api/v1/5d784b976769e"))
                .addParams(params)
                .build()
                .postAsync(new ICallback<MyBaseResponse<PayOrderBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<PayOrderBean> baseBean) {
                        if (baseBean.isSucc()) {
                            iPayInfoView.goPaySuccess(baseBean.data);
                        } else {
                            iPayInfoView.goPayError(baseBean.code, baseBean.msg);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // A request failure reaches the same goPayError as a refusal in the body,
                        // so the view handles both through one method.
                        iPayInfoView.goPayError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * The order number is sent as order_sn and path as wxpaytype. The data in the reply is passed
     * on as received and may be null; sendWxPay turns a null bean or a missing prepay id into its
     * failure text.
     */
    public void goPayWxpay(String orderNo, String path) {
        ProRequest
                .get(ActivityUtils.getTopActivity())
                .setUrl(MineRequestApi.getUrl("/api/v1/5d7868c138418"))
                .addParam("order_sn", orderNo)
                .addParam("wxpaytype", path)
                .build()
                .postAsync(new ICallback<MyBaseResponse<WxPayBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<WxPayBean> baseBean) {
                        iWxpayInfoView.goWxpaySuccess(baseBean.data);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        iWxpayInfoView.goWxpayError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * Sends only order_sn. The reply is kept as a raw BaseResponseBean and passed whole to
     * goZfbpaySuccess, so the view does its own parsing.
     */
    public void goZfbpay(String orderNo) {
        ProRequest
                .get(ActivityUtils.getTopActivity())
                .setUrl(MineRequestApi.getUrl("/api/v1/5d7868c138418"))
                .addParam("order_sn", orderNo)
                .build()
                .postAsync(new ICallback<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean baseBean) {
                        iWxpayInfoView.goZfbpaySuccess(baseBean);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        iWxpayInfoView.goZfbpayError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * Hands WeChat the payment in bean (goPayWxpay's answer). Returns what to tell the user when it
     * can't: "支付失败" when the order gave no payment, "请先安装微信" when WeChat doesn't take it; else null.
     */
    public String sendWxPay(WxPayBean bean) {
        // A missing prepay id ends the call here, before any PayReq is built or WeChat is
        // contacted.
        if (bean == null || bean.getPrepayid() == null) {
            return "支付失败";
        }
        // Each PayReq field is copied one to one from the server's answer, including sign; nothing
        // is computed or signed locally.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        // A new IWXAPI is created on every call from the stored activity and
        // WxConstants.WX_APP_ID. A null return means WeChat accepted the request, not that the
        // payment finished.
        return WXAPIFactory.createWXAPI(context, WxConstants.WX_APP_ID).sendReq(req) ? null : "请先安装微信";
    }

    /**
     * Order-creation callbacks. goPayError receives both server refusals and request failures.
     */
    public interface IPayInfoView {
        void goPaySuccess(PayOrderBean bean);

        void goPayError(int code, String msg);
    }

    /**
     * One success/error pair for each of the two payment-data requests. A PayPresenter built
     * without this view must not call goPayWxpay or goZfbpay.
     */
    public interface IWxZfbBalancePayInfoView {
        void goWxpaySuccess(WxPayBean bean);

        void goWxpayError(int code, String msg);

        void goZfbpaySuccess(BaseResponseBean baseResponseBean);

        void goZfbpayError(int code, String msg);
    }
}
