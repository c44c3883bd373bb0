package com.ixvera.release_lib.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.MyLocationBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.release_lib.R;
import com.ixvera.release_lib.R2;
import com.ixvera.release_lib.ReleaseRequestApi;
import com.ixvera.release_lib.adapter.SelectLocationAdapter;
import com.ixvera.release_lib.bean.SelectLocationBean;

import java.util.List;

/**
 * 选择位置：列出最近一次定位（首页保存的 "location"，没有时用首页的默认坐标）附近的地点，
 * 单选后"确定"以 Parcelable "poiItem"（高德 PoiItem）返回。
 */
public class SelectLocationActivity extends BaseActivity {

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;

    private SelectLocationAdapter locationAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_location;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("选择位置");
        initRightTextTitle("确定");
        rvContent.setAdapter(locationAdapter = new SelectLocationAdapter());
        locationAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (SelectLocationBean bean : locationAdapter.getData()) {
                bean.setSelect(false);
            }
            locationAdapter.getData().get(position).setSelect(true);
            locationAdapter.notifyDataSetChanged();
        });
        search();
    }

    @OnClick(R2.id.right_title)
    public void onClick(View view) {
        for (SelectLocationBean bean : locationAdapter.getData()) {
            if (bean.isSelect()) {
                Intent intent = new Intent();
                intent.putExtra("poiItem", bean.getPoiItem());
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }
        toast("请选择位置");
    }

    /**
     * 附近地点
     */
    private void search() {
        MyLocationBean location = SPObjectUtils.getInstance().readObject("location", MyLocationBean.class);
        ProRequest.get(this)
                .setUrl(ReleaseRequestApi.getUrl("/api/common/place_around"))
                .addParam("longitude", location == null ? 112.59 : location.getLongitude())
                .addParam("latitude", location == null ? 28.12 : location.getLatitude())
                .build()
                .postAsync(true, new ICallback<BaseBean<List<SelectLocationBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<SelectLocationBean>> data) {
                        if (data != null && data.isSucc(true)) {
                            locationAdapter.addNewData(data.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
