/*
 * Main screen that hosts three pages in one container: release at 0, home at 1 and mine at 2. Each
 * fragment is added once and the others are hidden on every switch. At start the screen requests
 * the site configuration and caches it under "config", builds the bottom tabs and opens home. A
 * tab tap goes through changPage, which sends guests to LoginActivity for tabs 0 and 2; otherwise
 * onNavigationItemSelected shows the page and sets the bar colors. The static clickPos records the
 * current tab and drives onResume, onActivityResult and back handling, and unread counts from
 * MinePresenter return through getSucc as a badge on tab 2.
 */
package com.ixvera.inhere;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.home_lib.ui.HomeFragment;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.ConfigureBean;
import com.ixvera.inhere.base.event.GoHomeEvent;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.bean.TabEntity;
import com.ixvera.inhere.login.LoginActivity;
import com.ixvera.inhere.mine.MineFragment;
import com.ixvera.inhere.mine.bean.ReadNumBean;
import com.ixvera.inhere.mine.presenter.MinePresenter;
import com.ixvera.inhere.widget.tablayout.CommonTabLayout;
import com.ixvera.inhere.widget.tablayout.listener.CustomTabEntity;
import com.ixvera.inhere.widget.tablayout.listener.OnTabSelectListener;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.release_lib.ui.ReleaseFragment;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * MainActivity
 *
 * @Describe: 主页 首页
 */

public class MainActivity extends BaseActivity implements CommonBack<BaseBean<ReadNumBean>> {
    @BindView(R.id.fl_change)
    FrameLayout flChange;
    @BindView(R.id.tl_main)
    CommonTabLayout tlMain;//底部导航栏
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    private ReleaseFragment releaseFragment;
    private String[] mTitles;
    /**
     * Icons are indexed by tab position, so each array needs at least as many entries as the title
     * array read in initTabLayout.
     */
    private int[] selectedIcons = {R.mipmap.ic_release, R.mipmap.ic_home, R.mipmap.ic_my};
    private int[] unSelectedIcons = {R.mipmap.ic_unrelease, R.mipmap.ic_unhome, R.mipmap.ic_unmy};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Static, so its value is shared across instances and outlives a recreated activity; it starts
     * at home (1).
     */
    public static int clickPos = 1;
    /**
     * Holds the fragments in the order they were first added; showFragment hides every entry
     * except the one being shown.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none.
     */
    private long exitTime = 0;

    private MinePresenter minePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only starts the request; the configuration arrives asynchronously and is just stored.
        configure();
        initTabLayout();
        runOnUiThread(() -> ImmersionBar.with(this).navigationBarColor(R.color.white)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .init());
        // Created last, so the first read-count fetch comes from onResume, whose null check covers
        // the time before this line.
        minePresenter = new MinePresenter(mActivity);
    }

    //获取站点配置信息
    public void configure() {
        ProRequest.get(this)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_SITE_LIST))
                .build()
                .postAsync(true, new ICallback<BaseBean<ConfigureBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ConfigureBean> result) {
                        if (result != null && result.getData() != null) {
                            // The configuration is saved only when both the result and its data
                            // are non-null; a failure leaves any earlier saved "config" as it was.
                            SPObjectUtils.getInstance().saveObject("config", result.getData());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String error) {
                    }
                });
    }

    private void initTabLayout() {
        // The number of tabs is the length of this string array, and the same index i selects both
        // icons.
        mTitles = getResources().getStringArray(R.array.fragment_home_pass);
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], selectedIcons[i], unSelectedIcons[i]));
        }
        tlMain.setTabData(mTabEntities);
        tlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public boolean onTabSelect(int position) {
                changPage(position);
                return true;
            }

            @Override
            public boolean onTabReselect(int position) {
                return true;
            }
        });
        tlMain.setCurrentTab(1);
        // Shows home directly without going through changPage, so no login check or read-count
        // fetch happens here.
        onNavigationItemSelected(1);
    }

    @Subscribe
    public void GoHomeEvent(GoHomeEvent event) {
        tlMain.setCurrentTab(1);
        changPage(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is fetched again on every resume while logged in.
        if (minePresenter != null && AccountManger.getInstance().isLogin()) {
            minePresenter.getReadNum(this);
        }
        // Forwards the resume to the current page's fragment by hand; the null checks cover pages
        // that were never opened.
        switch (clickPos) {
            case 0:
                if (releaseFragment != null) {
                    releaseFragment.onResume();
                }
                break;
            case 1:
                if (homeFragment != null) {
                    homeFragment.onResume();
                }
                break;
            case 2:
                if (mineFragment != null) {
                    mineFragment.onResume();
                }
                break;
        }
    }

    private void changPage(int clickPos) {
        if (minePresenter != null && AccountManger.getInstance().isLogin()) {
            minePresenter.getReadNum(this);
        }
        // 发布和我的页面需要登录
        if ((clickPos == 0 || clickPos == 2) && !AccountManger.getInstance().isLogin()) {
            // Posting runs the tab reset after the current click handling returns, so the bar
            // moves back to home while login opens; clickPos keeps its previous value.
            tlMain.post(() -> tlMain.setCurrentTab(1));
            openActivity(LoginActivity.class);
        } else {
            // Example: a logged-in tap on tab 2 shows the mine fragment, stores 2 in clickPos and
            // keeps tab 2 selected.
            onNavigationItemSelected(clickPos);
            MainActivity.clickPos = clickPos;
            tlMain.post(() -> tlMain.setCurrentTab(MainActivity.clickPos));
            if (clickPos == 0) {
                runOnUiThread(() -> {
                    BarUtils.setNavBarLightMode(this, false);
                });
            } else if (clickPos == 1) {
                // Only home uses light navigation-bar mode, which matches the dark navigation
                // icons set for home in onNavigationItemSelected.
                runOnUiThread(() -> {
                    BarUtils.setNavBarLightMode(this, true);
                });
            } else if (clickPos == 2) {
                runOnUiThread(() -> {
                    BarUtils.setNavBarLightMode(this, false);
                });
            }
        }
    }

    /**
     * Creates each page the first time it is shown, and on later visits calls onResume on home or
     * mine before showing it. Positions outside 0 to 2 only change clickPos, and the method
     * returns true in every case.
     */
    public boolean onNavigationItemSelected(int item) {
        clickPos = item;
        if (item == 0) {
            if (releaseFragment == null) {
                releaseFragment = new ReleaseFragment();
            }
            addFragment(releaseFragment);
            showFragment(releaseFragment);
            ImmersionBar.with(this).navigationBarColor(R.color.white)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .init();
        } else if (item == 1) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            } else {
                homeFragment.onResume();
            }
            addFragment(homeFragment);
            showFragment(homeFragment);
            ImmersionBar.with(this).navigationBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init();
        } else if (item == 2) {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            } else {
                mineFragment.onResume();
            }
            addFragment(mineFragment);
            showFragment(mineFragment);
            ImmersionBar.with(this)
                    .navigationBarColor(R.color.white)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .init();
        }
        return true;
    }

    private void addFragment(Fragment fragment) {
        // The isAdded check keeps a fragment from being added twice or listed twice in
        // fragmentList.
        if (!fragment.isAdded()) {
            // commitAllowingStateLoss lets the transaction proceed even after state is saved, at
            // the price of it being lost on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_change, fragment).commitAllowingStateLoss();
            fragmentList.add(fragment);
        }
    }

    private void showFragment(Fragment fragment) {
        // Each hide uses its own transaction, followed by one more for the show.
        for (Fragment fragmentTemp : fragmentList ) {
            if (fragmentTemp != fragment) {
                getSupportFragmentManager().beginTransaction().hide(fragmentTemp).commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // On the home tab, hideSee returning true means home used up the back press.
        if (clickPos == 1 && homeFragment != null && homeFragment.hideSee()) {
            return;
        }
        // Example: two presses 1500 ms apart exit the app, but presses 2500 ms apart show the
        // toast again and restart the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            toast("再按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            AppUtils.exitApp();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the release and home fragments; this relies on the current tab's
        // fragment having been created when that tab was first shown.
        switch (clickPos) {
            case 0:
                releaseFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 1:
                homeFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void getSucc(BaseBean<ReadNumBean> result) {
        // Results that are unsuccessful or empty leave the badge unchanged.
        if (result != null && result.isSucc() && result.getData() != null && tlMain != null) {
            if (result.getData().getTotal() > 0) {
                // Tab index 2, the mine tab, shows the total when it is positive; otherwise its
                // badge is cleared.
                tlMain.showMsg(2, result.getData().getTotal());
            } else {
                tlMain.hideMsg(2);
            }
        }
    }

    @Override
    public void getError(int code, String msg) {

    }
}
