/*
 * Lays out up to nine image tiles in a grid whose cells are always a third of the content width,
 * and leaves image loading to one static loader shared by all instances. setUrlList rebuilds the
 * child views. onMeasure sizes them and the view's height from the child count, and onLayout
 * places them row by row.
 */
package com.ixvera.picture.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.base.widget.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：最多 9 张，4 张时两列，其余三列；图片由 setImageLoader 设置的全局加载器显示
 * （AppApplication 启动时设为 NineGridGlideLoader）。
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    /**
     * Static, so it must be set before lists are bound; tiles created while it is null stay empty.
     */
    private static ImageLoader sImageLoader;

    /**
     * Read only when tiles are created, so set it before setUrlList.
     */
    protected float mRadius;
    private final int mGap;
    private List<String> mUrls = new ArrayList<>();

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    /**
     * 显示这些图片地址（null 表示没有图片）。
     */
    public void setUrlList(List<String> urls) {
        // The list is kept as given, not copied, and clicks receive the whole list, including
        // entries past the ninth.
        mUrls = urls == null ? new ArrayList<>() : urls;
        removeAllViews();
        for (int i = 0; i < Math.min(mUrls.size(), MAX_COUNT); i++) {
            RadiusImageView imageView = new RadiusImageView(getContext());
            imageView.setRadius(mRadius);
            final int position = i;
            imageView.setOnClickListener(v -> onImageClick(position, mUrls));
            addView(imageView);
            if (sImageLoader != null) {
                sImageLoader.onDisplayImage(getContext(), imageView, mUrls.get(i));
            }
        }
    }

    protected void onImageClick(int position, List<String> urlList) {
    }

    private int columns() {
        return getChildCount() == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // Cell size ignores the column count: with width 330, no padding and a 12-pixel gap, cell
        // = (330 - 24) / 3 = 102 for two or three columns alike.
        int cell = (width - getPaddingLeft() - getPaddingRight() - 2 * mGap) / 3;
        // Ceiling division: 5 images give (5 + 2) / 3 = 2 rows and height 2 * 102 + 12 = 216,
        // while no images give height 0.
        int rows = (count + columns() - 1) / columns();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mGap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns()) * (cell + mGap);
            int top = getPaddingTop() + (i / columns()) * (cell + mGap);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }
}
