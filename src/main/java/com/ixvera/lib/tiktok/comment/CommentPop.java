/*
 * Popup that shows a paged comment list for one video and sends comments or replies.
 * Pull-to-refresh and load-more call getCommentList, and its success hands the page to
 * loadDataSuccess, which replaces or extends mCommentList and the adapter. Tapping a comment or a
 * reply only records the reply target (videoId, parentId, toUserId) and changes the hint. The send
 * button or the keyboard's send action then posts through sendComment using that target. A
 * successful send resets the target, raises the outside count view and reloads page 1, while
 * getReplyCommentList merges reply pages into one comment's child list.
 */
package com.ixvera.lib.tiktok.comment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.lib.tiktok.R;
import com.ixvera.lib.tiktok.base.AppConfig;
import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.lib.tiktok.comment.adapter.VideoCommentAdapter;
import com.ixvera.lib.tiktok.comment.bean.CommentBean;
import com.ixvera.lib.tiktok.comment.bean.CommentChildBean;
import com.ixvera.lib.tiktok.comment.bean.CommentChildListResponse;
import com.ixvera.lib.tiktok.comment.bean.CommentListResponse;
import com.ixvera.lib.tiktok.util.DensityUtil;
import com.ixvera.lib.tiktok.util.KeyboardUtils;
import com.ixvera.lib.tiktok.util.ScreenUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CommentPop extends BasePopupWindow implements View.OnClickListener {
    private TextView tvComment;
    private RecyclerView rvComment;
    private SmartRefreshLayout smartRefreshLayout;
    private Activity context;
    private VideoCommentAdapter videoCommnetAdapter;

    /**
     * Indexed by adapter positions in the click callbacks; page 1 replaces it with the response's
     * own list, and later pages append to it.
     */
    private List<CommentBean> mCommentList = new ArrayList<>();

    public EditText etInputComment;

    /**
     * Option codes passed to getCommentList and switched on in loadDataSuccess: codes 1 and 2
     * rebuild the list, 3 appends.
     */
    public static final int OPTION_FIRST_LOADING = 1;//首次加载

    public static final int OPTION_REFRESH = 2;//下拉刷新
    public static final int OPTION_LOADING = 3;//加载更多

    /**
     * Last page that came back non-empty: reset to 1 by a first load or refresh and raised only
     * when load-more returns items, so load-more asks for nowPage + 1.
     */
    private int nowPage = 0;

    private int commentNum;

    private TextView tvMsg;

    /**
     * Set only by the five-argument constructor; getCommentList and sendComment both read it.
     */
    private VideoItemBean videoBean;

    private String mUserId;
    private String mAvatar;

    private String videoId;
    private String parentId;
    private String toUserId;

    /**
     * Leaves videoBean, tvMsg, the avatar and the reply target null.
     */
    public CommentPop(Activity context) {
        super(context);
        RxBus.get().register(this);
        this.context = context;
        initView();
    }

    public CommentPop(Activity context, TextView tvMsg, VideoItemBean item, String userId, String head) {
        super(context);
        RxBus.get().register(this);
        this.context = context;
        this.tvMsg = tvMsg;
        this.videoBean = item;
        videoId = "" + item.video_id;
        toUserId = item.user_id;
        // Starting reply target; tapping a comment or reply overwrites videoId, parentId and
        // toUserId, and a sent comment sets parentId and toUserId back to it.
        parentId = "0";
        this.mUserId = userId;
        this.mAvatar = head;
        initView();
    }

    private void initView() {
        View contentView = getContentView();
        ImageView ivDelete = contentView.findViewById(R.id.iv_delete);
        tvComment = contentView.findViewById(R.id.tv_comment_num);
        rvComment = contentView.findViewById(R.id.rv_comment);
        CircleImageView ivHead = contentView.findViewById(R.id.iv_self_head);
        TextView tvSend = contentView.findViewById(R.id.tv_send);
        etInputComment = contentView.findViewById(R.id.et_input_comment);
        smartRefreshLayout = contentView.findViewById(R.id.refresh_layout);
        LinearLayout rl_parent = contentView.findViewById(R.id.rl_parent);
        ViewGroup.LayoutParams layoutParams = rl_parent.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Fixes the panel at 70% of screen height, truncated to int: a 2400 px screen gives 1680
        // px.
        layoutParams.height = (int) (DensityUtil.getScreenHeight(context) * 0.7);
        rl_parent.setLayoutParams(layoutParams);

        etInputComment.setHint("我来说两句");
        ImageLoader.loadNetImage(getContext(), mAvatar, R.mipmap.ava_default, ivHead);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));

        etInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action is consumed. Unlike the send button, the text is
                // not trimmed and is cleared at once rather than after the request succeeds.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String s = v.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.showCustom(context, "评论内容不能为空");
                    } else {
                        sendComment(s);
                        ScreenUtils.closeKeybord(etInputComment, context);
                        etInputComment.setText("");
                        etInputComment.setHint("我来说两句");
                    }
                    return true;
                }
                return false;
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts again from page 1.
                getCommentList(1, OPTION_REFRESH);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With nowPage 1, this asks for page 2.
                getCommentList(nowPage + 1, OPTION_LOADING);
            }
        });
        initCommentRV();
        ivDelete.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

    private void initCommentRV() {
        videoCommnetAdapter = new VideoCommentAdapter();
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(videoCommnetAdapter);

        videoCommnetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position maps straight into mCommentList, which is the list last passed to
                // setList.
                CommentBean commentBean = mCommentList.get(position);

                CommentPop.this.videoId = commentBean.video_id + "";
                parentId = commentBean.id + "";
                toUserId = commentBean.uid + "";

                etInputComment.setHint("回复" + commentBean.nickname + ":");
                KeyboardUtils.showInput(etInputComment, context);
            }

        });
        videoCommnetAdapter.setChild(new VideoCommentAdapter.Child() {
            @Override
            public void child(int pos, int childPos) {
                // pos picks the top-level comment and childPos indexes its child list.
                CommentBean commentBean = mCommentList.get(pos);
                CommentChildBean commentChildBean = commentBean.child.get(childPos);

                CommentPop.this.videoId = commentBean.video_id + "";
                // The reply goes under the same top-level comment.
                parentId = commentBean.id + "";
                toUserId = commentChildBean.uid + "";

                etInputComment.setHint("回复" + commentChildBean.nickname + ":");
                KeyboardUtils.showInput(etInputComment, context);
            }

            @Override
            public void more(int pos, int commentId) {
                // requests the current page, then advances the counter
                getReplyCommentList(mCommentList.get(pos).childPage++, commentId, pos);
            }
        });
        videoCommnetAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        videoCommnetAdapter.setDel(new VideoCommentAdapter.Del() {
            @Override
            public void del(int pos) {
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout whose ids initView looks up.
        return createPopupById(R.layout.pop_comment_list);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            // Trimmed, so whitespace-only input counts as empty; the field is cleared later, in
            // sendComment's success callback.
            String s = etInputComment.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showCustom(context, "评论内容不能为空");
                return;
            }
            sendComment(s);
            ScreenUtils.closeKeybord(etInputComment, context);
        } else if (v.getId() == R.id.iv_delete) {
            etInputComment.setHint("我来说两句");
            dismiss();
        }
    }

    //获取评论列表
    public void getCommentList(final int pageNum, final int option) {
        // Sends "0" as login_user_id when no user id was given.
        ProRequest.get(context).setUrl(AppConfig.getUrl(AppConfig.URL_COMMENT_LIST))
                .addParam("page", pageNum)
                .addParam("video_id", videoBean.video_id)
                .addParam("login_user_id", TextUtils.isEmpty(mUserId)?"0":mUserId)
                .build()
                .postAsync(new ICallback<CommentListResponse>() {
                    @Override
                    public void onSuccess(CommentListResponse response) {
                        // The header shows the server's total count, not the number of items
                        // loaded.
                        tvComment.setText("" + response.data.total);
                        loadDataSuccess(response.data.data, option);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Both are ended because the same failure path serves refresh and
                        // load-more.
                        smartRefreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishLoadMore(false);
                    }
                });
    }

    public void getReplyCommentList(final int page, final int commentId,final int pos) {
        ProRequest.get(context).setUrl(AppConfig.getUrl(AppConfig.URL_COMMENT_LIST))
                .addParam("comment_id", commentId)
                .addParam("page", page)
                .build()
                .postAsync(new ICallback<CommentChildListResponse>() {
                    @Override
                    public void onSuccess(CommentChildListResponse response) {
                        // A missing response or list leaves the child list and the adapter
                        // untouched.
                        if (response==null||response.data==null||response.data.data==null){
                            return;
                        }
                        // With childPage starting at 1, the first request replaces the child list
                        // and page 2 onward appends to it.
                        if (page>1){
                            mCommentList.get(pos).child.addAll(response.data.data);
                        }else {
                            mCommentList.get(pos).child =response.data.data;
                        }
                        videoCommnetAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    //发布评论
    private void sendComment(final String content) {
        ProRequest.get(context).setUrl(AppConfig.getUrl(AppConfig.URL_SEND_COMMENT))
                .addParam("video_id", StringUtils.isEmpty(videoId) ? videoBean.video_id : videoId)
                .addParam("content", content)
                .addParam("parent_id", parentId)
                .addParam("to_user_id", toUserId)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // A null response or a code other than 1 leaves the count unchanged, but the reset
                // and reload below still run.
                if (response != null) {
                    if (response.code == 1) {
                        ToastUtils.showCustom(context, "评论已发布，等待平台审核中");
                        // Counts locally, e.g. 12 becomes 13 in tvMsg, without waiting for the
                        // reload.
                        videoBean.comment_number += 1;
                        tvMsg.setText("" + videoBean.comment_number);
                    } else {
                        ToastUtils.showCustom(context, response.msg);
                    }
                }
                etInputComment.setText("");
                etInputComment.setHint("我来说两句");
                // The next send is a plain comment again, as the hint says.
                parentId = "0";
                toUserId = videoBean.user_id;
                KeyboardUtils.hideInput(context);
                // Reloads as a first load, so the list is replaced and nowPage returns to 1.
                CommentPop.this.getCommentList(1, OPTION_FIRST_LOADING);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Applies a fetched page: codes 1 and 2 make it the whole list, and code 3 appends it. Either
     * way the matching refresh or load-more indicator is ended first.
     */
    private void loadDataSuccess(List<CommentBean> list, int option) {
        switch (option) {
            case OPTION_FIRST_LOADING://首次加载
            case OPTION_REFRESH://下拉刷新
                smartRefreshLayout.finishRefresh();
                // Clears the old list, then points mCommentList at the response's list, which
                // later pages are added into.
                mCommentList.clear();
                nowPage = 1;
                mCommentList = list;
                videoCommnetAdapter.setList(mCommentList);
                videoCommnetAdapter.notifyDataSetChanged();
                break;
            case OPTION_LOADING://加载更多
                smartRefreshLayout.finishLoadMore();
                // A null or empty page ends loading without advancing nowPage, so the next
                // load-more requests the same page again.
                if (list != null && list.size() > 0) {
                    nowPage++;
                    mCommentList.addAll(list);
                    videoCommnetAdapter.setList(mCommentList);
                    videoCommnetAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
