/*
 * Shows a team-members screen with two tab labels over a ViewPager that holds two
 * ClassTeamListFragment pages, built with index 0 and 1. Tapping a label and swiping the pager
 * both end in tabLayout, which recolors the labels, and mType tracks the current page index.
 * ButterKnife.bind fills the view fields in onCreate, and initView then builds the adapter and the
 * page listener.
 */
package com.ixvera.inhere.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.mine.fragment.ClassTeamListFragment;

/**
 * 我的 团队成员
 */

public class TeamActivity extends BaseActivity {
    @BindView(R.id.tv_direct_num)
    TextView tvDirectNum;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.tv_direct_member)
    TextView tvDirectMember;
    @BindView(R.id.tv_room_member)
    TextView tvRoomMember;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Page index of the selected tab: 0 matches the first fragment and the direct-members label, 1
     * matches the second fragment and the room-members label.
     */
    private int mType = 0;//默认是直推会员
    private BaseFragmentAdapter mFragmentAdapter;//适配器

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_team;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("团队成员");
        initView();
    }

    /**
     * Sets both the label colors and the pager page. setCurrentItem also fires onPageSelected when
     * the page actually changes, which repeats the same coloring.
     */
    @OnClick({R.id.tv_direct_member, R.id.tv_room_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_direct_member://直推会员
                mType = 0;
                tabLayout(mType);
                vpContent.setCurrentItem(mType);
                break;
            case R.id.tv_room_member://房间会员
                mType = 1;
                tabLayout(mType);
                vpContent.setCurrentItem(mType);
                break;
        }
    }

    /**
     * The selected label gets the #FF2754 color and the other gets #999999. Values other than 0 or
     * 1 leave both colors unchanged.
     */
    private void tabLayout(int type) {
        if (type == 0) {
            tvDirectMember.setTextColor(Color.parseColor("#FF2754"));
            tvRoomMember.setTextColor(Color.parseColor("#999999"));
        } else if (type == 1) {
            tvDirectMember.setTextColor(Color.parseColor("#999999"));
            tvRoomMember.setTextColor(Color.parseColor("#FF2754"));
        }
    }

    private void initView() {
        mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
        vpContent.setAdapter(mFragmentAdapter);

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mType = position;
                tabLayout(mType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Fragment i is built for page i, so the page order matches the mType values used by the
        // tab labels.
        for (int i = 0; i < 2; i++) {
            mFragmentAdapter.add(ClassTeamListFragment.getInstance(i));
        }
        mFragmentAdapter.notifyDataSetChanged();
        // Keeps both pages retained, so switching tabs does not rebuild the other fragment.
        vpContent.setOffscreenPageLimit(2);
    }
}
