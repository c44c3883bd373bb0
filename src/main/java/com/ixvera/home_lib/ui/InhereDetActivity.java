/*
 * Shows one post, identified by the "dataId" extra, with its author, text, media grid, like and
 * view counts and its embedded comments, and lets the user like, collect, comment, reply, report,
 * delete and share it. initViewsAndEvents wires both adapters and their listeners, then calls
 * detail(); when detail() succeeds it stores inhereDetBean and showData() fills the views and
 * replaces both adapters' data. Later comment pages come from commentList(), driven by the shared
 * page field, which onRefresh, onLoadMore and createComment each set before the request. Most taps
 * send a not-logged-in user to the login route first.
 */
package com.ixvera.home_lib.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.home_lib.HomeRequestApi;
import com.ixvera.home_lib.R;
import com.ixvera.home_lib.R2;
import com.ixvera.home_lib.adapter.ImageAdapter;
import com.ixvera.home_lib.adapter.InhereCommentAdapter;
import com.ixvera.home_lib.bean.CommentBean;
import com.ixvera.home_lib.bean.InhereDetBean;
import com.ixvera.home_lib.dialog.CommentInputPopup;
import com.ixvera.home_lib.dialog.CustomAttachPopup;
import com.ixvera.home_lib.dialog.ReportDialog;
import com.ixvera.home_lib.dialog.ShareDialog;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.VideoPlayActivity;
import com.ixvera.inhere.base.WxShareUtils;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.ListBean;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

/**
 * 印记详情
 */
public class InhereDetActivity extends BaseActivity implements OnLoadMoreListener, ReportDialog.ReportListener, InhereCommentAdapter.SonLong, OnRefreshLoadMoreListener, UMShareListener {

    @BindView(R2.id.ll_title)
    LinearLayout llytTitle;
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_loacaion)
    TextView tvLoacaion;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.rv_img)
    RecyclerView rvImg;
    @BindView(R2.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R2.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R2.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R2.id.iv_zan)
    ImageView ivZan;
    @BindView(R2.id.iv_collect)
    ImageView ivCollect;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.tv_create_time)
    TextView tvCreateTime;

    /**
     * Post id read from the launching bundle; it is sent as record_id or dynamic_id in every
     * request this screen makes.
     */
    private String id;
    /**
     * Menu popup for iv_right, built on the first tap and reused afterwards, so it keeps the
     * author user id that was loaded at that moment.
     */
    private BasePopupView menuPopup;
    /**
     * Holds the comment input popup most recently opened from any of the three entry points
     * (comment button, comment text tap, reply callback).
     */
    private BasePopupView commentPopup;
    private ImageAdapter imageAdapter;
    /**
     * Comment page counter: onRefresh sets 0, onLoadMore adds 1, createComment sets 1. Example:
     * after a refresh page is 0, so the first pull-up requests page 1, which commentList treats as
     * a replacement of the list that showData had filled.
     */
    private int page = 0;
    private InhereCommentAdapter commentAdapter;
    /**
     * Null until detail() succeeds; click handlers and callbacks check it before reading post
     * fields, though share() and report() read it directly.
     */
    private InhereDetBean inhereDetBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_inhere_det;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // The caller must put the post id under "dataId"; if it is absent, id stays null and is
        // sent as such.
        id = extras.getString("dataId");
    }

    @Override
    protected void initViewsAndEvents() {
        BarUtils.setNavBarLightMode(this, true);
        StatusBarUtils.getStatusBarHeight(mActivity);
        // Lets the user select and copy the post text.
        tvContent.setTextIsSelectable(true);
        srlRefresh.setEnableRefresh(true);
        // This activity handles both pull-to-refresh and load-more.
        srlRefresh.setOnRefreshLoadMoreListener(this);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_spot);
        rvImg.setAdapter(imageAdapter = new ImageAdapter());
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Items are URL strings, and the ".mp4" suffix alone picks the branch:
                // "x/clip.mp4" opens VideoPlayActivity with videoUrl, anything else opens the
                // image viewer.
                if (imageAdapter.getData().get(position).endsWith(".mp4")) {//视频场景
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", imageAdapter.getData().get(position));
                    openActivity(VideoPlayActivity.class, bundle);
                } else {
                    // 图片场景
                    new XPopup.Builder(InhereDetActivity.this)
                            .asImageViewer((ImageView) view.findViewById(R.id.iv_image), position, new ArrayList<>(imageAdapter.getData()), new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    // When the viewer pages, the source view is switched to the
                                    // iv_image of the rvImg child at the same index, so closing
                                    // animates back toward that cell.
                                    popupView.updateSrcView((ImageView) rvImg.getChildAt(position).findViewById(R.id.iv_image));
                                }
                            }, new SmartGlideImageLoader())
                            .show();
                }
            }
        });
        // Single span, 12dp spacing, with edges included.
        rvImg.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(12), true));

        rvComment.setAdapter(commentAdapter = new InhereCommentAdapter(this));
        // Without an item animator, notifyItemChanged after expanding or collapsing a comment
        // redraws the row with no cross-fade.
        rvComment.setItemAnimator(null);
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!ClickUtil.canClick()) {
                    return;
                }
                if (view.getId() == R.id.tv_open){//展开收起
                    // Flips the row's showAll flag and redraws only that row; the adapter decides
                    // what showAll hides.
                    commentAdapter.getData().get(position).setShowAll(!commentAdapter.getData().get(position).isShowAll());
                    commentAdapter.notifyItemChanged(position);
                }else  if (view.getId() == R.id.tv_content){//评论
                    // Tapping comment text opens a reply input labelled with that commenter's
                    // name; the sent text is posted as type 2 with the comment's id as parent.
                    CommentInputPopup popup = new CommentInputPopup(InhereDetActivity.this, commentAdapter.getData().get(position).getUser().getUsername(),
                            new CommentInputPopup.Back() {
                                @Override
                                public void onBack(String content) {
                                    createComment(content,2,commentAdapter.getData().get(position).getId());
                                }
                            });
                    // The popup focuses its edit text and opens the soft keyboard as soon as it
                    // shows.
                    commentPopup = new XPopup.Builder(InhereDetActivity.this).autoOpenSoftInput(true).autoFocusEditText(true).asCustom(popup).show();
                }else if (view.getId() == R.id.iv_avatar || view.getId() == R.id.tv_name){
                    // Avatar or name taps open that commenter's home page through the
                    // "/mine/UserHomeActivity" route with userId.
                    Bundle bundle = new Bundle();
                    bundle.putString("userId",commentAdapter.getData().get(position).getUser().getId());
                    routeActivity("/mine/UserHomeActivity",bundle);
                }

            }
        });

        commentAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-pressing comment text shows an attach popup anchored at that row's tv_name;
                // its callback reports the comment as type 2 with the comment id.
                if (view.getId() == R.id.tv_content){//长按举报
                    new XPopup.Builder(InhereDetActivity.this)
                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .hasShadowBg(false) // 去掉半透明背景
                            .atView(adapter.getViewByPosition(position,R.id.tv_name))
                            .asCustom(new CustomAttachPopup(InhereDetActivity.this,new CustomAttachPopup.CallBack() {
                                @Override
                                public void ballBack() {
                                    report(2,commentAdapter.getData().get(position).getId());
                                }
                            }))
                            .show();
                }
                return false;
            }
        });
        // Called last because showData writes into both adapters, which must already be attached
        // by this point.
        detail();
    }


    /**
     * 详情
     */
    public void detail() {
        // Loads the post by record_id. On success, showData repopulates everything, including the
        // first comments.
        ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/dynamic/detail"))
                .addParam("record_id", id)
                .build()
                .postAsync(true, new ICallback<BaseBean<InhereDetBean>>() {
                    @Override
                    public void onSuccess(BaseBean<InhereDetBean> data) {
                        // Skips all view work once the activity is closing.
                        if (isFinishing()) {
                            return;
                        }
                        if (null != srlRefresh) {
                            // Ends the spinner for pull refresh; the first load also passes
                            // through here.
                            srlRefresh.finishRefresh();
                        }
                        // A response that is unsuccessful or lacks data closes the screen, while a
                        // network failure (onFail) only stops the spinner and keeps it open.
                        if (data != null && data.isSucc(true) && data.getData() != null) {
                            inhereDetBean = data.getData();
                            showData();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (null != srlRefresh) {
                            srlRefresh.finishRefresh(false);
                        }
                    }
                });
    }


    /**
     * 评论列表
     */
    public void commentList() {
        // Fetches one page of 10 comments for the post, using whatever page the caller set.
        ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/dynamic/dynamic_comment"))
                .addParam("dynamic_id", id)
                .addParam("page", page)
                .addParam("pagesize", 10)
                .build()
                .postAsync(true, new ICallback<BaseBean<ListBean<CommentBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<CommentBean>> data) {
                        if (isFinishing()) {
                            return;
                        }
                        // Returns early when the refresh layout is gone; the load-more state
                        // cannot be updated in that case.
                        if (null == srlRefresh) {
                            return;
                        }
                        // Three outcomes: a non-empty list is shown, an empty list marks the end
                        // of data, and an unsuccessful response counts as a failed load.
                        if (data != null && data.isSucc(true) && data.getData() != null) {
                            if (data.getData().getList() != null && !data.getData().getList().isEmpty()) {
                                // Clears a previous no-more-data state, so load-more works again
                                // after new comments appear.
                                srlRefresh.setNoMoreData(false);
                                srlRefresh.finishLoadMore(true);
                                if (null == commentAdapter) {
                                    return;
                                }
                                // Page 1 replaces the adapter data, which is how a newly posted
                                // comment appears; any other page is appended.
                                if (page == 1) {
                                    commentAdapter.addNewData(data.getData().getList());
                                } else {
                                    commentAdapter.addData(data.getData().getList());
                                }
                            } else {
                                // On an empty page, page is not stepped back, and the layout stops
                                // offering load-more.
                                srlRefresh.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            srlRefresh.finishLoadMore(false);
                            page--;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (null == srlRefresh) {
                            return;
                        }
                        srlRefresh.finishLoadMore(false);
                        page--;
                    }
                });
    }

    /**
     * 收藏动态
     */
    public void collectionDynamic(int type) {
        // type 1 collects and 2 uncollects, as chosen in onClick. On success the flag becomes 1
        // for type 1 and 0 otherwise, then the icon is redrawn; failures change nothing and show
        // nothing.
        ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/dynamic/collection_dynamic"))
                .addParam("dynamic_id", id)
                .addParam("action", type)
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data != null && data.isSucc(true)) {
                            toast(data.getMsg());
                            if (null != inhereDetBean){
                                inhereDetBean.setIs_collection(type == 1 ? 1 : 0);
                                upCollect();
                            }
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 点赞
     */
    public void fabulous(int type) {
        // Same pattern as collectionDynamic, for the like flag: the icon changes only after the
        // server confirms, and tvZanNum is not updated here.
        ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/dynamic/fabulous"))
                .addParam("dynamic_id", id)
                .addParam("action", type)
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data != null && data.isSucc(true)) {
                            toast(data.getMsg());
                            if (null != inhereDetBean){
                                inhereDetBean.setIs_fabulous(type == 1 ? 1 : 0);
                                upZan();
                            }
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Icon follows the stored flag: 1 shows collected, any other value shows uncollected.
     */
    private void upCollect() {
        if (null != inhereDetBean){
            ivCollect.setImageResource(inhereDetBean.getIs_collection() == 1 ? R.mipmap.ic_collect : R.mipmap.ic_uncollect);
        }
    }
    /**
     * Icon follows the stored flag: 1 shows liked, any other value shows not liked.
     */
    private void upZan() {
        if (null != inhereDetBean){
            ivZan.setImageResource(inhereDetBean.getIs_fabulous() == 1 ? R.mipmap.ic_zan : R.mipmap.ic_unzan);
        }
    }
    /**
     * Requires inhereDetBean, its user and its comment_list to be non-null. addNewData replaces
     * the image and comment lists, so a refresh does not duplicate rows.
     */
    private void showData() {
        upCollect();
        upZan();
        ImageLoader.displayCircle(this, ivAvatar, inhereDetBean.getUser().getAvatar());
        tvName.setText(inhereDetBean.getUser().getUsername());
        tvTime.setText(inhereDetBean.getCreatetime());
        tvLoacaion.setText(inhereDetBean.getAddress());
        tvContent.setText(inhereDetBean.getContent());
        // Counts pass through StringUtils.getWanStr before being shown after their labels.
        tvZanNum.setText("点赞 " + StringUtils.getWanStr(inhereDetBean.getFabulous_num()));
        tvSeeNum.setText("浏览 " + StringUtils.getWanStr(inhereDetBean.getRead_num()));
        tvCreateTime.setText("发布日期：" + inhereDetBean.getCreatetime_text());
        imageAdapter.addNewData(inhereDetBean.getImages());
        commentAdapter.addNewData(inhereDetBean.getComment_list().getList());
    }


    /**
     * One handler serves back, location, menu, like, collect, comment and author-card taps.
     */
    @OnClick({R2.id.rl_back, R2.id.tv_loacaion,R2.id.iv_right, R2.id.iv_zan, R2.id.iv_collect, R2.id.tv_comment,R2.id.cl_auth})
    public void onClick(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        int viewId = view.getId();
        // Every target except back and location requires login; a logged-out user is routed to
        // "/login/login" and nothing else happens.
        if (viewId != R.id.rl_back && viewId != R.id.tv_loacaion && !AccountManger.getInstance().isLogin()) {
            routeActivity("/login/login");
            return;
        }
        if (viewId == R.id.rl_back) {
            onBackPressed();
        } else if (viewId == R.id.iv_right && null != inhereDetBean) {
            if (menuPopup == null) {
                menuPopup = new XPopup.Builder(this)
                        .enableDrag(false)
                        .hasShadowBg(true)
                        .atView(ivRight)
                        .asCustom(new ReportDialog(this, inhereDetBean.getUser_id(),this));
            }
            menuPopup.show();
        }else if (viewId == R.id.iv_zan) {
            if (null != inhereDetBean){
                // Toggles the like: if is_fabulous is 1 the action is 2 (remove), otherwise 1
                // (add).
                fabulous(inhereDetBean.getIs_fabulous() == 1 ? 2 : 1);
            }
        } else if (viewId == R.id.iv_collect) {
            if (null != inhereDetBean){
                // Toggles the collection the same way: action 2 when is_collection is 1, otherwise
                // 1.
                collectionDynamic(inhereDetBean.getIs_collection() == 1 ? 2 : 1);
            }
        } else if (viewId == R.id.tv_comment) {
            // A top-level comment has no reply target name, is posted as type 1 and has parent id
            // "0".
            CommentInputPopup popup = new CommentInputPopup(InhereDetActivity.this, null,
                    new CommentInputPopup.Back() {
                        @Override
                        public void onBack(String content) {
                            createComment(content,1,"0");
                        }
                    });
            commentPopup = new XPopup.Builder(InhereDetActivity.this).autoOpenSoftInput(true).autoFocusEditText(true).asCustom(popup).show();
        } else if (viewId == R.id.tv_loacaion && null != inhereDetBean) {
            Bundle bundle = new Bundle();
            // Passes the whole post as a Parcelable under the key "date" to the navigation screen.
            bundle.putParcelable("date", inhereDetBean);
            routeActivity("/home/NavigationActivity", bundle);
        }else if (viewId == R.id.cl_auth && null != inhereDetBean){//个人信息
            Bundle bundle = new Bundle();
            // Opens the post author's home page.
            bundle.putString("userId",inhereDetBean.getUser().getId());
            routeActivity("/mine/UserHomeActivity",bundle);
        }
    }

    /**
     * 创建评论
     */
    public void createComment(String content,int commentType,String reply_id) {
        // commentType 1 is a top-level comment with parent "0"; type 2 is a reply with the parent
        // comment id. On success, page is set to 1 and commentList reloads, replacing the list so
        // the new comment shows.
        ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/dynamic/create_comment"))
                .addParam("dynamic_id", id)
                .addParam("content", content)
                .addParam("type", commentType)
                .addParam("parent_id", reply_id)
                .build()
                .postAsync(new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data != null && data.isSucc(true)) {
                            toast(data.getMsg());
                            page = 1;
                            commentList();
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is increased before the request. A failed load steps it back, so the
        // next pull asks for the same page again.
        page++;
        commentList();
    }

    @Override
    public void delete() {
        // Confirmation dialog: the right button ("是") deletes the post and the left button only
        // dismisses.
        showTwoBtnDialog("是否删除该内容", "否", "是", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                deleteDynamic();
            }

            @Override
            public void leftClick() {

            }
        });
    }

    @Override
    public void share() {
        // QQ and QZone go through UMeng with a web card built from the share fields. Every other
        // type first loads the share image as a bitmap, then calls WxShareUtils.shareWeb, passing
        // true only for ShareType.WX.
        new XPopup.Builder(this).asCustom(new ShareDialog(this, new ShareDialog.CallBack() {
            @Override
            public void share(ShareDialog.ShareType shareType) {
                if (ShareDialog.ShareType.QQ.equals(shareType) || ShareDialog.ShareType.QQZ.equals(shareType)) {//QQ、QQ空间
                    UMWeb web = new UMWeb(inhereDetBean.getShare_url());
                    web.setTitle(inhereDetBean.getShare_title());
                    web.setThumb(new UMImage(InhereDetActivity.this, inhereDetBean.getShare_img()));
                    web.setDescription(inhereDetBean.getShare_describe());
                    // The same branch serves both QQ types, and this expression picks
                    // SHARE_MEDIA.QQ or SHARE_MEDIA.QZONE; the result arrives in this activity's
                    // UMShareListener methods.
                    new ShareAction(InhereDetActivity.this).setPlatform(ShareDialog.ShareType.QQ.equals(shareType)
                            ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE).withMedia(web).setCallback(InhereDetActivity.this).share();
                } else {
                    // The WeChat path waits for Glide. If the image fails to load, onResourceReady
                    // never runs and nothing is shared.
                    Glide.with(InhereDetActivity.this)
                            .asBitmap()
                            .load(inhereDetBean.getShare_img())
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    WxShareUtils.shareWeb(InhereDetActivity.this, ShareDialog.ShareType.WX.
                                            equals(shareType), inhereDetBean.getShare_url(), inhereDetBean.getShare_title(),
                                            inhereDetBean.getShare_describe(), resource);
                                }
                            });
                }
            }
        })).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the activity result forwarded to finish QQ shares and to call the
        // listener methods below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void report(int type, String id) {
        if (!AccountManger.getInstance().isLogin()) {
            routeActivity("/login/login");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", TextUtils.isEmpty(id) ? inhereDetBean.getId() : id);
        bundle.putInt("type", type);
        ARouter.getInstance().build("/home/ReportActivity")
                .with(bundle)
                .navigation();
    }

    @Override
    public void reply(CommentBean.UserBean user, String commentId) {
        if (null != user)
            if(!TextUtils.equals(user.getId(),AccountManger.getInstance().getUserId())) {
                CommentInputPopup popup = new CommentInputPopup(this, user.getUsername(),
                        new CommentInputPopup.Back() {
                            @Override
                            public void onBack(String content) {
                                createComment(content,2,commentId);
                            }
                        });
                commentPopup = new XPopup.Builder(this).autoOpenSoftInput(true).autoFocusEditText(true).asCustom(popup).show();
            }
    }

    /**
     * 删除动态
     */
    public void deleteDynamic() {
        // Deletes the post and closes the screen on success; failures are silent and the screen
        // stays open.
        ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/dynamic/del_dynamic"))
                .addParam("dynamic_id", id)
                .build()
                .postAsync(new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (data != null && data.isSucc(true)) {
                            toast(data.getMsg());
                            finish();
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads only the post. Its embedded comments replace the list, and page 0
        // makes the next load-more request page 1.
        page = 0;
        detail();
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Shown when UMeng reports the share as completed.
        toast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        toast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        toast("分享取消");
    }
}
