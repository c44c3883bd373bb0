/*
 * Builds PlaybackActivity and drives its VideoView through Robolectric's ShadowVideoView, firing
 * the prepared and error callbacks by hand. It checks looping, the progress bar's private fields
 * read by reflection, that pausing stops progress updates, and that a decoding error is reported
 * as handled.
 */
package com.ixvera.lib.tiktok.videoplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.ixvera.base.widget.progressbar.WordsProgressBar;
import com.ixvera.inhere.Backend;
import com.ixvera.inhere.mine.PlaybackActivity;
import com.ixvera.lib.tiktok.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * VideoView and TikTokController as PlaybackActivity uses them. Decoding is a renderer: the
 * platform player is Robolectric's, whose prepared/error callbacks the tests fire.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {
    private PlaybackActivity screen;
    private VideoView video;
    private ShadowVideoView player;

    @Before
    public void setUp() {
        Backend.start();
        screen = Robolectric.buildActivity(PlaybackActivity.class).setup().get();
        video = screen.findViewById(R.id.video_view);
        // The cast works because this VideoView is a platform VideoView, and its shadow exposes
        // the state, path and listeners.
        player = shadowOf((android.widget.VideoView) video);
    }

    /**
     * Reads a private field of the WordsProgressBar by name, so the names used must match its
     * fields.
     */
    private Object bar(String field) {
        return ReflectionHelpers.getField((WordsProgressBar) screen.findViewById(R.id.pb), field);
    }

    @Test
    public void playsLoopingAndShowsTheProgress() {
        assertTrue(player.getVideoPath().endsWith(".mp4"));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // A duration of 65000 ms is expected to show as "1:05" with a maximum of 65, in whole
        // seconds.
        player.setDuration(65000);
        MediaPlayer mediaPlayer = new MediaPlayer();
        // The prepared callback receives a fresh MediaPlayer, and the view must set looping on it.
        player.getOnPreparedListener().onPrepared(mediaPlayer);
        assertTrue(mediaPlayer.isLooping());
        assertEquals("1:05", bar("mText"));
        assertEquals(65, bar("mMaxProgress"));

        // After a seek to 7000 ms, idling for one second lets the periodic update run: progress 7
        // and text "00:07", a different format from the duration's.
        video.seekTo(7000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(7, bar("mProgress"));
        assertEquals("00:07", bar("mText"));

        // Clicking the play area while playing pauses the video and shows the play icon.
        screen.findViewById(R.id.ll_play).performClick();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_play).getVisibility());
        // While paused, a seek to 9000 ms followed by two idle seconds leaves progress at 7, so
        // updates stop during a pause.
        video.seekTo(9000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(7, bar("mProgress"));

        // a decoding error is handled by the view (the platform shows no dialog of its own)
        assertTrue(player.getOnErrorListener().onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
    }
}
