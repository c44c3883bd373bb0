/*
 * Opens VideoPlayActivity with a videoUrl extra and uses Robolectric's ShadowVideoView to check
 * that the VideoView was given that path and started. It then checks that the back button stops
 * playback and finishes the screen.
 */
package com.ixvera.inhere.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.ixvera.inhere.Backend;
import com.ixvera.inhere.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void playsTheVideoItIsGivenAndStopsOnBack() {
        String url = "http://app.example/uploads/9.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("videoUrl", url);
        VideoPlayActivity screen = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        ShadowVideoView player = shadowOf((VideoView) screen.findViewById(R.id.video_net));
        assertEquals(url, player.getVideoPath());
        // ShadowVideoView records START after VideoView.start() and STOP after stopPlayback(), so
        // these states reflect the calls the activity made.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        screen.findViewById(R.id.iv_back).performClick();
        assertEquals(ShadowVideoView.STOP, player.getCurrentVideoState());
        assertTrue(screen.isFinishing());
    }
}
