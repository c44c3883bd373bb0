/*
 * Fills the store returned by Backend.start with one user and three posts, then builds each screen
 * from an intent by resolving its component class in activity(). The launcher activity is built
 * first and its agreement is accepted through the dialog's tv_garee button. tv_time is clicked
 * only if it is visible, and the next started intent then becomes the main screen. print walks the
 * decor view recursively, and the same view is drawn into an ARGB_8888 bitmap at the size fixed by
 * the Config qualifiers.
 */
package com.ixvera.inhere;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.home_lib.Posts;
import com.ixvera.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as a user does (README, "Start the app"): the backend stand-in with a few posts
 * where the map first looks (Beijing; no location fix comes under Robolectric), the manifest's
 * launcher activity, the first start's
 * agreement and guide, then MainActivity, whose view tree it prints and draws into target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h470dp-mdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        Store store = Backend.start().store();
        Store.User owner = store.addUser("13800000000", "abc123");
        owner.username = "小印";
        // Each post takes an id, latitude, longitude, timestamp and text; the three lie within
        // 0.04 degrees of each other in both latitude and longitude.
        Posts.add(store, owner, "1", 39.92, 116.38, "2024-05-01 09:30:00", "护城河边的晨跑路线，空气很好");
        Posts.add(store, owner, "2", 39.90, 116.42, "2024-05-02 12:10:00", "这家炸酱面馆排队的人很多");
        Posts.add(store, owner, "3", 39.88, 116.39, "2024-05-03 18:45:00", "公园里的樱花开了");

        Application app = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher entry rather than a named class, so the test follows
        // whichever activity the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(activity(launch), launch).setup().get();
        // The agreement dialog may appear only after backend work, so it is awaited before its
        // agree button is clicked.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_garee).performClick();
        // Runs queued main-thread tasks so the screen's state after agreeing is settled before
        // tv_time's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The skip click happens only when tv_time is visible; otherwise the next started intent
        // is read as it stands.
        if (screen.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE) {
            screen.findViewById(R.id.tv_time).performClick();
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(activity(next), next).setup().get();
        ViewGroup map = main.findViewById(com.ixvera.home_lib.R.id.mv_map);
        // The threshold of three children matches the three posts added above.
        Backend.waitFor(() -> map.getChildCount() >= 3);
        // A further simulated second lets delayed main-looper tasks run before the tree is printed
        // and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View root = main.getWindow().getDecorView();
        System.out.println(main.getClass().getName());
        print(root, "  ");
        // The bitmap takes the decor view's laid-out size; with NATIVE graphics mode, draw renders
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must exist there;
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("screenshot: target/start.png");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activity(Intent intent) {
        try {
            // The cast is unchecked, so a component naming a non-Activity class fails later when
            // it is built, not here; a missing class becomes an AssertionError that fails the
            // test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Only ids above 0xFFFFFF, which carry a package byte such as 0x7f, are looked up by entry
        // name; small generated ids and NO_ID (-1) are printed without a name.
        if (view.getId() > 0xFFFFFF) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // Text is appended in quotes only when it is non-empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds two spaces to the indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
