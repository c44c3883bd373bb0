/*
 * Fills one feedback-record row from a FeedbackRecordBean: the avatar, the attached images in a
 * grid, the feedback text with contact, type and time labels, and a reply block. The reply block
 * is shown only when the status is 1. Tapping an image in the grid opens EnlargePhotoActivity at
 * that image's position.
 */
package com.ixvera.inhere.settings.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.NineGridTestLayout;
import com.ixvera.inhere.settings.EnlargePhotoActivity;
import com.ixvera.inhere.settings.R;
import com.ixvera.inhere.settings.bean.FeedbackRecordBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRecordAdapter extends CommonQuickAdapter<FeedbackRecordBean> {
    /**
     * Context given at construction, used both for image loading and for starting the photo
     * activity.
     */
    private Context mContext;

    public FeedbackRecordAdapter(Context context) {
        super(R.layout.item_feedback_record);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordBean bean) {
        ImageLoader.loadNetImage(mContext, bean.getAvatar(), (ImageView) helper.getView(R.id.iv_head));
        NineGridTestLayout gridLayout = helper.findView(R.id.ngv_view);
        gridLayout.setRadius(8);
        gridLayout.setUrlList(bean.getImages());
        helper.setText(R.id.tv_connet, bean.getBack_text());
        helper.setText(R.id.tv_phone, "联系方式：" + bean.getContact());
        helper.setText(R.id.tv_type, "反馈类型：" + bean.getType());
        helper.setText(R.id.tv_time, "反馈时间：" + bean.getCreatetime())
        .setText(R.id.tv_reply_connet,bean.getCall_back())
                .setGone(R.id.ll_reply, bean.getStatus() != 1);
        // Set again on every bind, so a recycled row's listener always opens the images of the
        // bean it now shows.
        gridLayout.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
            @Override
            public void onLoadImgList(int position, List<String> urlList) {
                Intent intent = new Intent(mContext, EnlargePhotoActivity.class);
                intent.putExtra(EnlargePhotoActivity.EXTRA_ENLARGE_INDEX, position);
                // The image list is cast to ArrayList, so getImages must return one for this
                // extra.
                intent.putStringArrayListExtra(EnlargePhotoActivity.EXTRA_ENLARGE_PHOTO, (ArrayList<String>) bean.getImages());
                // Needed because mContext may not be an Activity, and starting an activity from
                // another kind of context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

    }
}
