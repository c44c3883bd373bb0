/*
 * Drives the master onboarding screen. It loads any existing application, the industry list and
 * the scope list through GreatJoinPresenter, lets the user pick an industry, tick scopes and
 * choose or record a video, then validates the form and submits it. getMaster fills the form, and
 * its status picks one of four layouts via setType, so the same screen shows the pending, failed
 * or editable state. The fields employ_id, scope_id and path are written by the server load, the
 * pickers and the video result, and submit sends whichever values were written last. The submit
 * result comes back to this activity's own getSucc and getError.
 */
package com.ixvera.inhere.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.IndustryBean;
import com.ixvera.inhere.mine.bean.MastrBean;
import com.ixvera.inhere.mine.bean.ScopeBean;
import com.ixvera.inhere.mine.bean.TypeBean;
import com.ixvera.inhere.mine.dialog.GoodDialog;
import com.ixvera.inhere.mine.dialog.SelectVideoTypeDialog;
import com.ixvera.inhere.mine.presenter.GreatJoinPresenter;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CommonBack<BaseResponse> so it can pass itself as the callback of the submit request.
 */
public class MasterJoinActivity extends BaseActivity implements CommonBack<BaseResponse> {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.edt_nick_name)
    EditText edtNickName;
    @BindView(R.id.edt_age)
    EditText edtAge;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_introduce)
    EditText edtIntroduce;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.nsv_submit)
    NestedScrollView nsvSubmit;
    @BindView(R.id.cl_fail)
    ConstraintLayout clFail;
    @BindView(R.id.cl_ing)
    ConstraintLayout clIng;
    private GreatJoinPresenter mPresenter;
    /**
     * Backing list for the industry picker, filled in getEmploy and indexed by the wheel position
     * in onOptionsSelect.
     */
    private List<IndustryBean> industryDatas = new ArrayList<>();
    private OptionsPickerView industryOpt;
    /**
     * Scope options handed to goodDialog each time it opens; until getScope succeeds it is empty,
     * and the dialog then gets an empty list.
     */
    private List<ScopeBean> mScopeBean = new ArrayList<>();
    private GoodDialog goodDialog;
    /**
     * Selected industry id sent with submit; it starts at 0 and is set by getMaster or by the
     * industry picker.
     */
    private int employ_id;
    /**
     * Comma-joined ids of the ticked scopes, rebuilt by the GoodDialog callback or copied from
     * getMaster; null until one of them runs.
     */
    private String scope_id;
    private List<LocalMedia> mSelectVideo = new ArrayList<>();
    /**
     * Video location sent with submit: the server URL from getMaster, or a local path chosen in
     * onActivityResult; submit refuses to run while it is empty.
     */
    private String path;
    private MastrBean bean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_master_join;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("大师入驻");
        // The presenter must exist before initView and the three loads below, which all go through
        // it.
        mPresenter = new GreatJoinPresenter(mActivity);
        initView();
        getMaster();
        getEmploy();
        getScope();
    }

    @OnClick({R.id.iv_video, R.id.llyt_type, R.id.llyt_good, R.id.tv_submit, R.id.tv_modify})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_video) {
            KeyboardUtils.hideSoftInput(this);
            new SelectVideoTypeDialog(mActivity, new SelectVideoTypeDialog.setClick() {
                @Override
                public void onClickListener(SelectVideoTypeDialog.SelectType type) {
                    // Album opens the gallery and any other choice records with the camera; both
                    // return through onActivityResult with request code 110.
                    if (type.equals(SelectVideoTypeDialog.SelectType.Album)) {
                        showVideoSelect();
                    } else {
                        showVideoCamera();
                    }
                }
            }).show();
        } else if (id == R.id.llyt_type) {
            KeyboardUtils.hideSoftInput(this);
            // industryOpt is only built once getEmploy returns a non-empty list, so until then
            // this tap does nothing.
            if (industryOpt != null) {
                industryOpt.show();
            }
        } else if (id == R.id.llyt_good) {
            KeyboardUtils.hideSoftInput(this);
            if (goodDialog != null) {
                // The list is handed over on every open because mScopeBean may be filled after
                // initView created the dialog.
                goodDialog.setList(mScopeBean);
                goodDialog.show();
            }
        } else if (id == R.id.tv_submit) {
            submit();
        } else if (id == R.id.tv_modify) {
            // Value 3 falls into setType's last branch, which shows the form with its submit
            // button visible so the user can edit and send again.
            setType(3);
        }
    }

    private void initView() {
        // The dialog is created once; its callback rebuilds both the label and scope_id from
        // scratch on each confirm.
        goodDialog = new GoodDialog(mActivity, new GoodDialog.setClick() {
            @Override
            public void onClickListener(List<TypeBean> list) {
                String label = "";
                scope_id = "";
                // Each ticked item adds a separator before itself. For example, ticked A (aid 3)
                // and B (aid 5) give label "、A、B" and scope_id ",3,5".
                for (TypeBean bean : list) {
                    if (bean.isCheck()) {
                        label += "、" + bean.getName();
                        scope_id += "," + bean.getAid();
                    }
                }
                // Drops the single leading "、", so the example label becomes "A、B"; with nothing
                // ticked the label stays empty and tvGood is cleared.
                if (label.length() > 1) {
                    label = label.substring(1);
                }
                tvGood.setText(label);
            }
        });
    }

    private void submit() {
        // The fields are read as typed, without trimming.
        String nickName = edtNickName.getText().toString();
        String age = edtAge.getText().toString();
        String mobile = edtMobile.getText().toString();
        String introduce = edtIntroduce.getText().toString();

        // Checks run in field order and stop at the first empty field, using that field's hint as
        // the toast text; the introduction is never required.
        if (TextUtils.isEmpty(nickName)) {
            toast(edtNickName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(age)) {
            toast(edtAge.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            toast(edtMobile.getHint().toString());
            return;
        }
        // The video is required; path is set either by getMaster or by onActivityResult.
        if (StringUtils.isEmpty(path)) {
            toast("请添加认证视频");
            return;
        }
        // Industry and scopes are not checked here; employ_id and scope_id are sent as they stand,
        // and the outcome returns to getSucc or getError below.
        mPresenter.submit(nickName, age, mobile, introduce, path, employ_id, scope_id, this);
    }

    /**
     * 0: under review, 1: submitted, 2: review failed, otherwise editable form
     */
    private void setType(int type) {
        // Each branch makes exactly one of the three containers visible; the submit button is only
        // changed in the two form branches, so layouts 0 and 2 leave it as it was.
        if (type == 0) {
            nsvSubmit.setVisibility(View.GONE);
            clIng.setVisibility(View.VISIBLE);
            clFail.setVisibility(View.GONE);
            initTitle("平台审核中");
        } else if (type == 1) {
            nsvSubmit.setVisibility(View.VISIBLE);
            clIng.setVisibility(View.GONE);
            clFail.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the button's space, so the submitted form keeps its
            // layout while this button cannot be pressed.
            tvSubmit.setVisibility(View.INVISIBLE);
            initTitle("大师入驻");
        } else if(type==2){
            nsvSubmit.setVisibility(View.GONE);
            clIng.setVisibility(View.GONE);
            clFail.setVisibility(View.VISIBLE);
            initTitle("审核失败");

        }else {
            nsvSubmit.setVisibility(View.VISIBLE);
            clIng.setVisibility(View.GONE);
            clFail.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
            initTitle("大师入驻");
        }
    }

    private void getMaster() {
        mPresenter.getMaster(new CommonBack<MastrBean>() {
            @Override
            public void getSucc(MastrBean data) {
                // A null result leaves the form empty and in its starting layout.
                if (data != null) {
                    bean=data;
                    // A loaded video URL counts as a valid path, so a loaded application can be
                    // sent again without picking a new video.
                    path = data.getVideo();
                    employ_id = data.getEmploy_id();
                    scope_id = data.getScope_id() + "";
                    edtNickName.setText(data.getName());
                    edtAge.setText(data.getAge() + "");
                    edtMobile.setText(data.getMobile());
                    edtIntroduce.setText(data.getIntroduction());
                    // The thumbnail comes from the same URL as path, drawn with corner radius 4.
                    ImageLoader.displayRound(mActivity, ivVideo, data.getVideo(), 4);
                    tvType.setText(data.getEmploy_id_text() + "");
                    if (data.getScope_id_text() != null) {
                        String names = "";
                        // Joins the scope names with ",": ["A","B","C"] becomes "A,B,C", unlike
                        // the "、" separator used by the dialog callback.
                        for (int i = 0; i < data.getScope_id_text().size(); i++) {
                            if (i == 0) {
                                names = data.getScope_id_text().get(i);
                                continue;
                            }
                            names = names + "," + data.getScope_id_text().get(i);
                        }
                        tvGood.setText(names + "");
                    }
                    // Status is applied last, after every field is filled; its value selects one
                    // of setType's branches.
                    setType(data.getStatus());
                }
            }

            @Override
            public void getError(int code, String error) {

            }
        });
    }

    private void getEmploy() {
        mPresenter.getEmploy(new CommonBack<List<IndustryBean>>() {
            @Override
            public void getSucc(List<IndustryBean> data) {
                // A null or empty list leaves industryOpt null, which keeps the type row inert.
                if (data != null && data.size() > 0) {
                    industryOpt = new OptionsPickerBuilder(MasterJoinActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 indexes industryDatas, the same list given to setPicker
                            // below, so the shown name and the stored id come from the same entry.
                            tvType.setText(industryDatas.get(options1).getName());
                            employ_id = industryDatas.get(options1).getId();
                        }
                    }).setLayoutRes(R.layout.pickerview_custom_industry, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            TextView tv_finish = v.findViewById(R.id.tv_finish);
                            tv_finish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // returnData passes the current wheel selection to the select
                                    // listener above before the picker closes; cancel only closes
                                    // it.
                                    industryOpt.returnData();
                                    industryOpt.dismiss();
                                }
                            });
                            TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View viewroot) {
                                    industryOpt.dismiss();
                                }
                            });
                        }
                    })
                            .setDividerColor(ColorUtils.getColor(R.color.transparent))
                            .build();
                    // addAll appends, and getEmploy is called only once from initViewsAndEvents,
                    // so there are no duplicates.
                    industryDatas.addAll(data);
                    industryOpt.setPicker(industryDatas);
                }
            }

            @Override
            public void getError(int code, String error) {

            }
        });
    }

    private void getScope() {
        mPresenter.getScope(new CommonBack<List<ScopeBean>>() {
            @Override
            public void getSucc(List<ScopeBean> data) {
                // Stored for goodDialog, which receives the list only when the scope row is
                // tapped.
                if (data != null && data.size() > 0) {
                    mScopeBean.addAll(data);
                }
            }

            @Override
            public void getError(int code, String error) {

            }
        });
    }

    /**
     * 选择视频
     */
    private void showVideoSelect() {
        // Single-selection gallery picker limited to videos; request code 110 is shared with
        // showVideoCamera.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .showCropGrid(false)
                .circleDimmedLayer(true)
                .isDragFrame(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .isCamera(false)
                .isPreviewEggs(true)
                .forResult(110);
    }

    /**
     * 摄像头录制视频
     */
    private void showVideoCamera() {
        // Uses the same request code 110, so onActivityResult handles both sources in one branch.
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(110);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results keep the previous path and preview.
        if (resultCode == RESULT_OK) {
            if (requestCode == 110) {
                mSelectVideo = PictureSelector.obtainMultipleResult(data);
                if (mSelectVideo.size() > 0) {
                    // Only the first item is used: cut but uncompressed takes the cut path, any
                    // compressed item takes the compressed path, otherwise the original path.
                    if (mSelectVideo.get(0).isCut() && !mSelectVideo.get(0).isCompressed()) {
                        //裁剪过
                        path = mSelectVideo.get(0).getCutPath();
                    } else if (mSelectVideo.get(0).isCompressed() || mSelectVideo.get(0).isCut() && mSelectVideo.get(0).isCompressed()) {
                        //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = mSelectVideo.get(0).getCompressPath();
                    } else {
                        //原图地址
                        path = mSelectVideo.get(0).getPath();
                    }
                    // The new local path replaces any server URL that getMaster loaded, and the
                    // preview shows it.
                    ImageLoader.displayRound(mActivity, ivVideo, path, 4);
                }
            }
        }
    }

    @Override
    public void getSucc(BaseResponse data) {
        // Code 1 switches to the pending-review layout; the server message is shown for any code,
        // and a null response shows nothing.
        if (data != null) {
            if (data.code == 1) {
             setType(0);
            }
            toast(data.msg);
        }
    }

    @Override
    public void getError(int code, String error) {
        // The form stays as it is after a failure, so the user can send again.
        toast(error);
    }
}
