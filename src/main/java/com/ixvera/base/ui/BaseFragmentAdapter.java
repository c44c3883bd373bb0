/*
 * Pager adapter backed by a plain list: pages are appended in order and served by index, and the
 * resume-only-current behaviour keeps off-screen pages below the resumed state.
 */
package com.ixvera.base.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：add() 追加页面，之后调用 notifyDataSetChanged()。
 * 只有当前页会走到 onResume，所以 QuickFragment.lazyInit 在页面第一次被翻到时才执行。
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm) {
        // With this flag, pages that are not current stop at STARTED and only the selected page
        // reaches RESUMED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void add(Fragment fragment) {
        mFragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position indexes straight into the list, so it must be below getCount().
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
