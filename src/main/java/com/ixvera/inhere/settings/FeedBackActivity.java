/*
 * Collects a feedback message, a phone number, one feedback type and optional images, then sends
 * them through FeedbackPresenter. Types come from the config object stored under "config" and are
 * shown as single-select chips in a flow layout. On submit, the text and the type are checked
 * first. If images are selected, the upload runs and its callback uploadSucc builds the request
 * with the returned paths; otherwise the request goes out at once with an empty photo string. A
 * response with code 1 closes the screen.
 */
package com.ixvera.inhere.settings;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.ConfigureBean;
import com.ixvera.inhere.base.http.UploadImagePresenter;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.settings.adapter.FeedbackTypeAdapter;
import com.ixvera.inhere.settings.bean.FeedbackTypeBean;
import com.ixvera.inhere.settings.presenter.FeedbackPresenter;
import com.ixvera.base.widget.FlowLayoutManager;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.picture.selectgvimage.CustomSelectImageView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements UploadImagePresenter.IUploadImageView {

    @BindView(R2.id.edt_content)
    EditText edtContent;
    @BindView(R2.id.edt_phone)
    EditText edtPhone;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;



    @BindView(R2.id.iv_select)
    CustomSelectImageView ivSelect;
    @BindView(R2.id.rlv_type)
    RecyclerView rlvType;
    /**
     * Right-hand title text that opens the feedback record screen.
     */
    @BindView(R2.id.right_title)
    TextView rightRitle;


    private FeedbackTypeAdapter mTypeAdapter;

    /**
     * Rebuilt from the image selector after each activity result.
     */
    private List<String> paths;
    private FeedbackPresenter mPresenter;
    private UploadImagePresenter imagePresenter;

    @Override
    protected void getIntentData(Intent intent) {
        // The presenter is created here, so goFeedback depends on this having run before any
        // submit.
        mPresenter = new FeedbackPresenter(mActivity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {
        // Light navigation bar mode, so the bar's icons are drawn dark.
        BarUtils.setNavBarLightMode(this, true);

        initTitle("意见反馈");

        initRightTextTitle("反馈记录");
        rightRitle.setTextColor(Color.parseColor("#333333"));

        //  意见反馈类型
        rlvType.setNestedScrollingEnabled(false);

        // Photo picking only, with no camera. The picker uses request code 101, and
        // onActivityResult forwards its result to this view.
        ivSelect.setCamera(false);//设置是否开启拍照功能
        ivSelect.setRequestCode(101);//设置请求码
        imagePresenter = new UploadImagePresenter(this);
        initType();
    }

    @OnClick({R2.id.edt_phone,R2.id.edt_content,R2.id.tv_submit, R2.id.right_title})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Clicks from all four bound views land here and are told apart by view id.
        if (id == R.id.tv_submit) {
            String content = edtContent.getText().toString().trim();
            String phone  = edtPhone.getText().toString().trim();
            //  检测内容是否为空
            if (StringUtils.isEmpty(edtContent.getText().toString().trim())) {
               toast("请输入反馈内容");
                return;
            }

            //检测是否选择类型
            String typeValue = "";
            // The last selected item wins. Because the click handler keeps at most one item
            // selected, this gives that type's title, or stays empty if none is selected.
            for (int position = 0; position < mTypeAdapter.getItemCount(); position++) {
                if (mTypeAdapter.getItem(position).isSelect()) {
                    typeValue = "" + mTypeAdapter.getItem(position).getTitle();
                }
            }
            if (StringUtils.isEmpty(typeValue)) {
                toast("请选择反馈类型");
                return;
            }

            // With images, sending waits for uploadSucc so the request can carry the uploaded
            // paths.
            if(!ivSelect.getSelectsImageList().isEmpty()){
                List<String> selectedImages = ivSelect.getSelectsImageList();
                ArrayList<String> imagePaths= new ArrayList<>();
                imagePaths.addAll(selectedImages);
                try {

                    // An exception thrown by upload is only printed, leaving the screen open with
                    // nothing sent.
                    imagePresenter.upload(imagePaths);

                }catch (Exception e){
                    e.printStackTrace();

                }
            } else {

            if (StringUtils.isEmpty(content)) {
                toast("请输入反馈内容");
                return;
            }
            String feedbackStr = "";
            for (int position = 0; position < mTypeAdapter.getItemCount(); position++) {
                if (mTypeAdapter.getItem(position).isSelect()) {
                    feedbackStr = "" + mTypeAdapter.getItem(position).getTitle();
                }
            }
            // No images, so the photo argument is empty.
            goFeedback(feedbackStr, content, "",phone);
            }
        }else if(id == R.id.right_title){
            // Opens the feedback record screen through its route path.
            routeActivity("/settings/feedback_record");
        }  else if(id == R.id.edt_content){
            // Tapping either text field opens the soft keyboard for it explicitly.
            KeyboardUtils.showSoftInput(edtContent);
            return;
        }else if(id == R.id.edt_phone){
            KeyboardUtils.showSoftInput(edtPhone);
            return;
        }

    }
    private void initType() {
        rlvType.setLayoutManager(new FlowLayoutManager());
        mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_type, false);
        rlvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears every item before marking the tapped one, which keeps the choice single;
                // tapping type 2 after type 0 leaves only type 2 selected.
                for (int i = 0; i < mTypeAdapter.getItemCount(); i++) {
                    mTypeAdapter.getItem(i).setSelect(false);
                }
                ((FeedbackTypeBean) adapter.getData().get(position)).setSelect(true);
                // A full refresh, so the item losing its selection is redrawn as well as the new
                // one.
                mTypeAdapter.notifyDataSetChanged();
            }
        });
        // Reads the stored configuration object; each back_type entry becomes one chip titled with
        // its name, in order.
        ConfigureBean configureBean = SPObjectUtils.getInstance().readObject("config", ConfigureBean.class);
        List<FeedbackTypeBean> feedbackTypeBeanList = new ArrayList<>();
        for (ConfigureBean.BackTypeBean backTypeBean : configureBean.getBack_type()){
            FeedbackTypeBean feedbackTypeBean = new FeedbackTypeBean();
            feedbackTypeBean.setTitle(backTypeBean.getName());
            feedbackTypeBeanList.add(feedbackTypeBean);

        }

        mTypeAdapter.addNewData(feedbackTypeBeanList);
    }

    private void goFeedback(String type,String content,String photo,String phone) {

        // A success with code 1 closes the screen, and any other response keeps it open. Either
        // way, the message from the response or the error is shown in a toast.
        mPresenter.getFeedbackTo( type, content, photo,phone ,new CommonBack<BaseResponse>() {
            @Override
            public void getSucc(BaseResponse baseBean) {
                if (baseBean!=null&&baseBean.code==1){
                    finish();
                }
               toast(baseBean.msg);
            }

            @Override
            public void getError(int stateCode, String msg) {
toast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the selector update its image list from the picker's result before the list is
        // read.
        ivSelect.onActivityResult(requestCode,resultCode,data);
        List<String> selectedImages = ivSelect.getSelectsImageList();
        // Copies the current selection into paths, in order.
        Iterator<String> iterator = selectedImages.iterator();
        paths = new ArrayList<>();
        while (iterator.hasNext()) {
            if (iterator.hasNext()) {
                String path = iterator.next();
                paths.add(path);
            }
        }

    }

    @Override
    public void uploadSucc(BaseBean<List<String>> baseBean) {
        // A failed upload shows its message and sends nothing.
        if (!baseBean.isSucc(true)) {
            return;
        }

        // The text fields are read when the upload finishes, so edits made during the upload are
        // sent.
        String content = edtContent.getText().toString().trim();

        String phone = edtPhone.getText().toString().trim();


        if (StringUtils.isEmpty(content)) {
            toast("请输入反馈内容");
            return;
        }
        String feedbackStr = "";
        for (int position = 0; position < mTypeAdapter.getItemCount(); position++) {
            if (mTypeAdapter.getItem(position).isSelect()) {
                feedbackStr = "" + mTypeAdapter.getItem(position).getTitle();
            }
        }

        // Joins the returned paths with commas: [a, b] becomes ",a,b", then "a,b" once the leading
        // comma is dropped; null or empty data gives an empty string.
        String photos = "";
        if (baseBean.getData() != null) {
            for (String path : baseBean.getData()) {
                photos += "," + path;
            }
            if (photos.length() > 0) {
                photos = photos.substring(1);
            }
        }
        goFeedback(feedbackStr, content, photos,phone);
    }

}
