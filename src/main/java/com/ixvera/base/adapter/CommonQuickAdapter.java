/*
 * Base list adapter for BaseRecyclerViewAdapterHelper: subclasses supply the item layout and bind
 * each row, while both helpers below replace or empty the data through setList.
 */
package com.ixvera.base.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 列表适配器的基类（BaseRecyclerViewAdapterHelper v3）：子类只写 convert()。
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 用 list 替换全部数据（刷新第一页时用）；list 为 null 时清空。
     */
    public void addNewData(List<T> list) {
        setList(list);
    }

    /**
     * Empties the list through the same setList path that addNewData uses.
     */
    public void clearData() {
        setList(null);
    }
}
