/*
 * Lets the user view and edit a profile: avatar, nickname, sex and birthday, plus a record field
 * the screen only displays. On start it requests user info, and setUserInfo fills the form. The
 * avatar row opens a gallery or camera picker; the cropped image is shown at once and uploaded,
 * and the returned URL is kept in imageHead. Sex comes from a dialog and birthday from a date
 * picker built in initTime. Submit packs the form into a ChangeInfoRequest, and a successful
 * change stores the new user info and closes the screen.
 */
package com.ixvera.inhere.mine;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.UserInfo;
import com.ixvera.inhere.base.http.UploadImagePresenter;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.mine.bean.ChangeInfoRequest;
import com.ixvera.inhere.mine.bean.UserInfoBean;
import com.ixvera.inhere.mine.dialog.AvatarEditDialog;
import com.ixvera.inhere.mine.dialog.SexDialog;
import com.ixvera.inhere.mine.presenter.PersonInfoPresenter;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PersonDetailActivity extends BaseActivity implements PersonInfoPresenter.IChangeInfoView, PersonInfoPresenter.IGetInfoView, UploadImagePresenter.IUploadImageView {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.edt_nick_name)
    EditText edtNickName;
    @BindView(R.id.edt_id_name)
    TextView edtIdName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Replaced by each picker result, and only its first item is used.
     */
    private List<LocalMedia> mSelectImg = new ArrayList<>();

    private PersonInfoPresenter infoPresenter;
    private UploadImagePresenter imagePresenter;

    /**
     * URL of the last uploaded avatar; it stays null until an upload succeeds, and submit sends
     * whatever it holds.
     */
    private String imageHead;
    private String province;
    private String city;
    private String district;


    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        // The date picker is built here, and the birthday row's click calls show on mPvTime, so
        // this must already have run.
        initTime();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_person_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的资料");
        infoPresenter = new PersonInfoPresenter(this, this, this);
        imagePresenter = new UploadImagePresenter(this);
        infoPresenter.getUserInfo(true);
    }

    @OnClick({R.id.edt_nick_name, R.id.llyt_header, R.id.llyt_sex, R.id.llyt_birthday, R.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Tapping the nickname field opens the soft keyboard explicitly.
        if (id == R.id.edt_nick_name) {
            KeyboardUtils.showSoftInput(edtNickName);
        } else if (id == R.id.llyt_header) {
            // Each row that opens a dialog or a picker hides the keyboard first.
            hideKeyboard();
            new AvatarEditDialog(mActivity, new AvatarEditDialog.setClick() {
                @Override
                public void onSelect() {
                    showImgSelect();
                }

                @Override
                public void onCamera() {
                    showImgCamera();
                }
            }).show();
        } else if (id == R.id.llyt_sex) {
            hideKeyboard();
            new SexDialog(mActivity, new SexDialog.setClick() {
                @Override
                public void onClickListener(String sex) {
                    // The dialog's label goes straight into tvSex, and submit maps it back to a
                    // code.
                    tvSex.setText(sex);
                }
            }).show();
        } else if (id == R.id.llyt_birthday) {
            hideKeyboard();
            mPvTime.show();
        } else if (id == R.id.tv_submit) {
            ChangeInfoRequest changeInfoRequest = new ChangeInfoRequest();
            changeInfoRequest.setImgHeader(imageHead);
            changeInfoRequest.setNickName(edtNickName.getText().toString());
            // Maps the label to a code: "保密" gives 0, "男" gives 1, and any other text, "女"
            // included, gives 2.
            if ("保密".equals(tvSex.getText().toString())) {
                changeInfoRequest.setSex("0");
            } else if ("男".equals(tvSex.getText().toString())) {
                changeInfoRequest.setSex("1");
            } else {
                changeInfoRequest.setSex("2");
            }
            // Birthday is sent as the shown text, either in the picker's yyyy-MM-dd form or as
            // loaded from the server.
            changeInfoRequest.setBirthday(tvBirthday.getText().toString());
            infoPresenter.changeUpdate(changeInfoRequest);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);//强制隐藏键盘
        // Any window token from this window is enough, and the nickname field's is used.
        imm.hideSoftInputFromWindow(edtNickName.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers pass request code 1110 to forResult, so this one branch handles gallery and
        // camera alike.
        if (resultCode == RESULT_OK && requestCode == 1110) {
            // 图片、视频、音频选择结果回调
            mSelectImg = PictureSelector.obtainMultipleResult(data);
            if (mSelectImg.size()>0) {
                String path;
                // Chooses the path of the first image: cropped but not compressed uses the crop
                // path, compressed (cropped or not) uses the compress path, and otherwise the
                // original path. For example, a cropped, uncompressed photo is shown and uploaded
                // from its crop path.
                if (mSelectImg.get(0).isCut() && !mSelectImg.get(0).isCompressed()) {
                    path = mSelectImg.get(0).getCutPath();
                } else if (mSelectImg.get(0).isCompressed() || (mSelectImg.get(0).isCut() && mSelectImg.get(0).isCompressed())) {
                    path = mSelectImg.get(0).getCompressPath();
                } else {
                    path = mSelectImg.get(0).getPath();
                }
                // The new avatar shows locally before the upload finishes; imageHead is set only
                // in uploadSucc.
                ImageLoader.displayCircle(mActivity, ivHeader, path);
                imagePresenter.upload(Arrays.asList(path));
            }
        }
    }

    @Override
    protected void setStatusBarView() {
        super.setStatusBarView();
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    private TimePickerView mPvTime;

    /**
     * 选择时间
     */
    private void initTime() {
        // The range starts at the year, month and day set below and ends at the current time,
        // which is also the picker's first selection.
        Calendar startDate = Calendar.getInstance();
        int year = 1950;
        int month = Calendar.JANUARY;
        int date = 1;
        startDate.set(Calendar.YEAR, year);
        startDate.set(Calendar.MONTH, month);
        startDate.set(Calendar.DATE, date);

        // Only the year, month and day wheels are shown, and the custom layout supplies its own
        // finish and cancel buttons.
        Calendar endDate = Calendar.getInstance();

        //时间选择器 ，自定义布局
        mPvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The default-locale pattern pads month and day, so month 5 and day 3 read 05 and
                // 03.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                tvBirthday.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(endDate)
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setLabel("年", "月", "日", "", "", "")
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData delivers the wheel selection to onTimeSelect before
                                // the picker closes; cancel only dismisses.
                                mPvTime.returnData();
                                mPvTime.dismiss();
                            }
                        });
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPvTime.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(getResources().getColor(R.color.color_FFFFFF)).build();

    }

    /**
     * 设置个人信息
     */
    private void setUserInfo(UserInfoBean data) {
        // A null bean or body leaves the form as it was laid out.
        if (data!=null && data.getData()!=null) {
            ImageLoader.displayCircle(this, ivHeader, data.data.getAvatar(), R.mipmap.ava_default);
            edtNickName.setText(data.data.getUsername());
            edtIdName.setText(data.data.getUser_record());
            // Sex code 0 shows "保密", 1 shows "男", and any other value, null included, shows "女".
            if ("0".equals(data.data.getSex())) {
                tvSex.setText("保密");
            } else if ("1".equals(data.data.getSex())) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
            // A null birthday (none set) shows and sends empty text.
            tvBirthday.setText(data.data.getBirthday());
        }
    }

    /**
     * 选择照片
     */
    private void showImgSelect() {

        // Picks a single gallery image with a square, circle-masked crop, and the result returns
        // to onActivityResult under 1110.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)   // 否显示拍照按钮
                .isZoomAnim(true)
                .isGif(false)// 是否显示gif图片
                .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .circleDimmedLayer(true)// 是否圆形裁剪
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(1110);//结果回调onActivityResult code
    }

    /**
     * 拍照
     */
    private void showImgCamera() {
        // Uses the same crop settings as the gallery path but opens the camera directly.
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)   // 否显示拍照按钮
                .isZoomAnim(true)
                .isGif(false)// 是否显示gif图片
                .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 比例 如果裁剪框不是正方形则用这个
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .circleDimmedLayer(true)// 是否圆形裁剪
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(1110);//结果回调onActivityResult code
    }

    /**************************************          回调方法            *************************************************/
    @Override
    public void changeSuccess(BaseBean<UserInfo> userInfoBaseBean) {
        // An unsuccessful response returns early, so the screen stays open with the form as
        // edited.
        if (!userInfoBaseBean.isSucc(true)) {
            return;
        }
        ToastUtils.show(mActivity, "修改成功");

        // The returned info is stored in AccountManger before the screen closes.
        AccountManger.getInstance().setUserInfo(userInfoBaseBean.getData());
        finish();
    }


    @Override
    public void infoSuccess(UserInfoBean result) {
        setUserInfo(result);
    }

    @Override
    public void uploadSucc(BaseBean<List<String>> listBaseBean) {
        // Only the first returned URL is kept, which matches the single image that was uploaded.
        if (listBaseBean!=null && listBaseBean.getData()!=null && !listBaseBean.getData().isEmpty()) {
            imageHead = listBaseBean.getData().get(0);
        }
    }
}
