/*
 * NineGridView subclass that adds a dp corner radius setter and forwards image clicks to an
 * optional listener.
 */
package com.ixvera.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvera.picture.ninegrid.NineGridView;

import java.util.List;

/**
 * 反馈记录里的九宫格图片：可设圆角，点图片时把位置和全部地址交给 ImageLoaderListener。
 */
public class NineGridTestLayout extends NineGridView {

    private ImageLoaderListener mListener;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 圆角半径（dp）。
     */
    public void setRadius(int radiusDp) {
        // Converts dp to pixels with the screen density, e.g. 4 dp at density 2.5 gives 10.
        mRadius = radiusDp * getResources().getDisplayMetrics().density;
    }

    public void setOnImageLoaderListener(ImageLoaderListener listener) {
        mListener = listener;
    }

    @Override
    protected void onImageClick(int position, List<String> urlList) {
        // Clicks are ignored until a listener is set.
        if (mListener != null) {
            mListener.onLoadImgList(position, urlList);
        }
    }

    public interface ImageLoaderListener {
        void onLoadImgList(int position, List<String> urlList);
    }
}
