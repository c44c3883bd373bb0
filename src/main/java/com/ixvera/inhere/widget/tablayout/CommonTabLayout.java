/*
 * Bottom tab bar built in code. setTabData turns each CustomTabEntity into an equal-width Tab
 * inside one horizontal LinearLayout. updateTabs repaints icons, title colors and selected state
 * from mCurrentTab. Taps go through onTabClick, which tells a reselect from a switch before
 * calling the listener, while setCurrentTab changes the selection silently. mTabs and mTabEntities
 * are index-aligned, and showMsg and hideMsg need a position below the current tab count.
 */
package com.ixvera.inhere.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.inhere.R;
import com.ixvera.inhere.widget.tablayout.listener.CustomTabEntity;
import com.ixvera.inhere.widget.tablayout.listener.OnTabSelectListener;
import com.ixvera.inhere.widget.tablayout.utils.UnreadMsgUtils;
import com.ixvera.inhere.widget.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每个 tab 是图标加标题，等分宽度；选中的 tab 用选中图标和主题色文字，
 * 图标右上角可显示未读数（showMsg / hideMsg）。
 */
public class CommonTabLayout extends FrameLayout {

    /**
     * The only direct child; it fills the frame and holds the Tab views in order.
     */
    private final LinearLayout mTabsContainer;
    /**
     * Built in step with mTabEntities, so index i in both lists is the same tab.
     */
    private final List<Tab> mTabs = new ArrayList<>();
    private List<CustomTabEntity> mTabEntities = new ArrayList<>();
    private OnTabSelectListener mListener;
    /**
     * Index of the highlighted tab. It starts at 0 and setTabData does not reset it, so a value
     * past the new tab count leaves no tab highlighted.
     */
    private int mCurrentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities = tabEntities;
        // Old views and Tab objects are cleared first, so repeated calls replace the bar instead
        // of appending to it.
        mTabsContainer.removeAllViews();
        mTabs.clear();
        for (int i = 0; i < tabEntities.size(); i++) {
            Tab tab = new Tab(getContext(), tabEntities.get(i).getTabTitle());
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 splits the bar evenly: with 4 tabs on a 1080 px bar, each tab
            // gets 270 px.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Only repaints; unlike a tap, it notifies no listener.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    /**
     * 在 position 的图标右上角显示未读数：num ≤ 0 为小圆点，超过 99 显示“99+”。
     */
    public void showMsg(int position, int num) {
        // ArrayList.get throws IndexOutOfBoundsException when position is not below the number of
        // tabs from the last setTabData.
        UnreadMsgUtils.show(mTabs.get(position).msg, num);
    }

    public void hideMsg(int position) {
        mTabs.get(position).msg.setVisibility(View.GONE);
    }

    /**
     * A tap on the already selected tab only fires onTabReselect and changes no state. Any other
     * tap repaints the bar first, so the listener sees the new selection already drawn.
     */
    private void onTabClick(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    private void updateTabs() {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.main_color);
        int normalColor = ContextCompat.getColor(getContext(), R.color.color_999999);
        for (int i = 0; i < mTabs.size(); i++) {
            boolean selected = i == mCurrentTab;
            // Reads the entity at the same index, relying on both lists having the same size.
            CustomTabEntity entity = mTabEntities.get(i);
            mTabs.get(i).icon.setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            mTabs.get(i).title.setTextColor(selected ? selectedColor : normalColor);
            // Setting the view's selected flag as well lets selector drawables inside the tab
            // follow the selection.
            mTabs.get(i).setSelected(selected);
        }
    }

    /**
     * 一个 tab：居中的图标和标题，未读数贴在图标右上角（RelativeLayout 参数，UnreadMsgUtils 需要）。
     */
    private static class Tab extends RelativeLayout {
        final ImageView icon;
        final TextView title;
        final MsgView msg;

        Tab(Context context, String text) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            LinearLayout column = new LinearLayout(context);
            // A generated id is required so the badge's RIGHT_OF and ALIGN_TOP rules can refer to
            // this column.
            column.setId(View.generateViewId());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            icon = new ImageView(context);
            // Converts 24 dp to pixels, truncated: at density 2.75 it is 66 px.
            int iconSize = (int) (24 * density);
            column.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            title = new TextView(context);
            title.setText(text);
            // The value 11 is in sp, the default unit of TextView.setTextSize.
            title.setTextSize(11);
            column.addView(title);
            RelativeLayout.LayoutParams columnLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Centres the icon and title as one block, both horizontally and vertically, within
            // the tab.
            columnLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(column, columnLp);

            msg = new MsgView(context);
            msg.setVisibility(View.GONE);
            RelativeLayout.LayoutParams msgLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            msgLp.addRule(RelativeLayout.ALIGN_TOP, column.getId());
            msgLp.addRule(RelativeLayout.RIGHT_OF, column.getId());
            // The badge starts at the column's right edge (the wider of icon and title) and aligns
            // with its top, which is the icon's top. The negative margin pulls it 12 dp back over
            // the column, for example -24 px at density 2.
            msgLp.leftMargin = (int) (-12 * density);
            addView(msg, msgLp);
        }
    }
}
