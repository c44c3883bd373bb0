/*
 * Binds top-level comments into rows with avatar, name, text and time, and nests each comment's
 * replies in an inner RecyclerView driven by InhereCommentSonAdapter. One SonLong callback is
 * shared with every nested adapter, and reply taps and the report choice from a long-press popup
 * leave the list only through it. When a comment has three or more replies and is not marked to
 * show all, only the first two are bound and an expand label counts the rest.
 */
package com.ixvera.home_lib.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.home_lib.R;
import com.ixvera.home_lib.bean.CommentBean;
import com.ixvera.home_lib.dialog.CustomAttachPopup;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class InhereCommentAdapter extends CommonQuickAdapter<CommentBean> {
    /**
     * Passed unchanged to each nested adapter; it may be null, and the nested listeners check for
     * that before calling it.
     */
    private SonLong sonLong;

    public InhereCommentAdapter(SonLong sonLong) {
        super(R.layout.item_comment);
        this.sonLong = sonLong;
        // Clicks on these views go to the item-child-click listener set on this adapter by its
        // host; tv_content also takes long clicks.
        addChildClickViewIds(R.id.tv_open,R.id.tv_content,R.id.iv_avatar,R.id.tv_name);
        addChildLongClickViewIds(R.id.tv_content);
    }
    @Override
    protected void convert(BaseViewHolder holder, CommentBean item) {
        ImageLoader.displayCircle(getContext(),holder.getView(R.id.iv_avatar),item.getUser().getAvatar());
        holder.setText(R.id.tv_name,item.getUser().getUsername())
                .setText(R.id.tv_content,item.getContent())
                .setText(R.id.tv_time,item.getCreatetime());
        // A comment without replies hides the reply block and returns early, so a nested adapter
        // from an earlier binding of this row is left as it was.
        if (item.getComment_list() == null || item.getComment_list().isEmpty()){
            holder.setGone(R.id.ll_commentSon,true);
            return;
        }
        holder.setGone(R.id.ll_commentSon,false);

        RecyclerView rvComment = holder.getView(R.id.rv_comment);
        // No item animator is set, so no item animations run on the nested list when it is
        // refilled at each rebind.
        rvComment.setItemAnimator(null);
        InhereCommentSonAdapter sonAdapter;
        // A recycled row already has its nested adapter, which is reused rather than recreated.
        if (rvComment.getAdapter() == null){
            sonAdapter = new InhereCommentSonAdapter(sonLong);
        }else {
            sonAdapter = (InhereCommentSonAdapter) rvComment.getAdapter();
        }
        // Still null here because setAdapter has not run yet, so the listeners below are attached
        // once per nested RecyclerView, not at every rebind.
        if (rvComment.getAdapter() == null){
            rvComment.setAdapter(sonAdapter);
            sonAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Only a long-press on the reply text opens the popup, anchored to that text
                    // view.
                    if (view.getId() == R.id.tv_content){
                        new XPopup.Builder(ActivityUtils.getTopActivity())
                                .isDestroyOnDismiss(true)
                                .hasShadowBg(false)
                                .atView(adapter.getViewByPosition(position,R.id.tv_content))
                                .asCustom(new CustomAttachPopup(ActivityUtils.getTopActivity(), new CustomAttachPopup.CallBack() {
                    @Override
                    public void ballBack() {
                            if (sonLong != null){
                                // Report type 2 is sent with the id of the reply at the
                                // long-pressed position, read from the nested adapter's data at
                                // the moment the popup action fires.
                                sonLong.report(2,sonAdapter.getData().get(position).getId());
                            }
                     }
                 })).show();
                    }
                    return false;
                }
            });
            // Tapping a reply row passes that reply's author and id to reply.
            sonAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (sonLong != null){
                        sonLong.reply(sonAdapter.getData().get(position).getUser(),sonAdapter.getData().get(position).getId());
                    }
                }
            });
        }
        // With 0 to 2 replies everything is shown and the expand line is hidden.
        if (item.getComment_list().size() < 3){
            holder.setGone(R.id.tv_open_line,true).setGone(R.id.tv_open,true);
            sonAdapter.addNewData(item.getComment_list());
        }else {
            if (item.isShowAll()){
                holder.setGone(R.id.tv_open_line,true).setGone(R.id.tv_open,true);
                sonAdapter.addNewData(item.getComment_list());
            }else {
                // Example: with 5 replies and isShowAll false, replies 0 and 1 are bound and the
                // label reads 展开剩余3条回复, since 5 - 2 = 3.
                holder.setGone(R.id.tv_open_line,false).setGone(R.id.tv_open,false).setText(R.id.tv_open,
                        "展开剩余"+(item.getComment_list().size()-2)+"条回复");
                List<CommentBean> commentBeans = new ArrayList<>();
                commentBeans.add(item.getComment_list().get(0));
                commentBeans.add(item.getComment_list().get(1));
                sonAdapter.addNewData(commentBeans);
            }
        }
    }

    /**
     * Callback for reply and report actions; this adapter and its nested adapter only ever pass 2
     * as the report type.
     */
    public interface SonLong{
        void reply(CommentBean.UserBean userBean,String firstId);
        void report(int type,String id);
    }
}
