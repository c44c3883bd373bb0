/*
 * Runs the screen that holds two swipeable lists, the users being followed (page 0) and the user's
 * fans (page 1), with a tab row and a title above them. The starting page comes from the launch
 * bundle. Tab clicks and swipes both move the ViewPager, and its page-change listener records the
 * position and redraws the header. Each fragment reports its total count through an EventBus
 * EventMessage. onGetMessage stores that count and redraws the header for whichever page is
 * showing, so the counts and mPosition are the state the header is built from.
 */
package com.ixvera.inhere.mine.follow;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.R2;
import com.ixvera.inhere.mine.bean.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能 : 关注和粉丝页面
 */
public class FollowActivity extends BaseActivity {

    @BindView(R2.id.tv_article)
    TextView tvArticle;
    @BindView(R2.id.v_article)
    View vArticle;
    @BindView(R2.id.vp_content)
    ViewPager vpContent;
    @BindView(R2.id.v_live)
    View vLive;
    @BindView(R2.id.tv_live)
    TextView tvLive;

    private BaseFragmentAdapter mFragmentAdapter;
    /**
     * Page index in view, 0 for following and 1 for fans. It is set from the bundle and on every
     * page selection, so count messages redraw the header for the visible page and not the one
     * that sent them.
     */
    private int mPosition = 0; //是关注还是粉丝

    //关注数量返回
    private int attentionNum = 0;
    //粉丝数量返回
    private int fensNum = 0;
    private int videoNum = 0;


    /**
     * Runs on the main thread because it touches views. Type 0 carries the following total and
     * type 1 the fans total, and getPage holds that count, not a page number. Any other type
     * changes nothing but still redraws the header. For example, message (1, 12) while mPosition
     * is 0 stores fensNum = 12 and keeps the "关注(n)" title; the 12 appears once the fans page is
     * selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {

        switch (message.getType()) {
            case 0:
                attentionNum = message.getPage();
                break;
            case 1:
                fensNum = message.getPage();
                break;
        }

        initFragment(mPosition);


    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, so a missing extra opens the following
        // page. initFragment treats any non-zero value as the fans page.
        mPosition = bundle.getInt("isFollow");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        // Plain title shown until a page selection or a count message replaces it with a counted
        // one.
        initTitle("关注");

        // Insertion order fixes the page indexes: 0 is following and 1 is fans. onClick,
        // initFragment and the EventMessage types all rely on it.
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        mFragmentAdapter.add(new FollowAttentionFragment());
        mFragmentAdapter.add(new FollowFensFragment());

        vpContent.setAdapter(mFragmentAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before redrawing so that later count messages use the same page.
                mPosition = position;
                initFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the page count keeps both fragments alive while the user swipes between
        // them, so neither is torn down and reloaded.
        vpContent.setOffscreenPageLimit(mFragmentAdapter.getCount());
        vpContent.setCurrentItem(mPosition);


    }


    /**
     * Each tab row only changes the ViewPager page, and the page-change listener then updates the
     * header and tab styles.
     */
    @OnClick({R2.id.rl_article, R2.id.rl_live})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_article) {
            vpContent.setCurrentItem(0);

        } else if (id == R.id.rl_live) {
            vpContent.setCurrentItem(1);

        }
    }


    /**
     * 根据选中的页面更新标题和标签样式
     */
    private void initFragment(int position) {

        // Position 0 shows the following count, e.g. attentionNum 8 gives "关注(8)". The selected
        // tab text is white and the other grey. INVISIBLE, not GONE, hides the other tab's
        // indicator so the tab layout does not shift.
        if (position == 0) {
            initTitle("关注(" + attentionNum + ")");
            tvArticle.setTextColor(Color.parseColor("#ffffff"));
            vArticle.setVisibility(View.VISIBLE);
            tvLive.setTextColor(Color.parseColor("#999999"));
            vLive.setVisibility(View.INVISIBLE);
        } else {
            initTitle("粉丝(" + fensNum + ")");
            tvArticle.setTextColor(Color.parseColor("#999999"));
            vArticle.setVisibility(View.INVISIBLE);
            tvLive.setTextColor(Color.parseColor("#ffffff"));
            vLive.setVisibility(View.VISIBLE);
        }
    }
}
