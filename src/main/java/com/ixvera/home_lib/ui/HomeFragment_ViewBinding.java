/*
 * Binds a HomeFragment to the views under a given root. The constructor looks up each required
 * view by id, casts it to the expected type and stores it in a fragment field. For seven of these
 * views it also installs a click listener that forwards to the fragment's onClick. The binder
 * keeps its own handles to those seven views so that unbind can detach their listeners later.
 * unbind may run once after construction: it clears every field the constructor set and each
 * listener, and a second call throws.
 */
package com.ixvera.home_lib.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixvera.home_lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These handles are held apart from the fragment's fields because unbind nulls those fields
     * first and still needs these views to remove their listeners.
     */
    private View viewTvLocation;
    private View viewTvSearch;
    private View viewTvSee;
    private View viewIvLocation;
    private View viewIvMore;
    private View viewTvType;
    private View viewTvStore;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is absent from the
        // source view or the view has a different type.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMapView'", MapView.class);
        // The view is fetched once as a plain View and then cast, so the same object backs both
        // the fragment field and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_loacaion, "field 'tvLoacaion' and method 'onClick'");
        target.tvLoacaion = Utils.castView(view, R.id.tv_loacaion, "field 'tvLoacaion'", TextView.class);
        viewTvLocation = view;
        // The debouncing listener drops a click that follows another too quickly. doClick passes
        // the clicked view on, so onClick can tell which control fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // vLine needs only a reference: it is not cast to a narrower type and gets no listener.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        // tvSearch is bound as a RelativeLayout, so the cast fails if the layout declares any
        // other type for this id.
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", RelativeLayout.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onClick'");
        target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
        viewTvSee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_loacation, "field 'ivLoacation' and method 'onClick'");
        target.ivLoacation = Utils.castView(view, R.id.iv_loacation, "field 'ivLoacation'", ImageView.class);
        viewIvLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        viewTvType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onClick'");
        target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
        viewTvStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last three views are stored as fields only, with no click handling.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'llSee'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later call fail at the check above.
        this.target = null;

        target.mMapView = null;
        target.tvLoacaion = null;
        target.vLine = null;
        target.tvSearch = null;
        target.tvSee = null;
        target.ivLoacation = null;
        target.ivMore = null;
        target.tvType = null;
        target.tvStore = null;
        target.rvContent = null;
        target.srlRefresh = null;
        target.llSee = null;

        // Removing the listener drops the anonymous listener's reference to the fragment, so this
        // view no longer keeps the fragment reachable.
        viewTvLocation.setOnClickListener(null);
        viewTvLocation = null;

        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;

        viewTvSee.setOnClickListener(null);
        viewTvSee = null;

        viewIvLocation.setOnClickListener(null);
        viewIvLocation = null;

        viewIvMore.setOnClickListener(null);
        viewIvMore = null;

        viewTvType.setOnClickListener(null);
        viewTvType = null;

        viewTvStore.setOnClickListener(null);
        viewTvStore = null;
    }
}
