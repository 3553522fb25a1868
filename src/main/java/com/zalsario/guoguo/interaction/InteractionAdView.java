/*
 * Shows a native interaction ad in a dialog as a Flutter platform view and reports each step back
 * over the plugin message channel. The constructor reads adId and from. Only when from is
 * "tengxun" does it build a NativeUnifiedAD and request one ad; otherwise it sends an onError
 * event with code -10000 when adId is nonzero. When ads arrive, loadListener sends onLoaded with
 * the load time, keeps the first ad and calls showAd, which builds the dialog, binds the ad and
 * attaches eventListener. Every event is a map with adId, type InteractionAD and an info key, and
 * dispose destroys the ad and closes the dialog.
 */
package com.zalsario.guoguo.interaction;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalsario.guoguo.plugin.core.PluginCore;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.wanmeikk.app.R;

import io.flutter.plugin.platform.PlatformView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The platform view itself is an empty FrameLayout. The ad content lives in a separate AlertDialog
 * created in showAd, so the Flutter side only hosts a placeholder.
 */
public class InteractionAdView implements PlatformView {
    private final FrameLayout rootLayout;
    /**
     * Set just before loading starts; onADLoaded subtracts it from the current time to report the
     * load duration in milliseconds.
     */
    private long loadStartTime = 0L;

    private ImageView posterView;
    private MediaView mediaView;
    /**
     * The first ad from the load callback. It stays null until onADLoaded succeeds, and showAd
     * dereferences it, so showAd must only run after it is assigned.
     */
    private NativeUnifiedADData ad;
    private NativeAdContainer adContainer;

    /**
     * Echoed in every event so the Dart side can match events to this view. A value of 0
     * suppresses the constructor's error events but not those sent by the listeners.
     */
    private int adId;
    private NativeUnifiedAD unifiedAd;
    private AlertDialog dialog;

    InteractionAdView(Context context, Map<String, Object> arguments) {
        // The cast unboxes an Integer, so a missing adId key throws a NullPointerException here.
        adId = (int) arguments.get("adId");
        rootLayout = new FrameLayout(context);

        String from = (String) arguments.get("from");
        if (from == null) {
            if (adId != 0) {
                Map<String, Object> event = new HashMap<>();
                event.put("adId", adId);
                event.put("type", "InteractionAD");
                event.put("info", "onError");
                event.put("code", "-10000");
                event.put("message", "from is null");
                PluginCore.getMessageChannel().send(event);
            }
            // Returns without loading, so the view stays an empty layout and dialog and ad remain
            // null, which dispose tolerates.
            return;
        }
        loadStartTime = System.currentTimeMillis();
        if (from.equals("tengxun")) {
            this.unifiedAd =
                    new NativeUnifiedAD(PluginCore.getContext(), (String) arguments.get("code"), loadListener);
            // Requests a single ad; the result arrives asynchronously through loadListener.
            unifiedAd.loadData(1);
        } else if (adId != 0) {
            Map<String, Object> event = new HashMap<>();
            event.put("adId", adId);
            event.put("type", "InteractionAD");
            event.put("info", "onError");
            event.put("code", "-10000");
            event.put("message", "from is illegal");
            PluginCore.getMessageChannel().send(event);
        }
    }

    /**
     * Converts density-independent pixels to whole pixels by truncation, for example 46 dp at
     * density 2.0 gives 92 px.
     */
    public static int dpToPx(Context context, int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getApplicationContext().getResources().getDisplayMetrics());
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Dismissing the dialog triggers the dismiss listener registered in showAd, which reports
     * onAdClose.
     */
    private void dismissAd(View v) {
        this.dialog.dismiss();
    }

    private void onAdDismissed(DialogInterface dialog) {
        Map<String, Object> event = new HashMap<>();
        event.put("adId", adId);
        event.put("type", "InteractionAD");
        event.put("info", "onAdClose");
        PluginCore.getMessageChannel().send(event);
    }

    private void showAd() {
        // Inflated with a null parent, so the dialog, not the XML root, decides the final window
        // size.
        adContainer = (NativeAdContainer) LayoutInflater.from(PluginCore.getContext())
                .inflate(R.layout.native_video_interaction, null, false);
        dialog = new AlertDialog.Builder(PluginCore.getContext()).setView(adContainer).create();

        mediaView = adContainer.findViewById(R.id.gdt_media_view);
        posterView = adContainer.findViewById(R.id.img_poster);
        ImageView closeBtn = adContainer.findViewById(R.id.iv_close);

        closeBtn.setOnClickListener(v -> dismissAd(v));

        // 16:9 dialog sized to 7/8 of the shorter screen side
        int screenWidth = getScreenWidth(PluginCore.getContext());
        int screenHeight = getScreenHeight(PluginCore.getContext());
        int width, height;
        // Landscape 2400x1080 gives height 945 and width 1680. Portrait 1080x2400 gives width 945
        // and height 531, because integer division truncates 531.56.
        if (screenWidth > screenHeight) {
            height = screenHeight * 7 / 8;
            width = height * 16 / 9;
        } else {
            width = screenWidth * 7 / 8;
            height = width * 9 / 16;
        }
        // Sets the same view again with zero spacing so the dialog adds no padding around the ad.
        dialog.setView(adContainer, 0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        dialog.getWindow().setLayout(width, height);
        // Registered after the dialog exists, so any later dismissal, including the one in
        // dispose, sends onAdClose.
        dialog.setOnDismissListener(x -> onAdDismissed(x));

        // Pattern types 1, 3 and 4 get their image loaded into the poster view; other types, such
        // as 2 handled below, leave the poster empty.
        switch (ad.getAdPatternType()) {
            case 1:
            case 3:
            case 4: {
                Glide.with(PluginCore.getContext()).load(ad.getImgUrl()).into(posterView);
                break;
            }
        }
        List<View> clickableViews = new ArrayList<>();
        List<View> customViews = new ArrayList<>();
        // Only types 1 and 4 register the poster as a click target. For type 3 the poster is shown
        // but is not clickable.
        if (ad.getAdPatternType() == 1 ||
                ad.getAdPatternType() == 4) {
            clickableViews.add(posterView);
        }

        // A 46x14 dp box at the bottom-end corner with zero margins, passed to bindAdToView as a
        // placement inside the container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dpToPx(PluginCore.getContext(), 46), dpToPx(PluginCore.getContext(), 14));
        params.gravity = Gravity.BOTTOM | Gravity.END;
        params.rightMargin = dpToPx(PluginCore.getContext(), 0);
        params.bottomMargin = dpToPx(PluginCore.getContext(), 0);
        ad.bindAdToView(PluginCore.getContext(), adContainer, params, clickableViews, customViews);
        // Forwards exposure, click and error callbacks to Flutter; status changes are ignored.
        ad.setNativeAdEventListener(eventListener);

        // Type 2 plays its video in mediaView, starting muted under the ALWAYS autoplay policy.
        // Every media callback is empty, so video events, errors included, are not sent to
        // Flutter.
        if (ad.getAdPatternType() == 2) {
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(true).setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS).build();
            ad.bindMediaView(mediaView,
                    option,
                    new NativeADMediaListener() {
                        @Override
                        public void onVideoInit() {
                        }

                        @Override
                        public void onVideoLoading() {
                        }

                        @Override
                        public void onVideoReady() {
                        }

                        @Override
                        public void onVideoLoaded(int i) {
                        }

                        @Override
                        public void onVideoStart() {
                        }

                        @Override
                        public void onVideoPause() {
                        }

                        @Override
                        public void onVideoResume() {
                        }

                        @Override
                        public void onVideoCompleted() {
                        }

                        @Override
                        public void onVideoError(AdError adError) {
                        }

                        @Override
                        public void onVideoStop() {
                        }

                        @Override
                        public void onVideoClicked() {
                        }
                    });
        }
    }

    @Override
    public View getView() {
        return rootLayout;
    }

    /**
     * A field initializer, so it already exists when the constructor body passes it to
     * NativeUnifiedAD.
     */
    NativeADUnifiedListener loadListener = new NativeADUnifiedListener() {
        @Override
        public void onNoAD(AdError adError) {
            Map<String, Object> event = new HashMap<>();
            event.put("adId", adId);
            event.put("type", "InteractionAD");
            event.put("info", "onError");
            // The code here is the SDK's integer, whereas the constructor and the empty-list case
            // send string codes such as "-10000".
            event.put("code", adError.getErrorCode());
            event.put("message", adError.getErrorMsg());
            PluginCore.getMessageChannel().send(event);
        }

        @Override
        public void onADLoaded(List<NativeUnifiedADData> list) {
            // An empty or null result is reported as code -9000, and nothing is shown.
            if (list == null || list.size() == 0) {
                Map<String, Object> event = new HashMap<>();
                event.put("adId", adId);
                event.put("type", "InteractionAD");
                event.put("info", "onError");
                event.put("code", "-9000");
                event.put("message", "No Ad Found");
                PluginCore.getMessageChannel().send(event);
                return;
            }

            Map<String, Object> event = new HashMap<>();
            event.put("adId", adId);
            event.put("type", "InteractionAD");
            event.put("info", "onLoaded");
            // Elapsed milliseconds since the constructor began loading, for example a start at
            // 1000 and a callback at 1350 gives 350.
            event.put("data", System.currentTimeMillis() - loadStartTime);
            PluginCore.getMessageChannel().send(event);

            // Only the first ad is used, matching the loadData(1) request.
            ad = list.get(0);
            showAd();
        }
    };

    NativeADEventListener eventListener = new NativeADEventListener() {
        @Override
        public void onADExposed() {
            Map<String, Object> event = new HashMap<>();
            event.put("adId", adId);
            event.put("type", "InteractionAD");
            event.put("info", "onAdShow");
            PluginCore.getMessageChannel().send(event);
        }

        @Override
        public void onADClicked() {
            Map<String, Object> event = new HashMap<>();
            event.put("adId", adId);
            event.put("type", "InteractionAD");
            event.put("info", "onAdClicked");
            PluginCore.getMessageChannel().send(event);
        }

        @Override
        public void onADError(AdError adError) {
            Map<String, Object> event = new HashMap<>();
            event.put("adId", adId);
            event.put("type", "InteractionAD");
            event.put("info", "onError");
            event.put("code", adError.getErrorCode());
            event.put("message", adError.getErrorMsg());
            PluginCore.getMessageChannel().send(event);
        }

        @Override
        public void onADStatusChanged() {

        }
    };

    @Override
    public void dispose() {
        // Both null checks are needed because the constructor may return before loading, or the ad
        // may never arrive.
        if (ad != null) {
            ad.destroy();
        }
        if (dialog != null && dialog.isShowing()) {
            // This dismissal still fires the dismiss listener, so disposing a visible ad sends
            // onAdClose.
            dialog.dismiss();
        }
    }
}
