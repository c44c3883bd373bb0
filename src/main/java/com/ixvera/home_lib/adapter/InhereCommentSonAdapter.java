/*
 * Renders each reply as one line of the form author 回复 target：content, built as a
 * SpannableStringBuilder with four clickable ranges. Tapping either name opens the user home page
 * through ARouter with that user's id under the userId key. Tapping the " 回复 " word or the
 * remaining text calls SonLong.reply with the reply's author and id. Span offsets come from the
 * two username lengths. For an author "Ann" and a target "Bo", the ranges are [0,3), [3,7), [7,9)
 * and [9,end), because " 回复 " is four characters.
 */
package com.ixvera.home_lib.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.home_lib.R;
import com.ixvera.home_lib.bean.CommentBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InhereCommentSonAdapter extends CommonQuickAdapter<CommentBean> {
    private InhereCommentAdapter.SonLong sonLong;

    public InhereCommentSonAdapter(InhereCommentAdapter.SonLong sonLong) {
        super(R.layout.item_comment_son);
        // Long clicks on the text reach the listener that InhereCommentAdapter sets on this
        // adapter.
        addChildLongClickViewIds(R.id.tv_content);
        this.sonLong = sonLong;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean item) {
        SpannableStringBuilder builder = new SpannableStringBuilder(item.getUser().getUsername()+
                " 回复 "+item.getTo_user().getUsername()+"："+item.getContent());
        // The author-name span covers [0, author length).
        builder.setSpan(new Clickable(Color.parseColor("#333333"), view -> {
            //用户主页
            Bundle bundle = new Bundle();
            bundle.putString("userId",item.getUser().getId());
            ARouter.getInstance().build("/mine/UserHomeActivity").with(bundle).navigation();
        }),0,item.getUser().getUsername().length(),SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Covers exactly the four characters of " 回复 " after the author name.
        builder.setSpan(new Clickable(Color.parseColor("#666666"), view -> {
            if (sonLong != null){
                sonLong.reply(item.getUser(),item.getId());
            }
        }),item.getUser().getUsername().length(), item.getUser().getUsername().length()+4 ,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The target-name span starts after those four characters and runs for the target name's
        // length.
        builder.setSpan(new Clickable(Color.parseColor("#333333"), view -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId",item.getTo_user().getId());
            ARouter.getInstance().build("/mine/UserHomeActivity").with(bundle).navigation();
        }),item.getUser().getUsername().length()+4,item.getUser().getUsername().length()+4 +item.getTo_user().getUsername().length(),SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Covers the full-width colon and the content through to the end of the built text.
        builder.setSpan(new Clickable(Color.parseColor("#666666"), view -> {
            if (sonLong != null){
                sonLong.reply(item.getUser(),item.getId());
            }
        }),item.getUser().getUsername().length()+4+item.getTo_user().getUsername().length(), builder.length(),SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置名字颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0,item.getUser().getUsername().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置名字加粗
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getUser().getUsername().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置具体的代表名字的字符串颜色
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), item.getUser().getUsername().length()+4,item.getUser().getUsername().length()+4+item.getTo_user().getUsername().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置具体的代表名字的字符串加粗
        builder.setSpan(new StyleSpan(Typeface.BOLD), item.getUser().getUsername().length()+4,item.getUser().getUsername().length()+4+item.getTo_user().getUsername().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_content,builder)
                .setText(R.id.tv_time,item.getCreatetime());
        TextView tvContent = holder.getView(R.id.tv_content);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans, so
        // none of the span listeners would fire.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * A span that forwards clicks to the given listener and paints its range in a fixed colour
     * with no underline, instead of the default link style.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private int textColor ;
        private final View.OnClickListener mListener;
        public Clickable(int textColor,View.OnClickListener l) {
            mListener = l;
            this.textColor = textColor;
        }
        @Override
        public void onClick(@NonNull View v) {
            mListener.onClick(v);
        }
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the link colour the paint would otherwise use with the colour given to this
            // span.
            ds.setColor(textColor);
            //去除下划线
            ds.setUnderlineText(false);
        }
    }
}
