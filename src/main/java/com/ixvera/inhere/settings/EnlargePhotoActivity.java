/*
 * Shows a swipeable gallery of photo paths passed in the starting intent, opening at a given
 * index. The inner adapter builds each page as an EnlargePhotoFragment from the shared path list,
 * and the done text view closes the screen.
 */
package com.ixvera.inhere.settings;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.ixvera.inhere.base.BaseActivity;
import com.luck.picture.lib.widget.PreviewViewPager;

import java.util.ArrayList;
import java.util.List;

public class EnlargePhotoActivity extends BaseActivity {
    /**
     * Key for the position to open at; when it is missing, the first page opens.
     */
    public static String EXTRA_ENLARGE_PHOTO = "enlarge_photo";
    public static String EXTRA_ENLARGE_INDEX = "enlarge_index";
    @BindView(R2.id.preview_pager)
    PreviewViewPager previewPager;
    @BindView(R2.id.tv_done)
    TextView tv_done;

    private int mIndex = 0;
    private SimpleFragmentAdapter mAdapter;
    private List<String> mPhotos = new ArrayList<>();

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_enlarge_photo;
    }

    @Override
    protected void initViewsAndEvents() {
        // getStringArrayListExtra returns null when the extra is absent, replacing the empty
        // default list; getCount below treats that as zero pages.
        mIndex = getIntent().getIntExtra(EXTRA_ENLARGE_INDEX, 0);
        mPhotos = getIntent().getStringArrayListExtra(EXTRA_ENLARGE_PHOTO);
        mAdapter = new SimpleFragmentAdapter(getSupportFragmentManager());
        previewPager.setAdapter(mAdapter);
        // Set after attaching the adapter, since the pager needs pages to move to; index 2 with
        // three paths opens the third photo.
        previewPager.setCurrentItem(mIndex);
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public class SimpleFragmentAdapter extends FragmentPagerAdapter {

        public SimpleFragmentAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Passes the page's own path along with the whole list; position 1 of [a, b, c] gives
            // path b.
            return EnlargePhotoFragment.getInstance(mPhotos.get(position), mPhotos);
        }

        @Override
        public int getCount() {
            return mPhotos == null ? 0 : mPhotos.size();
        }
    }
}
