/*
 * Runs the launch screen. It shows the cached start image, refreshes the site configuration in the
 * background, asks for agreement to the service terms when none is stored, and then opens
 * MainActivity or shows the guide pages once. The object stored under the key "config" is the
 * shared state: configure writes it, and initViewsAndEvents and goFinsh read it. The refresh is
 * asynchronous, so goFinsh sees only what was already cached; on a first install the guide appears
 * only if the request finished before goFinsh ran.
 */
package com.ixvera.inhere;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapsInitializer;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.ConfigureBean;
import com.ixvera.inhere.dialog.UserTreatyDialog;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewsAndEvents() {
        ConfigureBean configureBean = SPObjectUtils.getInstance().readObject("config", ConfigureBean.class);
        if (configureBean != null && !TextUtils.isEmpty(configureBean.getStart_img())) {
            ImageLoader.loadNetImage(this, configureBean.getStart_img(), ivStart);
        }
        // Pads the skip row down by the status-bar height so it is not drawn under the status bar.
        llTime.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        //网络请求底站配置
        configure();

        // When agreement is already stored, navigation waits 2000 ms through the image view's
        // message queue. Otherwise nothing moves on until the dialog's button is clicked.
        if (isUserStatus()) {
            ivStart.postDelayed(() -> goFinsh(), 2000);
        } else {
            UserTreatyDialog privatePolicyDialog = new UserTreatyDialog(this, new UserTreatyDialog.setOnClick() {//服务协议弹窗提醒
                @Override
                public void onClick() {
                    // The map SDK flags and the saved status are set before goFinsh. If any step
                    // throws, the exception is swallowed and the later steps, including
                    // navigation, are skipped.
                    try {
                        //更新为同意
                        MapsInitializer.updatePrivacyShow(SplashActivity.this, true, true);
                        MapsInitializer.updatePrivacyAgree(SplashActivity.this, true);

                        new CacheUtil().saveUserStatus(1);//同意服务协议

                        goFinsh();
                    } catch (Exception e) {

                    }
                }
            });
            privatePolicyDialog.show();
        }

    }


    /**
     * 进入下个页面
     */
    private void goFinsh() {
        ConfigureBean configureBean = SPObjectUtils.getInstance().readObject("config", ConfigureBean.class);
        // Example: a cached config with three guide images on a first launch, where "isFirst" is
        // unset and defaults to true, takes the else branch. The next launch reads false and goes
        // straight to MainActivity.
        if (configureBean == null || configureBean.getGuide_imgs() == null || configureBean.getGuide_imgs().isEmpty() || !SPUtils.getInstance().getBoolean("isFirst", true)) {
            openActivity(MainActivity.class);
            finish();
        } else {
            // The flag is cleared before the guide is shown, so leaving partway through still
            // counts as having seen it.
            SPUtils.getInstance().put("isFirst", false);
            ivStart.setVisibility(View.INVISIBLE);
            tvTime.setVisibility(View.VISIBLE);//显示跳过
            banner.setVisibility(View.VISIBLE);//显示引导页
            // Once the banner is showing, the only way forward is the skip text bound to onClick.
            banner.setAdapter(new BannerImageAdapter<String>(configureBean.getGuide_imgs()) {
                @Override
                public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                    //图片加载自己实现
                    Glide.with(holder.itemView)
                            .load(url)
                            .into(holder.imageView);
                }
            })
                    .addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setIndicator(new CircleIndicator(this));

            banner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                }
            });

        }
    }


    private boolean isUserStatus() {
        // Only -1 counts as not agreed. Any other stored value counts as agreed and sets both map
        // privacy flags again on every launch.
        int status = new CacheUtil().getUserStatus();
        if (status == -1) {//未同意
            return false;
        } else {
            //更新为同意
            MapsInitializer.updatePrivacyShow(this, true, true);
            MapsInitializer.updatePrivacyAgree(this, true);
            return true;
        }
    }

    public void configure() {
        // On success with non-null data, the object is cached under "config" and the start image
        // is reloaded from it. Failures are ignored, so the earlier cache stays in use.
        ProRequest.get(this).setUrl(LoginRequestApi.getUrl(RequestApi.URL_SITE_LIST)).build().postAsync(true,
                new ICallback<BaseBean<ConfigureBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ConfigureBean> configure) {
                        if (configure != null && configure.getData() != null) {
                            ConfigureBean bean = configure.getData();
                            SPObjectUtils.getInstance().saveObject("config", bean);

                            ImageLoader.loadNetImage(SplashActivity.this, bean.getStart_img(), ivStart);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_time)
    public void onClick(View view) {
        openActivity(MainActivity.class);
        finish();
    }


    @Override
    public void onBackPressed() {
        //禁用返回键
    }
}
