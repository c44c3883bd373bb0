/*
 * The two-argument constructor fills the activity's view fields from a source view and attaches a
 * debouncing listener to seven clickable views, each forwarding to the activity's onClick. unbind
 * may run only once and clears those fields and listeners. Every view that got a listener is kept
 * in a view* field so unbind can reach it.
 */
package com.ixvera.home_lib.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.home_lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up InhereDetActivity's views and wires its clicks (all to onClick); unbind undoes both.
 */
public class InhereDetActivity_ViewBinding implements Unbinder {
    private InhereDetActivity target;
    /**
     * Handles to each view that got a click listener, held so unbind can remove the listener;
     * rl_back and cl_auth have no activity field, so these are their only references.
     */
    private View viewTvLoacaion;
    private View viewIvZan;
    private View viewIvCollect;
    private View viewTvComment;
    private View viewIvRight;
    private View viewRlBack;
    private View viewClAuth;

    public InhereDetActivity_ViewBinding(InhereDetActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public InhereDetActivity_ViewBinding(final InhereDetActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view between lookup and cast.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not the requested type; the quoted text names the field in that error.
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llytTitle'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // For fields that also receive clicks, the view is found once, cast for the field, and the
        // same instance gets the listener, so field and listener always refer to one view.
        view = Utils.findRequiredView(source, R.id.tv_loacaion, "field 'tvLoacaion' and method 'onClick'");
        target.tvLoacaion = Utils.castView(view, R.id.tv_loacaion, "field 'tvLoacaion'", TextView.class);
        viewTvLoacaion = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
        // so a rapid double tap reaches onClick once; the clicked view is passed on so onClick can
        // tell the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
        target.tvSeeNum = Utils.findRequiredViewAsType(source, R.id.tv_see_num, "field 'tvSeeNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onClick'");
        target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        viewIvZan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        viewIvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        viewTvComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        // Bound for clicks only: there is no field to fill, so the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_auth, "method 'onClick'");
        viewClAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InhereDetActivity target = this.target;
        // A second unbind finds target null and throws, so double unbinding fails at once instead
        // of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the null check above catches any later call.
        this.target = null;

        // Nulls every view field so the activity no longer points at its views after unbinding.
        target.llytTitle = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvLoacaion = null;
        target.tvContent = null;
        target.rvImg = null;
        target.tvCommentTitle = null;
        target.rvComment = null;
        target.srlRefresh = null;
        target.tvZanNum = null;
        target.tvSeeNum = null;
        target.ivZan = null;
        target.ivCollect = null;
        target.tvComment = null;
        target.ivRight = null;
        target.tvCreateTime = null;

        // Each anonymous listener captures the activity, so removing it from the view breaks that
        // reference; the view handles are then dropped too.
        viewTvLoacaion.setOnClickListener(null);
        viewTvLoacaion = null;
        viewIvZan.setOnClickListener(null);
        viewIvZan = null;
        viewIvCollect.setOnClickListener(null);
        viewIvCollect = null;
        viewTvComment.setOnClickListener(null);
        viewTvComment = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewClAuth.setOnClickListener(null);
        viewClAuth = null;
    }
}
