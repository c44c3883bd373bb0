/*
 * Shows one photo from a path with pinch zoom and closes the hosting activity on a tap.
 * getInstance packs the path and the full list into arguments. initViewsAndEvents reads them back,
 * loads the bitmap through Glide and hands the image view to a PhotoViewAttacher, which is
 * refreshed once the bitmap arrives.
 */
package com.ixvera.inhere.settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixvera.inhere.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoViewAttacher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnlargePhotoFragment extends BaseFragment  {

    @BindView(R2.id.iv_image)
    ImageView ivImage;
    private List<String> mPhotos = new ArrayList<>();

    public static final String PATH = "path";


    /**
     * The cast requires a Serializable list; the ArrayList passed by EnlargePhotoActivity is one,
     * and getStringArrayList reads it back as an ArrayList.
     */
    public static EnlargePhotoFragment getInstance(String path, List<String> photos) {
        EnlargePhotoFragment fragment = new EnlargePhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        bundle.putSerializable(EnlargePhotoActivity.EXTRA_ENLARGE_PHOTO, (Serializable) photos);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        mPhotos =  getArguments().getStringArrayList(EnlargePhotoActivity.EXTRA_ENLARGE_PHOTO);
        String path = getArguments().getString(PATH);

        // Created before the load so the tap listener below can be attached at once, while the
        // bitmap arrives later.
        PhotoViewAttacher mAttacher = new PhotoViewAttacher(ivImage);
        // Asks Glide for a bitmap sized for 480 by 800 rather than waiting for the view's measured
        // size.
        Glide.with(getActivity())
                .asBitmap()
                .load(path)
                .into(new SimpleTarget<Bitmap>(480,800) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivImage.setImageBitmap(resource);
                        // Recomputes the attacher's zoom and bounds for the bitmap just set.
                        mAttacher.update();
                    }

                });

        mAttacher.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Any tap closes the host activity with the toast_out exit animation and no enter
                // animation.
                if(getActivity() instanceof PicturePreviewActivity){
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, R.anim.toast_out);
                }else {
                    getActivity().finish();
                    getActivity().overridePendingTransition(0, R.anim.toast_out);
                }
            }
        });

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_enlager_photo;
    }
}
