/*
 * Uploads the local image paths in a list and reports one combined result to a view callback.
 * Entries that start with "http" are kept under their original index. Local paths are sent
 * together in one multipart request under the field file[]. On success the returned paths are
 * prefixed with the host, and the kept URLs are reinserted at their saved indices. Null input,
 * refusal and failure all report through uploadSucc, so callers must check the result's code and
 * data.
 */
package com.ixvera.inhere.base.http;

import com.ixvera.inhere.base.app.BaseRequestApi;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传图片工具类
 *
 */

public class UploadImagePresenter {

    private IUploadImageView mView;

    public UploadImagePresenter(IUploadImageView uploadImageView) {
        mView = uploadImageView;
    }

    public void upload(List<String> dataList) {
        // A null list is reported as a code-0 result with a message instead of throwing.
        if (dataList == null) {
            BaseBean<List<String>> result = new BaseBean<>();
            result.setCode(0);
            result.setMsg("图片地址为空");
            mView.uploadSucc(result);
            return;
        }
        final List<String> localPaths = new ArrayList<>();
        // Keyed by position in dataList, so remote URLs can later be put back where the caller had
        // them.
        final Map<Integer, String> uploadedUrls = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            String url = dataList.get(i);
            if (url == null) {
                continue;
            }
            if (!url.startsWith("http")) {
                localPaths.add(url);
            } else {
                uploadedUrls.put(i, url);
            }
        }
        // With nothing local to send, no request is made and the caller's list comes back as code
        // 1. This includes an empty list.
        if (localPaths.isEmpty()) {
            // 本地全部图片已上传过
            if (mView != null) {
                BaseBean<List<String>> result = new BaseBean<>();
                result.setData(dataList);
                result.setCode(1);
                mView.uploadSucc(result);
            }
            return;
        }
        Map<String, List<String>> files = new HashMap<>();
        // All local paths share the single field name file[] in one request.
        files.put("file[]", localPaths);

              // The request is bound to the current top activity and posted to URL_HOST plus
              // URL_UPLOAD.
              ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(BaseRequestApi.getUrl(BaseRequestApi.URL_UPLOAD))
                .upLoadImages(files)
                .build()
                .uploadFiles(new ICallback<BaseBean<List<String>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<String>> response) {
                        // A null data list (a refusal) goes to the view as it came.
                        if (mView != null && response.getData() != null) {
                            for (int i = 0; i < response.getData().size(); i++) {
                                response.getData().set(i, BaseRequestApi.URL_HOST + response.getData().get(i));
                            }
                            for (Integer key : uploadedUrls.keySet()) {
                                response.getData().add(key, uploadedUrls.get(key));
                            }
                            mView.uploadSucc(response);
                        } else if (mView != null) {
                            mView.uploadSucc(response);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Reported like a refusal: code 0 with the message.
                        if (mView != null) {
                            BaseBean<List<String>> result = new BaseBean<>();
                            result.setCode(0);
                            result.setMsg(msg);
                            mView.uploadSucc(result);
                        }
                    }
                });
    }

    /**
     * A single callback for success, refusal and failure, which callers tell apart by the result's
     * code and data.
     */
    public interface IUploadImageView {
        void uploadSucc(BaseBean<List<String>> result);
    }
}
