/*
 * Drives the interaction-ad platform view end to end under Robolectric. Each test registers ads
 * for a position id in NativeUnifiedAD and creates the view through the engine's
 * PlatformViewsController with adId, from and code arguments. It then reads the dialog that
 * appears and the events sent toward Dart. Events are collected in arrival order, so the asserts
 * check both which callbacks fired and their sequence. Glide loads the poster off the main thread,
 * so tests poll the main looper until the drawable appears.
 */
package com.zalsario.guoguo.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.wanmeikk.app.R;
import com.zalsario.guoguo.MainActivity;
import com.zalsario.guoguo.plugin.core.PluginCore;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewsController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InteractionAdViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<Map<String, Object>> events = new ArrayList<>();
    private PlatformViewsController views;

    @Before
    @SuppressWarnings("unchecked")
    public void startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlutterEngine engine = activity.getFlutterEngine();
        // Every message sent on PluginCore's channel is kept here as a map, in the order sent.
        engine.getDartExecutor().setDartHandler(PluginCore.CHANNEL,
                message -> events.add((Map<String, Object>) message));
        views = engine.getPlatformViewsController();
    }

    @Test
    public void showsTheAdInADialogAndReportsWhatHappens() throws Exception {
        NativeUnifiedAD.putAds("pos-image", Arrays.asList(new NativeUnifiedADData(1, poster())));

        PlatformView view = create(7, "tengxun", "pos-image");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView poster = dialog.findViewById(R.id.img_poster);
        idleUntil(() -> poster.getDrawable() != null);

        // A load reports onLoaded and then onAdShow, and the first event carries a Long as data
        // and echoes the adId argument.
        assertEquals(Arrays.asList("onLoaded", "onAdShow"), infos());
        assertTrue(events.get(0).get("data") instanceof Long);
        assertEquals(7, events.get(0).get("adId"));
        assertEquals("InteractionAD", events.get(0).get("type"));
        WindowManager.LayoutParams size = dialog.getWindow().getAttributes();
        // The dialog is 7/8 of the screen width and 16:9 in shape; for example, a 320-pixel screen
        // gives 280 by 157, since 280 * 9 / 16 rounds down.
        assertEquals(dialog.getContext().getResources().getDisplayMetrics().widthPixels * 7 / 8,
                size.width);
        assertEquals(size.width * 9 / 16, size.height);
        View ad = (View) poster.getParent();
        View frame = dialog.getWindow().getDecorView();
        // Equal slack in both directions means the ad has the same total margin horizontally and
        // vertically inside the window.
        assertEquals(frame.getWidth() - ad.getWidth(), frame.getHeight() - ad.getHeight());

        poster.performClick();
        dialog.findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Once the dialog is closed and the view disposed, a poster click sends nothing, so the
        // list stays at four.
        view.dispose();
        poster.performClick();
        assertEquals(Arrays.asList("onLoaded", "onAdShow", "onAdClicked", "onAdClose"), infos());

        // A second view on the same position still gets the ad, so the first load does not use it
        // up; its events start at index 4.
        create(8, "tengxun", "pos-image");
        ImageView again = ShadowDialog.getLatestDialog().findViewById(R.id.img_poster);
        idleUntil(() -> again.getDrawable() != null);
        again.performClick();
        assertEquals(Arrays.asList("onLoaded", "onAdShow", "onAdClicked"),
                infos().subList(4, infos().size()));
    }

    @Test
    public void posterOfType3IsNotClickableAndType2PlaysTheVideo() throws Exception {
        NativeUnifiedAD.putAds("pos-poster", Arrays.asList(new NativeUnifiedADData(3, poster())));
        NativeUnifiedAD.putAds("pos-video", Arrays.asList(new NativeUnifiedADData(2, poster())));

        create(1, "tengxun", "pos-poster");
        ImageView poster = ShadowDialog.getLatestDialog().findViewById(R.id.img_poster);
        idleUntil(() -> poster.getDrawable() != null);
        // A type 3 poster takes no click, since no onAdClicked shows up in the final list.
        poster.performClick();

        PlatformView video = create(2, "tengxun", "pos-video");
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        ImageView videoPoster = dialog.findViewById(R.id.img_poster);
        videoPoster.performClick();
        // For a type 2 ad, the poster click clears the image, and the media view has its own click
        // listener.
        assertNull(videoPoster.getDrawable());
        assertTrue(dialog.findViewById(R.id.gdt_media_view).hasOnClickListeners());

        // Disposing the video view closes its dialog and sends onAdClose; the type 3 view is never
        // disposed, so only one close is reported.
        video.dispose();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("onLoaded", "onAdShow", "onLoaded", "onAdShow", "onAdClose"),
                infos());
    }

    @Test
    public void reportsAMissingOrIllegalFromUnlessTheAdIdIsZero() {
        // An adId of 0 suppresses the error event, so of these four calls only adIds 3 and 4
        // report.
        create(3, null, "pos");
        create(0, null, "pos");
        create(4, "other", "pos");
        create(0, "other", "pos");

        assertEquals(2, events.size());
        assertError(events.get(0), 3, "-10000", "from is null");
        assertError(events.get(1), 4, "-10000", "from is illegal");
    }

    @Test
    public void reportsAnEmptyAnswerAndTheSdksNoAd() {
        NativeUnifiedAD.putAds("pos-empty", new ArrayList<>());

        // An empty list gives the code -9000, while a position with no entry gives
        // NativeUnifiedAD's NO_AD code and message; neither case shows a dialog.
        create(5, "tengxun", "pos-empty");
        create(6, "tengxun", "pos-none");

        assertEquals(2, events.size());
        assertError(events.get(0), 5, "-9000", "No Ad Found");
        assertError(events.get(1), 6, NativeUnifiedAD.NO_AD, "No ad for position id pos-none");
        assertNull(ShadowDialog.getLatestDialog());
    }

    private PlatformView create(int adId, String from, String code) {
        Map<String, Object> args = new HashMap<>();
        args.put("adId", adId);
        args.put("from", from);
        args.put("code", code);
        // adId serves both as the view id and as a creation argument, which the view echoes in its
        // events.
        return views.createView(adId, InteractionAdViewFactory.VIEW_TYPE, args);
    }

    private List<Object> infos() {
        List<Object> infos = new ArrayList<>();
        for (Map<String, Object> event : events) {
            infos.add(event.get("info"));
        }
        return infos;
    }

    private static void assertError(Map<String, Object> event, int adId, Object code, String message) {
        assertEquals(adId, event.get("adId"));
        assertEquals("InteractionAD", event.get("type"));
        assertEquals("onError", event.get("info"));
        assertEquals(code, event.get("code"));
        assertEquals(message, event.get("message"));
    }

    private String poster() throws Exception {
        File file = folder.newFile();
        // A blank 16 by 9 PNG gives Glide a real file to decode, in the dialog's shape.
        ImageIO.write(new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Glide decodes on its own threads and hands the result to the main looper. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 1000 rounds of 10 ms, about 10 seconds, running main-looper tasks each
        // time; the final assert fails the test if the condition never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
