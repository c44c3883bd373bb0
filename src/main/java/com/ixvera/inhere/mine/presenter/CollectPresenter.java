/*
 * Loads and deletes the user's collection entries and reports through CommonBack.
 * getCollectionList posts the page with a fixed type of 20 and a page size of 10. It then unwraps
 * the list from the reply and turns a missing list into an empty one, so getSucc gets a list
 * whenever this path calls it. deleteMyCollectList posts the ids and calls getSucc only when the
 * reply code is 1.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.bean.InhereBean;
import com.ixvera.inhere.base.bean.ListBean;
import com.ixvera.inhere.base.http.MyBaseResponse;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.ArrayList;
import java.util.List;

public class CollectPresenter {
    private Activity mActivity;

    public CollectPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    //获取收藏列表
    public void getCollectionList(int page, final CommonBack<List<InhereBean>> commonBack) {
        ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/api/user/my_collection"))
                .addParam("page", page)
                .addParam("type", 20)
                .addParam("pagesize", 10)
                .build()
                .postAsync(new ICallback<MyBaseResponse<ListBean<InhereBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ListBean<InhereBean>> data) {
                        if (commonBack != null) {
                            // A missing data object and a missing list both become an empty list,
                            // so the screen sees an ordinary empty page.
                            if (data.data != null && data.data.getList() != null) {
                                commonBack.getSucc(data.data.getList());
                            } else {
                                commonBack.getSucc(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String error) {
                        if (commonBack != null) {
                            commonBack.getError(code, error);
                        }
                    }
                });
    }

    /**
     * 删除用户收藏
     *
     * @param aids 收藏id
     */
    public void deleteMyCollectList(String aids, final CommonBack<BaseResponse> commonBack) {
        // The whole aids string goes out under the single key aid.
        ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/api/v2/5d8a1c18cf048"))
                .addParam("aid", aids)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // A reply whose code is not 1, or a null reply, calls neither getSucc nor
                        // getError.
                        if (data != null && data.code == 1) {
                            commonBack.getSucc(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String error) {
                        commonBack.getError(code, error);
                    }
                });
    }
}
