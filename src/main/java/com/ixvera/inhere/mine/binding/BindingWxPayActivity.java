/*
 * Screen for binding an account under type code 1 with a holder name, a payment QR-code image and
 * a verification code requested for the user's phone. On start it shows the user's mobile, creates
 * the code and binding presenters, and prefills the name and QR image from any existing binding.
 * Tapping the image opens PictureSelector with request code 100, and onActivityResult turns the
 * chosen file into an UpdatePhotoInfo stored in photoInfo and imgUrl. The confirm handler requires
 * both before calling bindAcc with this activity as the result callback.
 */
package com.ixvera.inhere.mine.binding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.ixvera.inhere.mine.R2;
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

/**
 * 微信支付
 */
public class BindingWxPayActivity extends BaseActivity implements CommonBack<BaseResponse> {


    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.iv_addImg)
    ImageView ivAddImg;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.edt_code)
    EditText edtCode;
    @BindView(R2.id.tv_code)
    TextView tvCode;

    //获取验证码
    private MineCodePresenter codePresenter;
    private UpdatePhotoInfo photoInfo;
    private BindingAccPresenter mPresenter;
    private String imgUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binding_wx_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the three click handlers; the view fields stay
        // null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定微信");

        if (tvPhone != null) {
            // The mobile number comes from the user info held by AccountManger.
            tvPhone.setText("绑定的用户手机" + AccountManger.getInstance().getUserInfo().getMobile());
        }
        codePresenter = new MineCodePresenter(mActivity);
        //绑定账号
        mPresenter = new BindingAccPresenter(mActivity);
        // The existing binding's QR-code address is shown and stored in imgUrl, but photoInfo
        // stays null, so confirm still asks for an image to be picked in this session.
        mPresenter.getBoundAcc(1, new CommonBack<BindingAccBean>() {

            @Override
            public void getSucc(BindingAccBean accBean) {
                if (accBean != null) {
                    etName.setText(accBean.getTrue_name());
                    ImageLoader.loadNetImage(BindingWxPayActivity.this, accBean.getQrcode(), ivAddImg);
                    imgUrl = accBean.getQrcode();
                }
            }

            @Override
            public void getError(int code, String error) {

            }

        });

    }

    @OnClick({R2.id.iv_addImg, R2.id.tv_confirm, R2.id.tv_code})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_addImg) { //    选择二维码
            // Single-image gallery with a camera entry, compression on, and crop and GIFs off; the
            // picked file comes back to onActivityResult under request code 100, which must match
            // the case there.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .isGif(false)
                    .minimumCompressSize(100)
                    .isPreviewEggs(true)
                    .isCamera(true)
                    .forResult(100);
        } else if (id == R.id.tv_code) { //获取验证码
            // Requests a code for the phone stored in AccountManger, passing type argument "8";
            // only on success is tvCode handed to a new TimerUtil and started, so a failed request
            // leaves the button unchanged.
            codePresenter.codeRequest(AccountManger.getInstance().getPhone(), "8", new CommonBack<MineCodeResponse>() {

                @Override
                public void getSucc(MineCodeResponse codeResponse) {
                    if (codeResponse != null) {
                        showToast(codeResponse.msg);
                        TimerUtil timerUtil = new TimerUtil(tvCode);
                        timerUtil.timers();
                    }
                }

                @Override
                public void getError(int code, String error) {
                    showToast(error);
                }
            });
        } else if (id == R.id.tv_confirm) {
            // Checks run in this order: name, then picked image, then code; each failure shows a
            // toast and returns before any request.
            String name = etName.getText().toString();
            String code = edtCode.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                toast(etName.getHint().toString());
                return;
            }
            // After a successful pick imgUrl equals photoInfo.localPath, so both conditions hold
            // only once an image has been chosen here.
            if (photoInfo == null || TextUtils.isEmpty(imgUrl)) {
                toast("请选择收款二维码");
                return;
            }
            if (StringUtils.isEmpty(code)) {
                toast("请输入验证码");
                return;
            }
            // Sends type 1 with the local image path and the code; the three trailing empty
            // strings fill the card, opening-bank and bank-name slots used by the bank-card
            // screen.
            mPresenter.bindAcc(1, name, imgUrl, code, "", "", "", this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, leaves the current image and
        // state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    // The loop handles any count; each accepted item overwrites the previous one,
                    // so the last valid image wins.
                    if (obtainMultipleResult != null && obtainMultipleResult.size() != 0) {
                        for (int i = 0; i < obtainMultipleResult.size(); i++) {
                            LocalMedia localMedia = obtainMultipleResult.get(i);
                            UpdatePhotoInfo photoInfo = new UpdatePhotoInfo();
                            // The compressed copy is preferred; otherwise the path depends on the
                            // SDK level: R and above use the real path, Q uses the Android-Q copy
                            // path when present and falls back to the real path, and older levels
                            // use getPath.
                            if (localMedia.isCompressed()) {
                                //压缩后
                                photoInfo.localPath = localMedia.getCompressPath();
                            } else {
                                //原图地址
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    photoInfo.localPath = localMedia.getRealPath();
                                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                    if (!StringUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                        photoInfo.localPath = localMedia.getAndroidQToPath();
                                    } else {
                                        photoInfo.localPath = localMedia.getRealPath();
                                    }
                                } else {
                                    photoInfo.localPath = localMedia.getPath();
                                }
                            }
                            // Size is divided by 1024 and truncated, so 50,000 gives 48 while
                            // anything below 1024, such as 900, gives 0 and is rejected.
                            photoInfo.photoSize = (int) (FileUtil.getInstance().getFileSizeL(mActivity, photoInfo.localPath) / 1024);
                            if (photoInfo.photoSize == 0) {
                                ToastUtils.show(mActivity, "所选图片已损坏");
                                // Returning here keeps the previously stored image and skips any
                                // remaining items.
                                return;
                            }
                            // State is replaced only after the size check passes.
                            this.photoInfo = photoInfo;
                            this.imgUrl = photoInfo.localPath;
                            ImageLoader.loadNetImage(this, photoInfo.localPath, ivAddImg);
                        }
                    }
                    break;
            }

        }
    }


    @Override
    public void getSucc(BaseResponse baseResponse) {
        // Only a non-null response shows its message and closes the screen.
        if (baseResponse != null) {
            toast(baseResponse.msg);
            finish();
        }
    }

    @Override
    public void getError(int code, String error) {
        // The error text is shown and the form stays open for another attempt.
        toast(error);
    }
}
