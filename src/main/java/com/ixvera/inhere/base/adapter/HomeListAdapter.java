/*
 * Binds HomeListBean items into the shared item_inhere row for a quick-adapter list. Three flags
 * shape each row: isMi shows the divider and delete button, isCollection shows the collect icon,
 * and isEdit shows a selection checkbox. Delete and checkbox taps are sent as child clicks to the
 * adapter's listener. Only setEdit redraws the list, so changes made through setMi or
 * setCollection show up when rows are next bound.
 */
package com.ixvera.inhere.base.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.base.R;
import com.ixvera.inhere.base.bean.HomeListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeListAdapter extends CommonQuickAdapter<HomeListBean> {

    private boolean isMi = false;
    private boolean isCollection = false;
    private boolean isEdit = false;

    public HomeListAdapter() {
        super(R.layout.item_inhere);
        // These ids must be registered so that taps on them reach the child click listener.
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
        // Entering or leaving edit mode clears every item's selection, so no stale check marks
        // carry over between edit sessions.
        for (HomeListBean homeListBean : getData()) {
            homeListBean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean item) {
        // Each setGone hides its view when its condition is true; for example, with isMi false the
        // divider and delete button are both hidden. The cover is hidden when the image string is
        // empty, and the VIP badge when is_vip is 0.
        helper.setGone(R.id.v_line, !isMi())
                .setGone(R.id.tv_delete, !isMi())
                .setGone(R.id.iv_collect, !isCollection)
                .setImageResource(R.id.iv_select, item.isSelect() ?
                        R.mipmap.icon_address_checkbox_checked : R.mipmap.icon_address_checkbox_normal)
                .setGone(R.id.iv_select, !isEdit)
                .setText(R.id.tv_title, item.getContent())
                .setText(R.id.tv_time, item.getCreatetime())
                .setText(R.id.tv_loacaion, item.getAddress())
                .setText(R.id.tv_name, item.getUser().getUsername())
                .setText(R.id.tv_zanNum, StringUtils.getWanStr(item.getFabulous_num()))
                .setGone(R.id.riv_cover, TextUtils.isEmpty(item.getImage()))
                .setGone(R.id.iv_vip, item.getUser().getIs_vip() == 0);
        TextView tvZanNum = helper.getView(R.id.tv_zanNum);
        // An is_fabulous value of 1 puts the liked icon to the left of the count; any other value
        // shows the unliked icon.
        tvZanNum.setCompoundDrawablesWithIntrinsicBounds(
                item.getIs_fabulous() == 1 ? R.mipmap.ic_zan : R.mipmap.ic_unzan,
                0, 0, 0);
        ImageLoader.loadNetImage(helper.itemView.getContext(), item.getImage(), helper.getView(R.id.riv_cover));
        ImageLoader.displayCircle(helper.itemView.getContext(), helper.getView(R.id.iv_avatar), item.getUser().getAvatar());
    }
}
