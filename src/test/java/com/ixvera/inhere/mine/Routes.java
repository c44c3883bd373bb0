package com.ixvera.inhere.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

/**
 * The mine screens' routes in tests: started(path) takes the next started screen and checks it is
 * the one the app's route table gives for path.
 */
public final class Routes {
    private Routes() {
    }

    public static Intent started(String path) {
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(card.getDestination().getName(), intent.getComponent().getClassName());
        return intent;
    }
}
