/*
 * Shows UndercarrigageBean posts in item_inhere rows with content, time, address, author, like
 * count, cover, avatar and VIP badge, and relabels the delete button 重新发布. Two adapter-wide flags
 * affect every row: isCollection shows the collect icon, and isEdit shows a checkbox that reflects
 * each bean's select flag. Taps on the relabelled button and on the checkbox go to the base
 * adapter's item-child click listener.
 */
package com.ixvera.inhere.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.base.R;
import com.ixvera.inhere.mine.bean.UndercarrigageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UndercarriageAdapter extends CommonQuickAdapter<UndercarrigageBean> {

    private boolean isCollection = false;
    private boolean isEdit = false;

    public UndercarriageAdapter() {
        super(R.layout.item_inhere);
        // Registers both views for the library's item-child click callback, so the activity
        // handles those taps and no listeners are set in convert.
        addChildClickViewIds(R.id.tv_delete, R.id.iv_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, UndercarrigageBean item) {
        // setGone with true hides the view. The collect icon is hidden outside collection mode,
        // the checkbox outside edit mode, the cover when the image is empty and the VIP badge when
        // is_vip is 0. Every bean must have a non-null user, because several of these calls read
        // from it.
        helper.setGone(R.id.v_line, false)
                .setGone(R.id.tv_delete, false)
                .setText(R.id.tv_delete, "重新发布")
                .setGone(R.id.iv_collect, !isCollection)
                .setImageResource(R.id.iv_select, item.isSelect() ? R.mipmap.icon_address_checkbox_checked : R.mipmap.icon_address_checkbox_normal)
                .setGone(R.id.iv_select, !isEdit)
                .setText(R.id.tv_title, item.getContent())
                .setText(R.id.tv_time, item.getCreatetime())
                .setText(R.id.tv_loacaion, item.getAddress())
                .setText(R.id.tv_name, item.getUser().getUsername())
                .setText(R.id.tv_zanNum, StringUtils.getWanStr(item.getFabulous_num()))
                .setGone(R.id.riv_cover, TextUtils.isEmpty(item.getImage()))
                .setGone(R.id.iv_vip, item.getUser().getIs_vip() == 0);
        TextView textView = helper.getView(R.id.tv_zanNum);
        // The like icon goes on the left: ic_zan when is_fabulous is 1, ic_unzan otherwise. The
        // zeros leave the other three sides without a drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(item.getIs_fabulous() == 1 ? R.mipmap.ic_zan : R.mipmap.ic_unzan, 0, 0, 0);
        ImageLoader.loadNetImage(helper.itemView.getContext(), item.getImage(), (ImageView) helper.getView(R.id.riv_cover));
        ImageLoader.displayCircle(helper.itemView.getContext(), (ImageView) helper.getView(R.id.iv_avatar), item.getUser().getAvatar());
    }

    public boolean isCollection() {
        return isCollection;
    }

    /**
     * No refresh is done here, so the change shows only on rows bound after the call.
     */
    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Switching edit mode in either direction clears every bean's selection and rebinds all rows,
     * so the checkboxes appear or disappear with none of them ticked.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        for (UndercarrigageBean result : getData()) {
            result.setSelect(false);
        }
        notifyDataSetChanged();
    }
}
