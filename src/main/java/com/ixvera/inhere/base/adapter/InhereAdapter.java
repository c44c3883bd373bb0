/*
 * Binds InhereBean items into the same item_inhere row used by HomeListAdapter, with the same
 * three flags: isMi for the divider and delete button, isCollection for the collect icon, and
 * isEdit for the selection checkbox. Most displayed fields come from the item's nested dynamic
 * object and its user. The timestamp text and the like state are read from the item itself. Only
 * setEdit redraws the list.
 */
package com.ixvera.inhere.base.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.base.R;
import com.ixvera.inhere.base.bean.InhereBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InhereAdapter extends CommonQuickAdapter<InhereBean> {

    private boolean isMi = false;
    private boolean isCollection = false;
    private boolean isEdit = false;

    public InhereAdapter() {
        super(R.layout.item_inhere);
        // Registers the delete and checkbox views so that taps on them reach the adapter's child
        // click listener.
        addChildClickViewIds(R.id.tv_delete, R.id.iv_select);
    }

    public boolean isMi() {
        return isMi;
    }

    public void setMi(boolean mi) {
        isMi = mi;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Resets every selection on each mode change, so the checkboxes always start unticked.
        for (InhereBean inhereBean : getData()) {
            inhereBean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, InhereBean item) {
        // Content, address, author, like count, cover and VIP badge are read through getDynamic(),
        // while the time uses the item's own getCreatetime_text.
        helper.setGone(R.id.v_line, !isMi())
                .setGone(R.id.tv_delete, !isMi())
                .setGone(R.id.iv_collect, !isCollection)
                .setImageResource(R.id.iv_select, item.isSelect() ?
                        R.mipmap.icon_address_checkbox_checked : R.mipmap.icon_address_checkbox_normal)
                .setGone(R.id.iv_select, !isEdit)
                .setText(R.id.tv_title, item.getDynamic().getContent())
                .setText(R.id.tv_time, item.getCreatetime_text())
                .setText(R.id.tv_loacaion, item.getDynamic().getAddress())
                .setText(R.id.tv_name, item.getDynamic().getUser().getUsername())
                .setText(R.id.tv_zanNum, StringUtils.getWanStr(item.getDynamic().getFabulous_num()))
                .setGone(R.id.riv_cover, TextUtils.isEmpty(item.getDynamic().getImage()))
                .setGone(R.id.iv_vip, item.getDynamic().getUser().getIs_vip() == 0);
        TextView tvZanNum = helper.getView(R.id.tv_zanNum);
        // The like icon follows the item's own is_fabulous flag, not the dynamic's, with 1 meaning
        // liked.
        tvZanNum.setCompoundDrawablesWithIntrinsicBounds(
                item.getIs_fabulous() == 1 ? R.mipmap.ic_zan : R.mipmap.ic_unzan,
                0, 0, 0);
        ImageLoader.loadNetImage(helper.itemView.getContext(), item.getDynamic().getImage(), helper.getView(R.id.riv_cover));
        ImageLoader.displayCircle(helper.itemView.getContext(), helper.getView(R.id.iv_avatar), item.getDynamic().getUser().getAvatar());
    }
}
