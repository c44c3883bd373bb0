package com.ixvera.inhere.apshare;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.ixvera.inhere.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareEntryActivityTest {

    @Test
    public void opensOnTheShareCallback() {
        Backend.start();
        Intent callback = new Intent(RuntimeEnvironment.getApplication(), ShareEntryActivity.class).putExtra("result", "ok");
        assertFalse(Robolectric.buildActivity(ShareEntryActivity.class, callback).setup().get().isFinishing());
    }
}
