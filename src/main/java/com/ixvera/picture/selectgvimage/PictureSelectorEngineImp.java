/*
 * Supplies PictureSelector with the shared Glide engine and a result listener whose methods do
 * nothing.
 */
package com.ixvera.picture.selectgvimage;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * AppApplication 交给 PictureSelector 的引擎：Glide 加载图片。
 * 本应用的选择结果都走 onActivityResult，这里的回调不做事。
 */
public class PictureSelectorEngineImp implements PictureSelectorEngine {

    @Override
    public ImageEngine createEngine() {
        return GlideEngine.createGlideEngine();
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        // A new empty listener is created on each call, and results and cancellations passed to it
        // are ignored.
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
