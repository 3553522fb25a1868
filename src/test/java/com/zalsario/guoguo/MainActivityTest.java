/*
 * Starts MainActivity under Robolectric and checks that its msaHelper, msaPlugin and registry
 * fields are set, that PluginCore holds the activity as its context, and that the window is
 * attached. It then turns the screen and checks that the same activity instance is still in place.
 */
package com.zalsario.guoguo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import com.zalsario.guoguo.plugin.core.PluginCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsThroughTheAppsOwnClasses() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertNotNull(activity.msaHelper);
        assertNotNull(activity.msaPlugin);
        assertNotNull(activity.registry);
        // PluginCore keeps whatever context its last init call received, and registerWith passes
        // its own context argument there.
        assertSame(activity, PluginCore.getContext());
        assertTrue(activity.getWindow().getDecorView().isAttachedToWindow());

        // Turning the screen keeps the activity and its engine, and with them the Dart side.
        Configuration upright = activity.getResources().getConfiguration();
        Configuration turned = new Configuration(upright);
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Swapping the width and height in dp makes the new configuration look like a turned
        // screen.
        turned.screenWidthDp = upright.screenHeightDp;
        turned.screenHeightDp = upright.screenWidthDp;
        controller.configurationChange(turned);
        assertSame(activity, controller.get());
    }
}
