/*
 * Binds LikeBean rows into item_like_adapter and, for beans marked as works, controls a top badge,
 * a long-press hook and an optional row of top and delete buttons. All three actions go to an
 * optional OnLikeClickListener with the row's layout position and the bean. For beans that are not
 * works, convert changes nothing on the row.
 */
package com.ixvera.inhere.mine.adapter;

import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.app.LikeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LikeListAdapter extends CommonQuickAdapter<LikeBean> {
    private OnLikeClickListener listener;

    public LikeListAdapter( ) {
        super(R.layout.item_like_adapter);
    }

    public void setLikeClickListener(OnLikeClickListener listener) {
        this.listener = listener;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, LikeBean item) {
        // Only works get the badge, the long press and the button row.
        if (item.isWorks()) {
            if (item.isTopping()) {
                baseViewHolder.setVisible(R.id.tv_top, true);
            } else {
                baseViewHolder.setVisible(R.id.tv_top, false);
            }
            // The listener is replaced on each bind, so the callback always receives the bean now
            // shown in the row.
            baseViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.OnLongClickListener(baseViewHolder.getLayoutPosition(), item);
                    }
                    // Returning false leaves the long press unconsumed, so the view's own
                    // long-click handling still runs after the callback.
                    return false;
                }
            });
            // isSetup shows the top and delete buttons and wires them to the listener; otherwise
            // the whole button row is hidden.
            if (item.isSetup()) {
                baseViewHolder.setVisible(R.id.ll_button_view, true);
                baseViewHolder.findView(R.id.tv_topping).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onToppingListener(baseViewHolder.getLayoutPosition(), item);
                        }
                    }
                });
                baseViewHolder.findView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDeleteListener(baseViewHolder.getLayoutPosition(), item);
                        }
                    }
                });
            } else {
                baseViewHolder.setVisible(R.id.ll_button_view, false);
            }
        }
    }

    /**
     * Every callback gets the layout position as read when the user acts, not the position at bind
     * time.
     */
    public interface OnLikeClickListener {
        //长按
        void OnLongClickListener(int position, LikeBean bean);

        //操作顶置
        void onToppingListener(int position, LikeBean bean);

        //操作删除
        void onDeleteListener(int posittion, LikeBean bean);
    }
}
