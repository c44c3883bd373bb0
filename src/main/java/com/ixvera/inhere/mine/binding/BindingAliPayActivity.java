/*
 * Screen for binding a receiving account. It shows the user's phone, loads any existing binding to
 * prefill the name and QR image, requests a verification code, lets the user pick a QR image from
 * the gallery or camera, and submits the name, image and code. Two presenters split the work: one
 * sends codes, the other reads and saves the binding. imgUrl is shared state, set both by the
 * prefill callback and by the image picker, and its value is what the confirm step sends. The
 * activity is itself the callback for the save, closing on success and showing a toast on error.
 */
package com.ixvera.inhere.mine.binding;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.FileUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.bean.BindingAccBean;
import com.ixvera.inhere.mine.bean.MineCodeResponse;
import com.ixvera.inhere.mine.presenter.BindingAccPresenter;
import com.ixvera.inhere.mine.presenter.MineCodePresenter;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class BindingAliPayActivity extends BaseActivity implements CommonBack<BaseResponse> {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_addImg)
    ImageView ivAddImg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;


    /**
     * Set only after a picked image passes the size check. Confirm requires it, so a prefilled
     * image alone does not allow submitting.
     */
    private UpdatePhotoInfo photoInfo;//图片
    private MineCodePresenter codePresenter;
    private BindingAccPresenter mPresenter;
    /**
     * Holds either the server image address from getBoundAcc or the local path of a picked image,
     * whichever was set last. This is the value bindAcc sends.
     */
    private String imgUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_ali_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定支付宝");
        if (tvPhone != null) {
            tvPhone.setText("绑定的用户手机" + AccountManger.getInstance().getUserInfo().getMobile());
        }
        // Both presenters must exist before any click arrives, because onClick uses them without a
        // null check.
        codePresenter = new MineCodePresenter(mActivity);
        mPresenter = new BindingAccPresenter(mActivity);
        // The first argument, 2, is the same value bindAcc receives below, so the read and the
        // save refer to the same kind of binding.
        mPresenter.getBoundAcc(2, new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean data) {
                // A null result leaves the form empty. Otherwise the name and image are prefilled,
                // and imgUrl becomes the server address.
                if (data != null) {
                    etName.setText(data.getTrue_name());
                    ImageLoader.loadNetImage(BindingAliPayActivity.this, data.getQrcode(), ivAddImg);
                    imgUrl=data.getQrcode();
                }
            }

            @Override
            public void getError(int code, String error) {

            }
        });
    }

    @OnClick({R.id.iv_addImg, R.id.tv_code, R.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_code) {
            // Requests a code for the stored phone with the fixed type string "8". On success the
            // server message is shown, and tvCode is handed to a new TimerUtil that is started.
            codePresenter.codeRequest(AccountManger.getInstance().getPhone(), "8", new CommonBack<MineCodeResponse>() {
                @Override
                public void getSucc(MineCodeResponse data) {
                    if (data != null) {
                        showToast(data.msg);
                        TimerUtil timerUtil = new TimerUtil(tvCode);
                        timerUtil.timers();
                    }
                }

                @Override
                public void getError(int code, String error) {
                    showToast(error);
                }
            });
        } else if (id == R.id.iv_addImg) {
            //初始化照片选择器
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())//只选图片
                    .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.SINGLE)// 单选
                    .isCamera(true)// 显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击缩放效果
                    .isEnableCrop(false)// 不裁剪
                    .isCompress(true)// 压缩
                    .isGif(false)// 不显示gif图片
                    .minimumCompressSize(100)// 最小压缩大小(kb)
                    .isPreviewEggs(true)// 预览时增强左右滑动体验
                    .isCamera(true)// 显示拍照按钮
                    .forResult(100);
        } else if (id == R.id.tv_confirm) {
            // The name is read untrimmed while the code is trimmed, so a name of only spaces
            // passes the empty check below.
            String nameInfo = etName.getText().toString();
            String codeInfo = edtCode.getText().toString().trim();
            // The toast shows the field's own hint text, so the message follows whatever hint the
            // layout sets.
            if (TextUtils.isEmpty(nameInfo)) {
                toast(etName.getHint().toString());
            } else if (photoInfo == null || TextUtils.isEmpty(imgUrl)) {
                // Both a picked image and a non-empty imgUrl are required. After a prefill with no
                // new pick, photoInfo is still null, so this toast appears.
                toast("请选择收款二维码");
            } else {
                // The code is not checked for emptiness before sending. The three empty strings
                // fill argument slots this form does not use, and the result arrives in this
                // activity's getSucc or getError.
                mPresenter.bindAcc(2, nameInfo, imgUrl, codeInfo,"","","", this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100, the code passed to forResult above, is
        // handled. Other results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                //选择图片
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // An empty selection returns early, so any earlier pick and imgUrl stay as they
                // were.
                if (result == null || result.size() == 0) {
                    return;
                }
                // Each valid item overwrites photoInfo and imgUrl, so with several results the
                // last valid one wins. A zero-size item stops the loop early.
                for (int i = 0; i < result.size(); i++) {
                    LocalMedia localMedia = result.get(i);
                    UpdatePhotoInfo info = new UpdatePhotoInfo();

                    //通过isCompressed()判断是否压缩
                    if (localMedia.isCompressed()) {
                        info.localPath = localMedia.getCompressPath();
                    } else {
                        //未压缩,按系统版本取原图路径
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            info.localPath = localMedia.getRealPath();
                        } else {
                            // On Android 10 (Q) the copied path from getAndroidQToPath is
                            // preferred, with the real path as the fallback when it is empty.
                            // Older versions use getPath.
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                // AndroidQ 特有的
                                if (!StringUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                    info.localPath = localMedia.getAndroidQToPath();
                                } else {
                                    info.localPath = localMedia.getRealPath();
                                }
                            } else {
                                info.localPath = localMedia.getPath();
                            }
                        }
                    }
                    // Integer division truncates, so a size of 1500 gives 1 while anything below
                    // 1024 gives 0 and is rejected below.
                    info.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, info.localPath) / 1024);//换算到kb

                    if (info.photoSize == 0) {
                        //大小为0视为图片已损坏
                        ToastUtils.show(mActivity, "所选图片已损坏");
                        // Returning here leaves photoInfo and imgUrl unchanged, so a previous
                        // valid pick is still what confirm would send.
                        return;
                    } else {
                        photoInfo = info;
                        imgUrl = info.localPath;
                        // The local path is given to the same loader used for server images, which
                        // shows a preview of the pick in place of the old image.
                        ImageLoader.loadNetImage(this, info.localPath, ivAddImg);
                    }
                }
            }
        }
    }

    @Override
    public void getSucc(BaseResponse data) {
        if (data != null) {
            toast(data.msg);
            finish();
        }
    }

    @Override
    public void getError(int code, String error) {
        toast(error);
    }
}
