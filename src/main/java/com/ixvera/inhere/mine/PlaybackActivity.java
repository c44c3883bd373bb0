/*
 * Plays one looping video from a fixed URL, with a tap that toggles pause, a play-icon overlay and
 * a text progress bar. initViewsAndEvents builds a controller, adds this activity to it as a
 * control component and gives the controller to the VideoView. The component callbacks below
 * (onPlayStateChanged, setProgress) are declared by IControlComponent. isPause is the one flag
 * shared by the click handler, the lifecycle callbacks and onPlayStateChanged. It starts true, so
 * the first onResume calls resumeVideo, which sets it false. onDestroy releases the player and
 * stops the controller's progress updates.
 */
package com.ixvera.inhere.mine;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.widget.progressbar.WordsProgressBar;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.lib.tiktok.videoplayer.controller.ControlWrapper;
import com.ixvera.lib.tiktok.videoplayer.controller.IControlComponent;
import com.ixvera.lib.tiktok.videoplayer.player.VideoView;
import com.ixvera.lib.tiktok.widget.TikTokController;

public class PlaybackActivity extends BaseActivity implements IControlComponent {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.video_view)
    VideoView videoView;
    private TikTokController mController;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.pb)
    WordsProgressBar pb;

    /**
     * True means the screen treats playback as paused. pauseVideo sets it only when the player
     * reports it is playing, but resumeVideo clears it every time it runs.
     */
    private boolean isPause = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_playback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        videoView.setLooping(true);

        mController = new TikTokController(this);
        // Adding this activity as a component is how the controller reaches the IControlComponent
        // methods below.
        mController.addControlComponent(this, true);

        videoView.setVideoController(mController);

        videoView.setUrl("http://media.example/files/2020-02-29/079a5067878fb1a906a076d2dcf804ac.mp4");
        videoView.start();
    }

    @OnClick({R.id.iv_back, R.id.ll_play})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_play) {
            // The toggle reads the flag, not videoView.isPlaying(), so a tap acts on the state the
            // screen last recorded.
            if (isPause) {
                resumeVideo();
            } else {
                pauseVideo();
            }
        }
    }

    private void pauseVideo() {
        // If the player is not playing, nothing changes here: the overlay stays as it is and
        // isPause keeps its value.
        if (videoView.isPlaying()) {
            isPause = true;
            videoView.pause();
            ivPlay.setVisibility(View.VISIBLE);
            mController.stopProgress();
        }
    }

    private void resumeVideo() {
        isPause = false;
        videoView.resume();
        ivPlay.setVisibility(View.GONE);
        mController.startProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag set by a user tap and the flag set by onPause are the same, so coming back to
        // the screen resumes playback in both cases.
        if (isPause) {
            resumeVideo();
        }
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {

    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation animation) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Runs only while not paused. The duration in milliseconds becomes whole seconds for both
        // the label and the bar's maximum. For example, 95000 ms gives the label "1:35" and a
        // maximum of 95.
        if (!isPause) {
            long totalTime = videoView.getDuration();
            pb.setText(getTime(totalTime / 1000));
            pb.setmMaxProgress((int) totalTime / 1000);

            if (playState == VideoView.STATE_PREPARED) {
                mController.startProgress();
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int duration, int position) {
        if (pb != null) {
            pb.setProgress(position / 1000);
        }
        pb.setText(getTime(position / 1000));
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * Formats whole seconds as "00:ss" under a minute, "m:ss" under an hour and "h:m:ss" from an
     * hour up, zero-padding only the seconds. For example, 5 gives "00:05", 125 gives "2:05" and
     * 3725 gives "1:2:05". Zero or a negative value returns "00:00".
     */
    public String getTime(long second) {
        String time = "00:00";

        if (second > 0) {
            if (second >= 60) {
                if (second >= 60*60) {
                    long h = second / (60*60);
                    long temp = second % (60*60);
                    long m = temp / 60;
                    long s = temp % 60;

                    if (s >= 10) {
                        time = h + ":" + m + ":" + s;
                    } else {
                        time = h + ":" + m + ":0" + s;
                    }
                } else {
                    long m = second /60;
                    long s = second % 60;

                    if (s >= 10) {
                        time = m + ":" + s;
                    } else {
                        time = m + ":0" + s;
                    }
                }
            } else {
                if (second >= 10) {
                    time = "00:" + second;
                } else {
                    time = "00:0" + second;
                }
            }
        }

        return time;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (videoView != null) {
            videoView.release();
        }

        if (mController != null) {
            mController.stopProgress();
        }
    }
}
