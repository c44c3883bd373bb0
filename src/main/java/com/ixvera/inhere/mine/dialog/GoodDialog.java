/*
 * Bottom dialog that shows area tags in a flow layout. setList turns ScopeBean entries into
 * unchecked TypeBean items held by an adapter that lives as long as the dialog. A tap flips one
 * item's check flag in place, and confirm dismisses and passes every item, checked or not, to the
 * callback.
 */
package com.ixvera.inhere.mine.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvera.base.widget.FlowLayoutManager;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.adapter.GoodAdapter;
import com.ixvera.inhere.mine.bean.ScopeBean;
import com.ixvera.inhere.mine.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 擅长领域多选：点标签切换选中，确定时回调全部标签（isCheck 为是否选中，aid 为领域 id）。
 * 再次打开时保留上次的选择。
 */
public class GoodDialog extends AlertDialog {

    private setClick mClick;
    /**
     * Created with the dialog rather than in onCreate, so setList can run before the first show
     * and check marks survive a dismiss and reshow.
     */
    private final GoodAdapter mAdapter = new GoodAdapter();

    public GoodDialog(Activity activity, setClick clicks) {
        super(activity, R.style.dialog_custom);
        mClick = clicks;
    }

    public void setList(List<ScopeBean> list) {
        // Rebuilds only when the count differs: a second call with the same 8 scopes keeps the old
        // items and their checks, even if their ids or names changed.
        if (mAdapter.getData().size() != list.size()) {
            List<TypeBean> types = new ArrayList<>();
            for (ScopeBean scope : list) {
                // Every new item starts unchecked; this TypeBean is the mine package one, which
                // carries a check flag.
                types.add(new TypeBean(scope.getId(), scope.getName(), false));
            }
            mAdapter.setList(types);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_good);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        // The flow layout wraps tags onto new rows as they fill the width.
        rvContent.setLayoutManager(new FlowLayoutManager());
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TypeBean type = mAdapter.getItem(position);
                // Flips the flag in place and refreshes only that row.
                type.setCheck(!type.isCheck());
                mAdapter.notifyItemChanged(position);
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Hands over all items; the callback picks out the checked ones itself. mClick has
                // no null check.
                mClick.onClickListener(mAdapter.getData());
            }
        });
    }

    public interface setClick {
        void onClickListener(List<TypeBean> list);
    }
}
