/*
 * Player for a single network video whose address comes from the launch bundle under "videoUrl".
 * The back icon is pushed below the status bar, the SuperPlayer global config is written, and the
 * stock VideoView plays the URL with a MediaController. Both back navigation and onDestroy stop
 * playback. Of the SuperPlayer view callbacks it implements, only the small return button does
 * anything, and it goes back.
 */
package com.ixvera.inhere.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;

import com.ixvera.base.utils.StatusBarUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class VideoPlayActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {
    @BindView(R.id.video_net)
    VideoView mVideoNet;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    private final static String TAG = VideoPlayActivity.class.getSimpleName();
    private String url;

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        super.getBundleData(bundle);
        // A missing key gives null, which initNetVideo treats as nothing to play.
        url = bundle.getString("videoUrl");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initViewsAndEvents() {
        // The cast needs iv_back's parent to be a RelativeLayout, or it throws ClassCastException.
        // The top margin becomes the status-bar height plus 10, so 72 gives 82.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_back.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this) + 10;
        iv_back.setLayoutParams(layoutParams);
        initSuperVodGlobalSetting();
        initNetVideo();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * play a net video from the passed url
     */
    private void initNetVideo() {

        // A null or empty url leaves the VideoView idle with no controller attached.
        if (TextUtils.isEmpty(url))
            return;

        MediaController mc = new MediaController(this);
        mVideoNet.setMediaController(mc);
        mVideoNet.setVideoPath(url);
        mVideoNet.start();
    }

    @Override
    public void onBackPressed() {
        // Playback stops before the default back handling closes the screen.
        if (mVideoNet != null) {
            mVideoNet.stopPlayback();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped again here so that exits which skip onBackPressed, such as finish(),
        // also end it.
        if (mVideoNet != null) {
            mVideoNet.stopPlayback();
        }
    }

    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {
    }

    @Override
    public void onClickFloatCloseBtn() {
    }

    @Override
    public void onClickSmallReturnBtn() {
        onBackPressed();
    }

    @Override
    public void onStartFloatWindowPlay() {
    }

    private void initSuperVodGlobalSetting() {
        // The values are written into the object returned by getInstance, which is shared by any
        // code that reads it, not kept per screen.
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        // disable floating window mode
        prefs.enableFloatWindow = false;
        // location of small window
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        // Small-window rectangle at the origin, 810 wide and 540 high, a 3:2 ratio.
        rect.x = 0;
        rect.y = 0;
        rect.width = 810;
        rect.height = 540;
        prefs.floatViewRect = rect;
        // set the player cache size
        prefs.maxCacheItem = 5;
        // set hwAcceleration
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 1;
    }
}
