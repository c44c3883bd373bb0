/*
 * Screen where the user types a new tag name, which is posted to create_label together with the
 * category_id from the launch bundle. On a successful response with data, the returned TagBean is
 * flagged selected and returned as the "tagBean" extra with RESULT_OK, and the screen finishes.
 * Any other outcome leaves the screen open with the text intact.
 */
package com.ixvera.release_lib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.ClickUtil;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.TagBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.release_lib.R;
import com.ixvera.release_lib.R2;
import com.ixvera.release_lib.ReleaseRequestApi;
import com.blankj.utilcode.util.KeyboardUtils;

public class CreateTagActivity extends BaseActivity {

    @BindView(R2.id.tv_content)
    EditText tvContent;
    /**
     * Sent unchanged with the create request.
     */
    private String category_id; //所属分类

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_create_tag;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // A missing "category_id" key leaves this field null.
        category_id = extras.getString("category_id");

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("添加标签");
    }

    @OnClick({R2.id.tv_add, R2.id.tv_content})
    public void onClick(View view) {
        // Taps that ClickUtil.canClick() rejects do nothing, including the add action, so one
        // press cannot post the tag more than once through here.
        if (!ClickUtil.canClick()) return;
        int id = view.getId();
        if (id == R.id.tv_add) {
            // Whitespace-only input counts as empty, and the same trimmed text is what createTag
            // sends.
            if (TextUtils.isEmpty(tvContent.getText().toString().trim())) {
                toast("请输入标签内容");
            } else {
                createTag();
            }
        } else if (id == R.id.tv_content) {
            // Tapping the text field explicitly raises the soft keyboard for it.
            KeyboardUtils.showSoftInput(tvContent);
        }
    }

    public void createTag() {
        ProRequest.get(this)
                .setUrl(ReleaseRequestApi.getUrl("/api/common/create_label"))
                .addParam("name", tvContent.getText().toString().trim())
                .addParam("category_id", category_id)
                .build()
                .postAsync(true, new ICallback<BaseBean<TagBean>>() {
                    @Override
                    public void onSuccess(BaseBean<TagBean> tagBeanBaseBean) {
                        // All three checks must pass; a failed status or missing data leaves the
                        // screen open without a result.
                        if (tagBeanBaseBean != null && tagBeanBaseBean.isSucc(true) && tagBeanBaseBean.getData() != null) {
                            // The tag is flagged selected before it goes into the result Intent,
                            // so the receiver gets it already selected.
                            tagBeanBaseBean.getData().setSelect(true);
                            Intent intent = new Intent();
                            intent.putExtra("tagBean", tagBeanBaseBean.getData());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

}
