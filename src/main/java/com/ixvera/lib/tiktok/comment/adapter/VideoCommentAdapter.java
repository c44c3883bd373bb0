/*
 * List adapter for video comments. convert binds the avatar, nickname and text, and rebuilds the
 * reply rows from the comment's child list. It shows a "more" row while the comment reports more
 * replies than are loaded. Reply taps and "more" taps go to the Child callback, with the comment's
 * position looked up at click time.
 */
package com.ixvera.lib.tiktok.comment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.lib.tiktok.R;
import com.ixvera.lib.tiktok.comment.bean.CommentBean;

/**
 * 视频评论：头像、昵称、内容，下面是已取到的回复（点一条回复 → Child.child）；
 * 回复没取完时显示“展开更多回复”（→ Child.more）。
 */
public class VideoCommentAdapter extends CommonQuickAdapter<CommentBean> {
    private Child child;
    private Del del;

    public VideoCommentAdapter() {
        super(R.layout.item_video_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageLoader.loadNetImage(getContext(), item.avatar, R.mipmap.ava_default, helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_content, item.content);
        LinearLayout llChild = helper.getView(R.id.ll_child);
        // Rows are recycled, so reply views left from the previously bound comment must be removed
        // before this comment's replies are added.
        llChild.removeAllViews();
        // A null child list counts as zero loaded replies.
        int count = item.child == null ? 0 : item.child.size();
        for (int i = 0; i < count; i++) {
            // Captured per row so each listener reports its own reply index.
            final int childPos = i;
            TextView tvReply = new TextView(getContext());
            tvReply.setText(item.child.get(i).nickname + "：" + item.child.get(i).content);
            tvReply.setOnClickListener(v -> {
                if (child != null) {
                    // getItemPosition runs at click time, so the index stays correct if items were
                    // inserted or removed after binding.
                    child.child(getItemPosition(item), childPos);
                }
            });
            llChild.addView(tvReply);
        }
        TextView tvMore = helper.getView(R.id.tv_more);
        // Visible only while fewer replies are loaded than the total: child_count 5 with 2 loaded
        // shows it, and 2 with 2 loaded hides it.
        tvMore.setVisibility(item.child_count > count ? View.VISIBLE : View.GONE);
        tvMore.setOnClickListener(v -> {
            if (child != null) {
                child.more(getItemPosition(item), item.id);
            }
        });
    }

    public void setChild(Child child) {
        this.child = child;
    }

    public void setDel(Del del) {
        this.del = del;
    }

    public interface Child {
        /** 点了第 pos 条评论下的第 childPos 条回复。 */
        void child(int pos, int childPos);

        /** 要第 pos 条评论（id 为 commentId）的更多回复。 */
        void more(int pos, int commentId);
    }

    public interface Del {
        void del(int pos);
    }
}
