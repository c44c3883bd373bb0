/*
 * Keeps one TagAdapter as the single holder of the tags and their selection flags. The list
 * request fills it, row taps flip flags in place, a created tag is inserted at its head, and
 * confirm returns all of its rows. typeBean, read from the extras, supplies category_id to both
 * the list request and the create screen, and is sent as null when no type was passed. The adapter
 * must exist before getData runs, since the network callback writes straight into it.
 */
package com.ixvera.release_lib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.TagBean;
import com.ixvera.inhere.base.bean.TypeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.release_lib.R;
import com.ixvera.release_lib.R2;
import com.ixvera.release_lib.ReleaseRequestApi;
import com.ixvera.release_lib.adapter.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择标签：列出所选类型（"type"，可为空）的标签，点一下选中或取消，"添加"用 CreateTagActivity
 * 新建一个（已选中）。确定时把整个列表连同选中标记以 ParcelableArrayList "result" 返回。
 */
public class SelectTagActivity extends BaseActivity {

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;

    /**
     * Null when the extras hold no "type"; each use checks for that.
     */
    private TypeBean typeBean;
    private TagAdapter tagAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_tag;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        typeBean = (TypeBean) extras.getSerializable("type");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("选择标签");
        initRightTextTitle("添加");
        rvContent.setAdapter(tagAdapter = new TagAdapter());
        // A tap flips the flag on the bean itself and redraws only that row, so tapping row 2
        // twice leaves it unselected again; nothing is sent to the server.
        tagAdapter.setOnItemClickListener((adapter, view, position) -> {
            TagBean tagBean = tagAdapter.getData().get(position);
            tagBean.setSelect(!tagBean.isSelect());
            tagAdapter.notifyItemChanged(position);
        });
        getData();
    }

    @OnClick({R2.id.right_title, R2.id.tv_confirm})
    public void onClick(View view) {
        // Only two ids are bound to this method, so the else branch is the confirm button.
        if (view.getId() == R.id.right_title) {
            Bundle bundle = new Bundle();
            bundle.putString("category_id", typeBean == null ? null : typeBean.getId());
            // 105 must match the request code checked in onActivityResult.
            openActivityForResult(CreateTagActivity.class, bundle, 105);
        } else {
            Intent intent = new Intent();
            // The copy is an ArrayList of the same bean references, as the extra requires. Every
            // tag comes back, selected or not, so the caller must filter on isSelect.
            intent.putParcelableArrayListExtra("result", new ArrayList<>(tagAdapter.getData()));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新建的标签放在最前面，已是选中状态
        if (requestCode == 105 && resultCode == RESULT_OK && data != null) {
            // A result that is not RESULT_OK or carries no data, such as a cancelled create,
            // leaves the list untouched.
            tagAdapter.addData(0, (TagBean) data.getParcelableExtra("tagBean"));
        }
    }

    private void getData() {
        ProRequest.get(this)
                .setUrl(ReleaseRequestApi.getUrl("/api/common/label_list"))
                .addParam("category_id", typeBean == null ? null : typeBean.getId())
                .build()
                .postAsync(new ICallback<BaseBean<List<TagBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<TagBean>> data) {
                        // Only a response that is present and successful fills the list; otherwise
                        // it stays as it was.
                        if (data != null && data.isSucc(true)) {
                            tagAdapter.addNewData(data.getData());
                        }
                    }

                    // Failures are dropped silently: no message, no retry, and the list stays as
                    // it was.
                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
