package com.zalsario.guoguo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalsario.guoguo.plugin.core.PluginCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsThroughTheAppsOwnClasses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(activity.msaHelper);
        assertNotNull(activity.msaPlugin);
        assertNotNull(activity.registry);
        assertSame(activity, PluginCore.getContext());
        assertTrue(activity.getWindow().getDecorView().isAttachedToWindow());
    }
}
