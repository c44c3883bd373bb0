/*
 * Reads wallet data through three asynchronous requests built against the constructor's activity:
 * a balance summary, a dated and paged money detail list, and a paged virtual money list. Each
 * method unwraps the payload before it calls the CommonBack. The two list methods give getSucc an
 * empty MoneyDetailBean instead of null when the response has no data. getMoneyDetail is sent as a
 * GET and the other two as POSTs.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.http.MyBaseResponse;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.MoneyDetailBean;
import com.ixvera.inhere.mine.bean.MyMoneyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponseBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.google.gson.Gson;

public class WalletPresenter {
    private Activity context;

    public WalletPresenter(Activity context) {
        this.context = context;
    }

    /**
     * data is passed from the wrapper as received, so getSucc may get null. A null commonBack
     * skips both outcomes.
     */
    public void getmyMoney(final CommonBack<MyMoneyBean> commonBack) {
        ProRequest
                .get(context)
                .setUrl(MineRequestApi.getUrl("/api/v2/5f72df70afafb"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MyMoneyBean> baseBean) {
                        if (commonBack != null) {
                            commonBack.getSucc(baseBean.data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        if (commonBack != null) {
                            commonBack.getError(errorCode, errorMessage);
                        }
                    }
                });
    }

    /**
     * @param type  类型
     * @param start 开始时间
     * @param end   结束时间
     * @param page  页码，从 1 开始
     */
    public void getMoneyDetail(int type, String start, String end, int page, final CommonBack<MoneyDetailBean> commonBack) {
        // Sent with getAsync, unlike the other two requests. start and end go out exactly as the
        // caller formatted them.
        ProRequest
                .get(context)
                .setUrl(MineRequestApi.getUrl("/api/v2/611f61b8872e0"))
                .addParam("type", type)
                .addParam("start", start)
                .addParam("end", end)
                .addParam("page", page)
                .build()
                .getAsync(new ICallback<MyBaseResponse<MoneyDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MoneyDetailBean> baseBean) {
                        if (commonBack != null) {
                            // Missing data becomes a blank MoneyDetailBean, so a period with no
                            // records still hands the view an object.
                            if (baseBean.data != null) {
                                commonBack.getSucc(baseBean.data);
                            } else {
                                commonBack.getSucc(new MoneyDetailBean());
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // This call is unchecked, so commonBack must not be null even though
                        // onSuccess tolerates null.
                        commonBack.getError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * The page size is fixed here at 20 rows (list_rows), and changeType is sent as change_type.
     */
    public void getVirtualMoneyList(int changeType, int page, final CommonBack<MoneyDetailBean> commonBack) {
        ProRequest
                .get(context)
                .setUrl(MineRequestApi.getUrl("/api/v1/5ff58181dfd63"))
                .addParam("page", page)
                .addParam("change_type", changeType)
                .addParam("list_rows", 20)
                .build()
                .postAsync(new ICallback<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean baseBean) {
                        // Parsing happens before the null check. Gson returns null for null input,
                        // and the branch below then substitutes an empty MoneyDetailBean.
                        MoneyDetailBean data = new Gson().fromJson(baseBean.getData(), MoneyDetailBean.class);
                        if (commonBack != null) {
                            if (baseBean.getData() != null) {
                                commonBack.getSucc(data);
                            } else {
                                commonBack.getSucc(new MoneyDetailBean());
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // As in getMoneyDetail, commonBack must be non-null when a request fails.
                        commonBack.getError(errorCode, errorMessage);
                    }
                });
    }
}
