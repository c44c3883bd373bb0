/*
 * Renders each ImageSelectBean as a grid cell holding the loaded image and a check icon that
 * mirrors its select flag. ImageSelectActivity toggles that flag.
 */
package com.ixvera.release_lib.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.release_lib.R;
import com.ixvera.release_lib.bean.ImageSelectBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ImageSelectAdapter extends CommonQuickAdapter<ImageSelectBean> {

    public ImageSelectAdapter() {
        super(R.layout.item_image_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageSelectBean item) {
        ImageLoader.loadNetImage(helper.itemView.getContext(), item.getImage(), (ImageView) helper.getView(R.id.iv_image));
        // The icon is set on every bind, so a recycled cell never keeps the check state of the
        // item it showed before.
        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.mipmap.ic_check_selected : R.mipmap.ic_check_unselected);
    }
}
