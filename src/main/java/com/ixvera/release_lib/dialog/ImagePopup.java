/*
 * Bottom sheet offering four actions for adding pictures: camera capture with cropping, picking
 * from the gallery, choosing built-in images through ImageSelectActivity, or cancelling. The
 * requestCode given to a constructor is passed to PictureSelector as the result code, so camera
 * and gallery picks come back to the host Activity under it. Built-in picks come back under
 * requestCode minus 10. number caps how many items may be chosen, and category_id is passed on to
 * the built-in picker. The popup's Context must be an Activity, because both picker methods cast
 * it.
 */
package com.ixvera.release_lib.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.release_lib.R;
import com.ixvera.release_lib.ui.ImageSelectActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lxj.xpopup.core.BottomPopupView;

public class ImagePopup extends BottomPopupView {


    /**
     * Result code reported back to the host. The values 101 and 102 also change picker behaviour
     * in the code below.
     */
    private int requestCode;
    /**
     * Maximum selectable count. Above 1 the gallery uses multiple selection, otherwise single
     * selection.
     */
    private int number;

    private String category_id;
    /**
     * Read only by the gallery, and only when requestCode is 102. The four-argument constructor
     * leaves it true.
     */
    private boolean isCanVideo = true;
    public ImagePopup(Context context, int requestCode, String category_id, int number) {
        super(context);
        this.requestCode = requestCode;
        this.category_id = category_id;
        this.number = number;
    }

    /**
     * Same as the other constructor, but lets the caller turn off video in the gallery.
     */
    public ImagePopup(Context context, boolean isCanVideo ,int requestCode, String category_id, int number) {
        super(context);
        this.isCanVideo = isCanVideo;
        this.requestCode = requestCode;
        this.category_id = category_id;
        this.number = number;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_picture_camera_image;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Camera and gallery launch their picker first and then dismiss the sheet.
        findViewById(R.id.take_pictures).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
                dismiss();

            }
        });
        findViewById(R.id.select_photo).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startAlbum();
                dismiss();

            }
        });
        findViewById(R.id.edit_pictures).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The built-in picker is started from ActivityUtils.getTopActivity() rather than
                // the popup's context.
                dismiss();
                Intent intent = new Intent(ActivityUtils.getTopActivity(), ImageSelectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("category_id", category_id);
                // With requestCode 101 the built-in picker is limited to one image whatever number
                // holds. For example, number 9 still gives maxNum 1.
                bundle.putInt("maxNum", requestCode == 101 ? 1 : number);
                intent.putExtras(bundle);
                // The result code is shifted by 10, for example 102 becomes 92, so built-in
                // results arrive under a different code from the camera and gallery results for
                // the same popup.
                ActivityUtils.getTopActivity().startActivityForResult(intent, requestCode - 10);
            }
        });
        findViewById(R.id.select_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }
    /**
     * 拍照
     */
    private void openCamera() {
        // Camera capture of a single image, cropped to a 400 by 400 output and compressed. The
        // result is delivered to the Activity under requestCode, and the cast fails if the popup
        // was built with a non-Activity context.
        PictureSelector.create((Activity) getContext())
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)//是否剪裁
                .isCompress(true) // 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// 长宽 越小图片加载越快
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .cropImageWideHigh(400, 400)// 裁剪宽高
                .forResult(this.requestCode);
    }

    /**
     * 打开相册
     */
    private void startAlbum() {
        // Videos are offered only when requestCode is 102 and isCanVideo is true; otherwise only
        // images are offered. When number is 1, single mode combined with
        // isSingleDirectReturn(true) returns the picked item on tap, with no confirm step.
        PictureSelector.create((Activity) getContext())
                .openGallery(this.requestCode == 102 && isCanVideo ? PictureMimeType.ofAll() : PictureMimeType.ofImage())//全部
                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .theme(R.style.picture_default_style)
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(number > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .maxSelectNum(number)// 最大图片选择数量 int
                .maxVideoSelectNum(1) // 视频最大选择数量
                .videoMaxSecond(60 * 5)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(5)// 视频最短秒数 int
                .isSingleDirectReturn(true)
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isPreviewVideo(true)//是否预览视频 true or false
                .enablePreviewAudio(false) // 是否预览音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .filterMaxFileSize(1024 * 50) // 设置最大可选图片大小
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false) // 是否裁剪
                .isCompress(true) // 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// 长宽 越小图片加载越快
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .isOpenClickSound(false)// 是否开启点击声音 true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(this.requestCode);
    }

}
