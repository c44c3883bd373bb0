/*
 * Shows a three-page pager of ClassWalltListFragment lists for types 0, 1 and 2, and keeps a row
 * of highlighted tab headers in step with the current page. Intent extras choose the first page
 * (type) and a page mode (mTypePage); mode 1 retitles the screen and the second and third headers.
 * A header tap or a swipe sets mType, repaints the headers with tabLayout and passes the mode and
 * the date range to that page's fragment with getStartEnd. The calendar dialog behind the title
 * icon replaces the range and pushes it to the current page. initView must run before any of this,
 * because getStartEnd uses the three fragment fields.
 */
package com.ixvera.inhere.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.ui.BaseFragmentAdapter;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.mine.dialog.CalendarScreenDialog;
import com.ixvera.inhere.mine.fragment.ClassWalltListFragment;

/**
 * 余额明细
 */
public class UserWalletDetailActivity extends BaseActivity {
  @BindView(R2.id.v_synopsis_view)
  View vSynopsisView;
  @BindView(R2.id.tv_synopsis)
  TextView tvSynopsis;
  @BindView(R2.id.v_lesson_view)
  View vLessonView;
  @BindView(R2.id.tv_lesson)
  TextView tvLesson;
  @BindView(R2.id.v_assess_view)
  View vAssessView;
  @BindView(R2.id.tv_assess)
  TextView tvAssess;
  @BindView(R2.id.vp_content)
  ViewPager vpContent;
  private BaseFragmentAdapter mFragmentAdapter;
  private ClassWalltListFragment fragmentSynopsis;
  @BindView(R2.id.iv_right)
  ImageView ivRight;
  private ClassWalltListFragment fragmentLesson;
  private ClassWalltListFragment fragmentAssess;
  /**
   * mType is the selected page index, 0 to 2, and also the type handed to that page's fragment.
   */
  private int     mType     = 0;
  private int     mTypePage = 0;
  private int     page      = 1;
  /**
   * The date range picked in the calendar dialog. It stays empty until one is picked, and the
   * empty strings are passed on as they are.
   */
  private String  start_data  = "";
  private String  end_data    = "";

  @Override
  protected void getIntentData(Intent intent) {
    // A missing extra defaults to 0, which means the first page and the default mode.
    mType = intent.getIntExtra("type", 0);
    mTypePage = intent.getIntExtra("mTypePage", 0);
  }
  
  /**
   * 获取布局ID
   */
  
  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_wallet_detail;
  }
  
  @Override
  protected void initViewsAndEvents() {
    // The title is set first and replaced when the mode is 1.
    initTitle("余额明细");
    ivRight.setImageResource(R.mipmap.ic_date_icon);
    ivRight.setVisibility(View.VISIBLE);
    if(mTypePage == 1){
      initTitle("我的收益");
      tvLesson.setText("收入记录");
      tvAssess.setText("支出记录");
    }
    initView();
  }
  
  private void initView() {
    mFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager());
    vpContent.setAdapter(mFragmentAdapter);
    // This listener follows every page change, whether it comes from a swipe or from
    // setCurrentItem.
    vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      
      }
      
      @Override
      public void onPageSelected(int position) {
        // When a header tap changes the page, tabLayout and getStartEnd run both here and in
        // setClick.
        mType = position;
        tabLayout(mType);
        getStartEnd();
      }
      
      @Override
      public void onPageScrollStateChanged(int state) {
      
      }
    });
    // The order of the adds sets each page's index, which must equal the fragment's type because
    // getStartEnd picks a fragment by mType.
    fragmentSynopsis = tab(0);
    fragmentLesson = tab(1);
    fragmentAssess = tab(2);
    mFragmentAdapter.add(fragmentSynopsis);
    mFragmentAdapter.add(fragmentLesson);
    mFragmentAdapter.add(fragmentAssess);
    mFragmentAdapter.notifyDataSetChanged();
    // A limit of 3 with three pages keeps all three fragments attached while the user moves
    // between pages.
    vpContent.setOffscreenPageLimit(3);
    // The pager opens on the tab of the "type" extra; onPageSelected then highlights it.
    vpContent.setCurrentItem(mType);
  }
  
  /**
   * The fragment of tab type: after a rotation or a restore, the one the fragment manager kept and
   * the pager shows (under FragmentPagerAdapter's tag), so that date ranges reach it; else a new one.
   */
  private ClassWalltListFragment tab(int type) {
    Fragment kept = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + type);
    // Without a kept fragment, getInstance builds one from the page index and the page mode.
    return kept != null ? (ClassWalltListFragment) kept : ClassWalltListFragment.getInstance(type, mTypePage);
  }

  @Override
  protected boolean setStatusBarTrans() {
    return true;
  }
  
  @OnClick({R2.id.iv_right, R2.id.ll_synopsis, R2.id.ll_lesson, R2.id.ll_assess})
  public void setClick(View view) {
    if (view.getId() == R.id.iv_right) {
      // Each tap builds a new dialog with its own listener.
      CalendarScreenDialog screenDialog = new CalendarScreenDialog(mActivity);
    
      screenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
        @Override
        public void OnCalendarListener(String dateStart, String dateEnd) {
          // The new range goes only to the current page's fragment. Another page receives it when
          // it is next selected, through getStartEnd.
          start_data = dateStart;
          end_data = dateEnd;
          getStartEnd();
        }
      });
      screenDialog.show();
    } else if (view.getId() == R.id.ll_synopsis) {
      // For a header tap, the header is repainted and the pager moved. The fragment gets the range
      // even when the page was already showing.
      mType = 0;
      tabLayout(mType);
      vpContent.setCurrentItem(mType);
      getStartEnd();
    } else if (view.getId() == R.id.ll_lesson) {
      mType = 1;
      tabLayout(mType);
      vpContent.setCurrentItem(mType);
      getStartEnd();
    } else if (view.getId() == R.id.ll_assess) {
      mType = 2;
      tabLayout(mType);
      vpContent.setCurrentItem(mType);
      getStartEnd();
    }
  }
  
  /**
   * Chooses the fragment by mType; any value outside 0 to 2 sends nothing.
   */
  private void getStartEnd() {
    if (mType == 0) {
      fragmentSynopsis.setStartEnd(mType,mTypePage, start_data, end_data);
    } else if (mType == 1) {
      fragmentLesson.setStartEnd(mType,mTypePage, start_data, end_data);
    } else if (mType == 2) {
      fragmentAssess.setStartEnd(mType, mTypePage,start_data, end_data);
    }
  }

  /**
   * The parameter shadows the field. The selected header gets red text #FF2754 and a visible
   * underline, and the other two get grey #999999 with underlines set INVISIBLE, so the row keeps
   * its layout. For example, 1 makes the second header red.
   */
  private void tabLayout(int mType) {
    if (mType == 0) {
      tvSynopsis.setTextColor(Color.parseColor("#FF2754"));
      vSynopsisView.setVisibility(View.VISIBLE);
    
      tvLesson.setTextColor(Color.parseColor("#999999"));
      vLessonView.setVisibility(View.INVISIBLE);
    
      tvAssess.setTextColor(Color.parseColor("#999999"));
      vAssessView.setVisibility(View.INVISIBLE);
    } else if (mType == 1) {
      tvSynopsis.setTextColor(Color.parseColor("#999999"));
      vSynopsisView.setVisibility(View.INVISIBLE);
    
      tvLesson.setTextColor(Color.parseColor("#FF2754"));
      vLessonView.setVisibility(View.VISIBLE);
    
      tvAssess.setTextColor(Color.parseColor("#999999"));
      vAssessView.setVisibility(View.INVISIBLE);
    } else if (mType == 2) {
      tvSynopsis.setTextColor(Color.parseColor("#999999"));
      vSynopsisView.setVisibility(View.INVISIBLE);
    
      tvLesson.setTextColor(Color.parseColor("#999999"));
      vLessonView.setVisibility(View.INVISIBLE);
    
      tvAssess.setTextColor(Color.parseColor("#FF2754"));
      vAssessView.setVisibility(View.VISIBLE);
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind searches the window's decor view, so it runs after super.onCreate.
    ButterKnife.bind(this);
  }
}
