/*
 * Drives a publish form where the user picks a type, an optional cover, text or content images or
 * one video, tags and a place, and confirm then uploads the media and posts the record. Pickers
 * report back through onActivityResult by request code and fill the fields that createDynamic
 * later reads. createDynamic is re-entered after each upload finishes: the isUpCover and isUpImg
 * flags record which stage is done, uploadSucc and the Qiniu completion handler set them and call
 * back in, and the create request is posted only once both are set. A successful post clears the
 * form and posts a GoHomeEvent.
 */
package com.ixvera.release_lib.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.inhere.base.BaseFragment;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.TagBean;
import com.ixvera.inhere.base.bean.TypeBean;
import com.ixvera.inhere.base.event.GoHomeEvent;
import com.ixvera.inhere.base.http.UploadImagePresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.picture.selectgvimage.CustomSelectImageView;
import com.ixvera.release_lib.R;
import com.ixvera.release_lib.R2;
import com.ixvera.release_lib.ReleaseRequestApi;
import com.ixvera.release_lib.adapter.ReleaseTagAdapter;
import com.ixvera.release_lib.bean.ReleaseBean;
import com.ixvera.release_lib.bean.TokenBean;
import com.ixvera.release_lib.dialog.ImagePopup;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布
 */
public class ReleaseFragment extends BaseFragment implements UploadImagePresenter.IUploadImageView {


    @BindView(R2.id.v_bar)
    View vBar;
    @BindView(R2.id.iv_select)
    CustomSelectImageView ivSelect;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.iv_selectImg)
    CustomSelectImageView ivSelectImg;
    @BindView(R2.id.tv_location)
    TextView tvLocation;
    @BindView(R2.id.rv_tag)
    RecyclerView rvTag;

    /**
     * Reports image uploads back through uploadSucc, which is what advances the cover and image
     * stages of createDynamic.
     */
    private UploadImagePresenter imagePresenter;
    private List<TypeBean> typeList = new ArrayList<>();
    /**
     * Null until a type is picked from the picker; confirm refuses to go on while it is null, and
     * clearData sets it back.
     */
    private TypeBean typeBean = null;
    /**
     * Holds only the tags flagged as selected in the last tag picker result; their ids are joined
     * into label_ids.
     */
    private ArrayList<TagBean> selectTag = new ArrayList<>();
    private OptionsPickerView mTypePvOptions;
    private PoiItem poiItem;
    private ReleaseTagAdapter releaseTagAdapter;
    /**
     * True once cover URLs are stored or no cover was picked; a new cover pick (101 or 91), any
     * reply to the create request, and clearData set it back to false.
     */
    private boolean isUpCover = false;
    /**
     * True once content image URLs or the video URL are stored; a new content pick (102 or 92),
     * any reply to the create request, and clearData set it back to false.
     */
    private boolean isUpImg = false;
    /**
     * Filled by upload replies; null means nothing has been uploaded for that stage and it is sent
     * as an empty string.
     */
    private List<String> selectCoverImgUrl;
    private List<String> selectImgUrl;
    private UploadManager uploadManager;
    /**
     * The video path and token are kept here so the 10086 branch of onActivityResult can resume
     * the upload after the user grants file access.
     */
    private String path;
    private TokenBean.QiniuBean uploadToken;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_release;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        imagePresenter = new UploadImagePresenter(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vBar.getLayoutParams();
        // Sizes the spacer to the status bar height so the form starts below the status bar.
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        vBar.setLayoutParams(layoutParams);

        // These request codes are matched in onActivityResult to tell the cover result apart from
        // the content result.
        ivSelect.setRequestCode(101);
        ivSelectImg.setRequestCode(102);
        ivSelectImg.setOnAddClick(new CustomSelectImageView.OnAddClick() {
            @Override
            public void onAddClick() {
                XPopup.Builder builder = new XPopup.Builder(getContext());
                ImagePopup popup = null;
                // The boolean is true only when nothing has been picked yet, and the last argument
                // is the number of free slots: a maximum of 9 with 4 picked gives 5.
                if (ivSelectImg.getLocalMedias() == null || ivSelectImg.getLocalMedias().size() == 0) {
                    popup = new ImagePopup(getContext(), true, 102, typeBean == null ? "" : typeBean.getId(), ivSelectImg.getMaxPhoto() - ivSelectImg.getSelectsImageList().size());
                } else {
                    popup = new ImagePopup(getContext(), false, 102, typeBean == null ? "" : typeBean.getId(), ivSelectImg.getMaxPhoto() - ivSelectImg.getSelectsImageList().size());
                }
                builder.asCustom(popup).show();
            }
        });
        ivSelect.setOnAddClick(new CustomSelectImageView.OnAddClick() {
            @Override
            public void onAddClick() {
                XPopup.Builder builder = new XPopup.Builder(getContext());
                // The cover popup always allows a single pick.
                builder.asCustom(new ImagePopup(getContext(), 101, typeBean == null ? "" : typeBean.getId(), 1)).show();
            }
        });

        rvTag.setAdapter(releaseTagAdapter = new ReleaseTagAdapter());
        // A placeholder tag fills the list while no tag is chosen; clearData and the 103 branch
        // restore it when the list is empty.
        releaseTagAdapter.addData(new TagBean("选择标签"));
        releaseTagAdapter.notifyDataSetChanged();
        // Tapping any item, the placeholder included, opens the tag picker with the current type,
        // which may be null, under request 103.
        releaseTagAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", typeBean);
            openActivityForResult(SelectTagActivity.class, bundle, 103);
        });

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @OnClick({R2.id.et_input, R2.id.tv_type, R2.id.ll_location, R2.id.tv_confirm})
    public void onClick(View view) {
        // Taps that ClickUtil.canClick refuses are dropped, so quick repeats do not start a second
        // fetch or post.
        if (!ClickUtil.canClick()) {
            return;
        }
        int id = view.getId();
        if (id != R.id.et_input) {
            KeyboardUtils.hideSoftInput(view); //隐藏键盘
        }
        if (id == R.id.tv_type) {
            getTypeList();
        } else if (id == R.id.ll_location) {
            openActivityForResult(SelectLocationActivity.class, 104);
        } else if (id == R.id.tv_confirm) {
            // Checks run in the order type, then text or images, then location; the first one
            // missing shows a toast and stops.
            if (typeBean == null) {
                toast("请选择类型");
                return;
            }
            if (TextUtils.isEmpty(etInput.getText().toString()) && ivSelectImg.getSelectsImageList().isEmpty()) {
                toast("选择图片或" + etInput.getHint().toString());
                return;
            }
            if (poiItem == null) {
                toast("请选择定位");
                return;
            }
            createDynamic();

        } else if (id == R.id.et_input) {
            KeyboardUtils.showSoftInput(etInput);
        }
    }

    private void createDynamic() {
        // An empty cover counts as a finished stage, so the flow goes straight to the content
        // images.
        if (ivSelect.getSelectsImageList().isEmpty()) {
            isUpCover = true;
        }

        // Progress is shown again on every pass and is hidden only on a failure or on the final
        // reply.
        showProgress();
        if (!isUpCover) {
            imagePresenter.upload(ivSelect.getSelectsImageList());
            return;
        } else {
            if (!isUpImg) {
                // The video route is taken only when the first picked media's MIME type contains
                // "video"; then only the first path goes to Qiniu, and everything else goes
                // through the presenter.
                if (ivSelectImg.getLocalMedias() == null || ivSelectImg.getLocalMedias().size() <= 0 || !ivSelectImg.getLocalMedias().get(0).getMimeType().contains("video")) {
                    imagePresenter.upload(ivSelectImg.getSelectsImageList());
                } else {
                    getToken(ivSelectImg.getSelectsImageList().get(0));
                }
                return;
            }
        }

        // Each URL gets a leading comma and the first character is then dropped: ["a","b"] becomes
        // ",a,b" and then "a,b", while an empty list stays "".
        String coverUrls = "";
        if (selectCoverImgUrl != null) {
            for (String url : selectCoverImgUrl) {
                coverUrls += "," + url;
            }
            if (coverUrls.length() > 0)
                coverUrls = coverUrls.substring(1);
        }

        String imageUrls = "";
        if (selectImgUrl != null) {
            for (String url : selectImgUrl) {
                imageUrls += "," + url;
            }
            if (imageUrls.length() > 0)
                imageUrls = imageUrls.substring(1);
        }

        // Tag ids are joined the same way; with no tags selected, label_ids is "".
        String selectTagId = "";
        if (selectTag != null) {
            for (TagBean tag : selectTag) {
                selectTagId += "," + tag.getId();
            }
            if (selectTagId.length() > 0) {
                selectTagId = selectTagId.substring(1);
            }
        }

        // The address is sent as city plus title, matching the location label, and the detail is
        // province, city, district and snippet run together.
        ProRequest.get(getActivity())
                .setUrl(ReleaseRequestApi.getUrl("/api/dynamic/create_dynamic"))
                .addParam("image", coverUrls)
                .addParam("images", imageUrls)
                .addParam("content", etInput.getText().toString())
                .addParam("category_id", typeBean == null ? null : typeBean.getId())
                .addParam("label_ids", selectTagId)
                .addParam("address", poiItem.getCityName() + " " + poiItem.getTitle())
                .addParam("longitude", poiItem.getLatLonPoint().getLongitude())
                .addParam("latitude", poiItem.getLatLonPoint().getLatitude())
                .addParam("address_detail", poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet())
                .build()
                .postAsync(true, new ICallback<BaseBean<ReleaseBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ReleaseBean> data) {
                        // The flags are reset on any reply, so after a refused reply the next
                        // confirm uploads again; onFail leaves them set, so a retry posts the URLs
                        // already uploaded.
                        isUpImg = false;
                        isUpCover = false;
                        hideProgress();
                        if (data != null && data.isSucc(true)) {
                            toast(data.getMsg());
                            Bundle bundle = new Bundle();
                            bundle.putString("list_id", data.getData().getId());
                            ReleaseFragment.this.openActivity(ReleaseDaySelectActivity.class, bundle);
                            clearData();
                            // The GoHomeEvent is posted 200 ms after the next screen is opened.
                            new Handler().postDelayed(() -> EventBus.getDefault().post(new GoHomeEvent()), 200);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgress();
                    }
                });
    }

    private void getToken(String path) {
        ProRequest.get(getActivity())
                .setUrl(ReleaseRequestApi.getUrl("/api/common/commonality"))
                .build()
                .postAsync(true, new ICallback<BaseBean<TokenBean>>() {
                    @Override
                    public void onSuccess(BaseBean<TokenBean> data) {
                        // The path is stored before the reply is checked, so the permission branch
                        // can reuse it later.
                        ReleaseFragment.this.path = path;
                        if (data != null && data.isSucc(true)) {
                            uploadToken = data.getData().getQiniu();
                            // On Android 11 and up without all-files access, progress stops and
                            // the user is sent to settings; no upload starts here, and the 10086
                            // branch resumes it using the stored path and token.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                                hideProgress();
                                new AlertDialog.Builder(getActivity())
                                        .setMessage("本程序需要您同意允许访问所有文件权限")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                                startActivity(intent);
                                            }
                                        })
                                        .show();
                            } else upload(path, data.getData().getQiniu());
                        } else {
                            hideProgress();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideProgress();
                    }
                });
    }


    /**
     * Resets every field that the confirm path reads and both stage flags, so the next publish
     * starts again at the cover stage.
     */
    private void clearData() {
        ivSelect.clearAll();
        ivSelectImg.clearAll();
        tvType.setText("");
        etInput.setText("");
        releaseTagAdapter.clearData();
        tvLocation.setText("");
        typeBean = null;
        selectTag.clear();
        poiItem = null;
        isUpCover = false;
        isUpImg = false;
        selectImgUrl = null;
        selectCoverImgUrl = null;

        releaseTagAdapter.addData(new TagBean("选择标签"));
        releaseTagAdapter.notifyDataSetChanged();
    }

    private void showTypeDialog() {
        // The picker is built once and receives typeList at build time; getTypeList calls this
        // only after the list is non-empty.
        if (mTypePvOptions == null) {
            mTypePvOptions = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
                // options1 is the index of the chosen row in typeList.
                typeBean = typeList.get(options1);
                tvType.setText(typeList.get(options1).getName());
            })
                    .setTitleText("选择类型")
                    .setContentTextSize(16)
                    .setDividerColor(Color.parseColor("#00eeeeee"))
                    .setSelectOptions(0)
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.parseColor("#FFFFFF"))
                    .setTitleColor(Color.parseColor("#333333"))
                    .setTitleSize(16)
                    .setCancelColor(Color.parseColor("#BFBFBF"))
                    .setSubmitColor(Color.parseColor("#5AA4FF"))
                    .setTextColorCenter(Color.parseColor("#333333"))
                    .isRestoreItem(true)
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setOutSideColor(0x80000000)
                    .build();
            mTypePvOptions.setPicker(typeList);
            mTypePvOptions.findViewById(R.id.rv_topbar).setBackgroundResource(R.drawable.bg_fff_top_8);
        }
        mTypePvOptions.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // A new cover replaces the uploaded one, so its stage is reopened and the old preview
        // cleared before the view reads the result.
        if (requestCode == 101) {
            isUpCover = false;
            ivSelect.clearAll();
            ivSelect.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 102) {
            isUpImg = false;
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // The first returned item decides the limit: a video allows one item, anything else
            // allows nine.
            if (result.size() > 0 && result.get(0).getMimeType().contains("video")) {
                ivSelectImg.setMaxPhoto(1);
            } else {
                ivSelectImg.setMaxPhoto(9);
            }
            ivSelectImg.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 103) {
            if (data != null && data.getExtras() != null) {
                selectTag.clear();
                // Only entries flagged as selected are kept; if none remain, the placeholder tag
                // is added back.
                List<TagBean> result = data.getExtras().getParcelableArrayList("result");
                List<TagBean> selectResult = new ArrayList<>();
                for (TagBean tagBean : result) {
                    if (tagBean.isSelect()) {
                        selectResult.add(tagBean);
                    }
                }
                selectTag.addAll(selectResult);
                releaseTagAdapter.addNewData(selectTag);
                if (selectTag.isEmpty()) {
                    releaseTagAdapter.addData(new TagBean("选择标签"));
                }
                releaseTagAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 104) {
            // poiItem is replaced only when the result carries one, so an empty result keeps the
            // earlier place.
            if (data != null && data.getParcelableExtra("poiItem") != null) {
                poiItem = data.getParcelableExtra("poiItem");
                tvLocation.setText(poiItem.getCityName() + " " + poiItem.getTitle());
            }
        } else if (requestCode == 91) {
            // The built-in cover replaces the uploaded one, so its stage is reopened.
            isUpCover = false;
            ivSelect.clearAll();
            ArrayList<String> select = data.getStringArrayListExtra("select");
            ivSelect.setStringList(select);
        } else if (requestCode == 92) {
            // New content images need a fresh upload, so their stage is reopened.
            isUpImg = false;
            ArrayList<String> select = data.getStringArrayListExtra("select");
            // When the new picks would go over nine, the old ones are dropped: 5 kept plus 6 new
            // makes 11, so only the 6 new remain.
            if (ivSelectImg.getSelectsImageList().size() + select.size() > 9) {
                ivSelectImg.clearAll();
            }
            ivSelectImg.setStringList(select);
        } else if (requestCode == 10086) {
            // Resumes the video upload with the path and token saved by getToken once access is
            // granted; otherwise the flow stops with a toast.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
                upload(path, uploadToken);
            } else {
                hideProgress();
                toast("需要相册权限才能正常使用");
            }

        }
    }

    /**
     * 获取动态分类
     */
    public void getTypeList() {
        // The list is fetched once and cached. A refused, null or empty reply leaves it to be fetched
        // again on the next tap, before the picker is built. Failed requests are silent.
        if (typeList == null || typeList.isEmpty()) {
            ProRequest.get(getActivity())
                    .setLoading(true)
                    .setUrl(ReleaseRequestApi.getUrl("/api/common/dynamic_category"))
                    .build()
                    .postAsync(new ICallback<BaseBean<List<TypeBean>>>() {
                        @Override
                        public void onSuccess(BaseBean<List<TypeBean>> data) {
                            if (null != data && data.isSucc(true) && data.getData() != null && !data.getData().isEmpty()) {
                                typeList = data.getData();
                                showTypeDialog();
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
        } else {
            showTypeDialog();
        }
    }

    /**
     * The first accepted reply fills the cover URLs and the next fills the content URLs, and both
     * then re-enter createDynamic. A refused or null reply only hides progress and leaves the
     * flags unchanged, so the next confirm retries the same stage.
     */
    @Override
    public void uploadSucc(BaseBean<List<String>> data) {
        if (null != data && data.isSucc(true)) {
            if (!isUpCover) {
                isUpCover = true;
                selectCoverImgUrl = data.getData();
            } else {
                if (!isUpImg) {
                    isUpImg = true;
                    selectImgUrl = data.getData();
                }
            }
            createDynamic();
        } else {
            hideProgress();
        }

    }

    /**
     * Uploads the one picked video to Qiniu; on success it marks the image stage done with a
     * single URL and re-enters createDynamic.
     */
    private void upload(String path, TokenBean.QiniuBean qiniu) {
        if (TextUtils.isEmpty(path)) {
            hideProgress();
            toast("视频地址错误");
            return;
        }
        long startTime = System.currentTimeMillis();
        // The configuration (10 s connect, 60 s response) is used only when the manager is first
        // created; later calls reuse that manager.
        Configuration configuration = new Configuration.Builder()
                .connectTimeout(10)
                .responseTimeout(60)
                .build();
        if (uploadManager == null) {
            //初始化
            uploadManager = new UploadManager(configuration);
        }

        Map<String, String> params = new HashMap<>();
        // The fops string uses Qiniu's persistentOps syntax to ask for an mp4 transcode and a jpg
        // frame.
        String fops = "avthumb/mp4;vframe/jpg/offset/1/w/1080";
        params.put("persistentOps", EncodeUtils.urlDecode(fops));

        // The progress handler only logs the percentage; the mime type is null and the CRC check
        // flag is true.
        UploadOptions options = new UploadOptions(params, null, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i("qiniutest", "percent:" + percent);
            }
        }, null);


        // The key is a random UUID plus the file extension when the path has a dot after index 0,
        // so "/x/a.mp4" gives "<uuid>.mp4" and "/x/a" gives the bare UUID.
        String uuid = UUID.randomUUID().toString();
        if (path.lastIndexOf(".") > 0) {//保留原文件扩展名
            uuid += path.substring(path.lastIndexOf("."));
        }
        File file = new File(path);
        long videoLen = file.length();
        Date date = new Date();
        long time = date.getTime();
        if (uuid.equals("")) {
            uuid = "test_" + time;
        }
        // The token from the commonality request authorises this put under the generated key.
        uploadManager.put(file, uuid, qiniu.getUptoken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Qiniu reports a failed zone query on its own network thread; toasts need the main one.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    new Handler(Looper.getMainLooper()).post(() -> complete(key, info, response));
                    return;
                }
                long endTime = System.currentTimeMillis();
                long totalTime = (endTime - startTime) / 1000;
                // Success needs both "key" and "hash" in the response, and a missing one throws
                // into the toast branch; the stored URL is domain, slash and key, so "d" and
                // "k.mp4" give "d/k.mp4".
                if (info.isOK()) {
                    try {
                        Log.e("zw", response.toString() + info.toString());
                        response.getString("key");
                        response.getString("hash");
                        isUpImg = true;
                        selectImgUrl = new ArrayList<>();
                        selectImgUrl.add(qiniu.getDomain() + "/" + key);
                        createDynamic();
                    } catch (JSONException e) {
                        toast("视频上传失败" + e.getMessage());
                        hideProgress();
                    }
                } else {
                    toast("视频上传失败" + info.toString());
                    hideProgress();
                }
            }
        }, options);

    }
}
