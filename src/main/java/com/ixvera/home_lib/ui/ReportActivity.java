/*
 * Shows the report reasons from the cached site configuration as a single-choice list, then posts
 * the chosen reason with the record id and type taken from the extras. The select flags on the
 * adapter's items are the only selection state, and submit reads them back from the adapter's
 * data.
 */
package com.ixvera.home_lib.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.home_lib.HomeRequestApi;
import com.ixvera.home_lib.R;
import com.ixvera.home_lib.adapter.ReportTypeAdapter;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.ConfigureBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 举报动态（type 1）或评论（type 2）：从站点配置的 report_type 里选一个原因后提交。
 */
public class ReportActivity extends BaseActivity {
    private String id;
    private int type;
    private ReportTypeAdapter reportTypeAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        id = extras.getString("id");
        // getInt returns 0 when "type" is absent.
        type = extras.getInt("type");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("举报");
        RecyclerView rvReport = findViewById(R.id.rv_report);
        rvReport.setAdapter(reportTypeAdapter = new ReportTypeAdapter());
        reportTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 单选：先清空再选中点击的一项
            for (ConfigureBean.ReportTypeBean bean : reportTypeAdapter.getData()) {
                bean.setSelect(false);
            }
            reportTypeAdapter.getData().get(position).setSelect(true);
            // Rebinds every row, since both the old and the new selection change.
            reportTypeAdapter.notifyDataSetChanged();
        });
        // Reads the configuration cached under "config"; the reasons shown are exactly its
        // report_type list.
        ConfigureBean configureBean = SPObjectUtils.getInstance().readObject("config", ConfigureBean.class);
        reportTypeAdapter.addNewData(configureBean.getReport_type());
        findViewById(R.id.tv_submit).setOnClickListener(this::submit);
    }

    private void submit(View view) {
        String reason = null;
        // Keeps the name of the last selected item; the click handler leaves at most one selected,
        // so this is the chosen reason.
        for (ConfigureBean.ReportTypeBean bean : reportTypeAdapter.getData()) {
            if (bean.isSelect()) {
                reason = bean.getName();
            }
        }
        // When nothing is selected, including an empty list, a prompt is shown and no request is
        // sent.
        if (reason == null) {
            toast("请选择举报类型");
            return;
        }
        ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/dynamic/report"))
                .addParam("record_id", id)
                .addParam("type", type)
                .addParam("report_type", reason)
                .build()
                .postAsync(new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // isSucc(true) already shows the server message on failure; on success the
                        // message is shown and the screen closes.
                        if (data != null && data.isSucc(true)) {
                            toast(data.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
