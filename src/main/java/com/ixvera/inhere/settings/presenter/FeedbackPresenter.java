/*
 * Wraps the two feedback requests of the settings module: submitting a new feedback entry and
 * loading past entries one page at a time. Each method sends its request asynchronously with the
 * activity as context. It reports through a CommonBack that may be null, in which case the outcome
 * is ignored. Successful replies go to getSucc and failures go to getError.
 */
package com.ixvera.inhere.settings.presenter;

import android.app.Activity;

import com.ixvera.inhere.SettingsRequestApi;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.ListBean;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.settings.bean.FeedbackRecordBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.ArrayList;
import java.util.List;

/***
 * @desc 反馈
 */

public class FeedbackPresenter {


    private Activity context;


    public FeedbackPresenter(Activity context) {
        this.context = context;
    }

    /**
     * 提交反馈信息
     *
     * @param typeData 反馈类型参数
     * @param backText 反馈信息
     * @param images   图片
     * @param contact  联系方式
     */
    public void getFeedbackTo(String typeData, String backText, String images, String contact, final CommonBack<BaseResponse> commonBack) {
        // images arrives as a single string, so joining several images into it is the caller's
        // job; all four values are sent as given.
        ProRequest.get(context).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK_TO)).addParam("type_data", typeData)
                .addParam("back_text", backText)
                .addParam("images", images)
                .addParam("contact", contact)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (commonBack != null) {
                    commonBack.getSucc(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (commonBack != null) {
                    commonBack.getError(code, msg);
                }
            }
        });
    }

    /**
     * 反馈记录
     * @param page 第几页
     * @param commonBack 回调
     */
    public void getFeedbackRecordList(int page, final CommonBack<List<FeedbackRecordBean>> commonBack) {
        ProRequest.get(context).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK_RECORD_LIST))
                .addParam("page", page).addParam("pagesize", 10)
                .build().postAsync(new ICallback<BaseBean<ListBean<FeedbackRecordBean>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<FeedbackRecordBean>> data) {
                if (commonBack != null) {
                    // A missing data object or list still counts as success and yields an empty
                    // list, so on success callers always receive a list, never null.
                    if (data.getData() != null && data.getData().getList() != null) {
                        commonBack.getSucc(data.getData().getList());
                    }else {
                        commonBack.getSucc(new ArrayList<>());
                    }

                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (commonBack != null) {
                    commonBack.getError(code, msg);
                }
            }
        });

    }
}
