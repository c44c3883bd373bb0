/*
 * Adapts NineGridView's image callback to the shared ImageLoader, so each cell loads its URL from
 * the network over the color_EEEEEE placeholder. No cached bitmap is ever returned.
 */
package com.ixvera.inhere;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.picture.ninegrid.NineGridView;

public class NineGridGlideLoader implements NineGridView.ImageLoader {


    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        ImageLoader.loadNetImage(context, url, R.color.color_EEEEEE, imageView);
    }

    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }
}
