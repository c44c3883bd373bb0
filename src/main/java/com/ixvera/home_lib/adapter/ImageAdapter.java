package com.ixvera.home_lib.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.home_lib.R;
import com.ixvera.inhere.base.utils.MediaUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

public class ImageAdapter extends CommonQuickAdapter<String> {
    public ImageAdapter() {
        super(R.layout.item_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Items ending in ".mp4" get a frame taken from the video. Anything else is loaded as a
        // network image. The match is case-sensitive, so ".MP4" counts as an image.
        // The view is tagged with its item, so a frame that arrives after the row was rebound is
        // dropped.
        holder.getView(R.id.iv_image).setTag(R.id.iv_image, item);
        if (item.endsWith(".mp4")){
            Glide.with(holder.itemView.getContext()).clear((ImageView) holder.getView(R.id.iv_image));
            MediaUtils.getImageForVideo(item, new MediaUtils.OnLoadVideoImageListener() {
                @Override
                public void onLoadImage(File file) {
                    // When the listener receives null, nothing is loaded into the view.
                    if (file != null && item.equals(holder.getView(R.id.iv_image).getTag(R.id.iv_image))){
                        Glide.with(holder.itemView.getContext()).load(file).into((ImageView) holder.getView(R.id.iv_image));
                    }

                }
            });
        }else {
            ImageLoader.loadNetImage(getContext(),item.endsWith(".mp4")?item+"?vframe/jpg/offset/1":item,holder.getView(R.id.iv_image));
        }
        // The play icon is shown only for ".mp4" items.
        holder.setGone(R.id.iv_play,!item.endsWith(".mp4"));
    }
}
