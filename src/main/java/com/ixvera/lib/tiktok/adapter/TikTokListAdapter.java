/*
 * Binds each VideoItemBean to an item_tik_tok row: counts, avatar, author, title, thumbnail, a
 * follow button, a live badge and a like icon whose image depends on the item. mType chooses the
 * icon on the share button. Like, comment, share and avatar taps go to onAdapterClickListener with
 * the item, its current position and the views to update. getLabel turns a label value of unknown
 * JSON shape into one "#tag#tag#" string.
 */
package com.ixvera.lib.tiktok.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.lib.tiktok.R;
import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.lib.tiktok.widget.TikTokView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TikTokListAdapter extends CommonQuickAdapter<VideoItemBean> {
    /**
     * May be null; taps are then ignored.
     */
    private onAdapterClickListener mListener;
    /**
     * Set by setAdapterType. 1 shows a "more" icon on the share button; any other value, including
     * the default 0, shows the share icon.
     */
    private int mType;

    public TikTokListAdapter() {
        super(R.layout.item_tik_tok);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoItemBean videoItemBean) {
        CircleImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivLivingStatus = helper.getView(R.id.iv_living_status);//直播状态
        ImageView ivLike = helper.getView(R.id.iv_like);
        ImageView ivMsg = helper.getView(R.id.iv_msg);
        ImageView ivShare = helper.getView(R.id.iv_share);
        TextView tvShare = helper.getView(R.id.tv_share);
        TextView tvMsgNum = helper.getView(R.id.tv_msg_num);
        TextView tvLikeNum = helper.getView(R.id.tv_like_num);
        TextView tvAddFriend = helper.getView(R.id.iv_add_friend);
        LinearLayout llShare = helper.getView(R.id.ll_share);
        TikTokView tiktokView = helper.getView(R.id.tiktok_View);
        TextView tvAuthor = tiktokView.findViewById(R.id.tv_author);
        TextView tvContent = tiktokView.findViewById(R.id.tv_content);
        ImageView ivThumb = tiktokView.findViewById(R.id.iv_thumb);

        // Concatenating with "" makes a String, so a numeric count goes to setText(CharSequence)
        // and not the resource-id overload.
        tvShare.setText("" + videoItemBean.share_number);
        tvMsgNum.setText("" + videoItemBean.comment_number);
        tvLikeNum.setText("" + videoItemBean.heart_number);

        ImageLoader.loadNetImage(getContext(), videoItemBean.avatar, R.mipmap.ava_default, ivHead);

        tvAuthor.setText(videoItemBean.user_nickname);
        tvContent.setText(videoItemBean.file_name);
        ImageLoader.loadNetImage(getContext(), videoItemBean.image_url, ivThumb);
        // is_focus 1 means already followed, so the add-friend button is hidden. Every other value
        // shows it.
        if (videoItemBean.is_focus==1) {
            tvAddFriend.setVisibility(View.GONE);
        }else{
            tvAddFriend.setVisibility(View.VISIBLE);
        }
        // The live badge shows only when is_live is exactly 1.
        if (videoItemBean.is_live==1) {
            ivLivingStatus.setVisibility(View.VISIBLE);
        }else{
            ivLivingStatus.setVisibility(View.GONE);
        }
        if (mType == 1) {
            ivShare.setImageResource(R.mipmap.icon_tik_more);
        } else {
            ivShare.setImageResource(R.mipmap.icon_share_white);
        }
        // Icon follows is_heart, so a recycled row shows this item's like state.
        if (videoItemBean.is_heart == 1) {
            ivLike.setImageResource(R.mipmap.icon_heard_red);
        } else {
            ivLike.setImageResource(R.mipmap.icon_heard_white);
        }

        // Listeners are set again on each bind because rows are recycled. Each one captures this
        // row's item and views.
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // getItemPosition is looked up at tap time, so the position stays right after
                    // items are inserted or removed. The count view and icon are passed so the
                    // listener can update them in place.
                    mListener.likeClick(videoItemBean, getItemPosition(videoItemBean), tvLikeNum, ivLike);
                }
            }
        });

        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the comment count view so the listener can update it after a comment.
                    mListener.commentClick(videoItemBean, getItemPosition(videoItemBean), tvMsgNum);
                }
            }
        });

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The whole share area is clickable, and the count view is passed along.
                    mListener.shareClick(videoItemBean, getItemPosition(videoItemBean), tvShare);
                }
            }
        });

        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Avatar taps pass no view, only the item and its position.
                    mListener.headClick(videoItemBean, getItemPosition(videoItemBean));
                }
            }
        });

    }

    public void setAdapterType(int type) {
        this.mType = type;
    }

    public void setOnAdapterClickListener(onAdapterClickListener listener) {
        this.mListener = listener;
    }


    public interface onAdapterClickListener {

        void commentClick(VideoItemBean videoItemBean, int position, TextView textView);

        void shareClick(VideoItemBean videoItemBean, int position, TextView textView);

        void likeClick(VideoItemBean videoItemBean, int position, TextView textView, ImageView iv);

        void headClick(VideoItemBean videoItemBean, int position);
    }

    /**
     * Serializes label to JSON and reparses it to learn its shape. ["a","b"] gives "#a#b#", "a"
     * gives "#a#" and "" gives "". A null label serializes to JSON null, matches no branch and
     * returns null.
     */
    public String getLabel(Object label) {
        List<String> list = new ArrayList<>();
        Gson gson = new Gson();
        String labelJson = gson.toJson(label);
        JsonElement element = new JsonParser().parse(labelJson);
        if (element.isJsonObject()) {//如果是对象
            // For an object, the tag is label.toString(), not its JSON text.
            if (!TextUtils.isEmpty(label.toString())) {
                list.add(label.toString());
            }

        } else if (element.isJsonArray()) {//如果是数组
            // Each array element becomes one tag, in order.
            List<String> typeList = gson.fromJson(element, new
                    TypeToken<List<String>>() {
                    }.getType());
            list.addAll(typeList);

        } else if (element.isJsonPrimitive()) {//如果是基本类型
            String asString = gson.fromJson(element, String.class);
            if (!TextUtils.isEmpty(asString)) {
                list.add(asString);
            }
        } else {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Without this check an empty list would give "#". It gives "" instead.
        if (list.size() > 0) {
            stringBuffer.append("#");
            for (String s : list) {
                // Each tag is followed by "#", so the first "#" plus these give "#a#b#".
                stringBuffer.append(s);
                stringBuffer.append("#");
            }
        }

        return stringBuffer.toString();
    }
}
