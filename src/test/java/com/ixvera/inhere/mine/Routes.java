package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

/**
 * The mine screens' routes in tests. A route table that does not compile yet (ARouter$$Group$$mine
 * names the wallet and team screens; the home and release tables name screens of their own) leaves
 * its paths unresolved: add(path, screen) registers such a path, to its screen or to Target, and
 * does nothing once the app's table holds it. started(path) takes the next started screen and
 * checks it is the one the table gives for path.
 */
public final class Routes {
    /** Stands for a screen of another area that is not in this build. */
    public static class Target extends Activity {
    }

    private Routes() {
    }

    public static void add(String path, Class<?> screen) {
        Postcard card = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(card);
        } catch (NoRouteFoundException missing) {
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, screen,
                    path.toLowerCase(), card.getGroup(), null, -1, Integer.MIN_VALUE)));
        }
    }

    public static Intent started(String path) {
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(card.getDestination().getName(), intent.getComponent().getClassName());
        return intent;
    }
}
