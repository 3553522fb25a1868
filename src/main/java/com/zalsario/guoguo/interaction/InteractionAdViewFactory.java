package com.zalsario.guoguo.interaction;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * Creates an InteractionAdView for the Dart side, from its creation arguments adId, from and code.
 */
public class InteractionAdViewFactory extends PlatformViewFactory {
    public static final String VIEW_TYPE = "InteractionAdView";

    public InteractionAdViewFactory() {
        super(StandardMessageCodec.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public PlatformView create(Context context, int viewId, Object args) {
        return new InteractionAdView(context, (Map<String, Object>) args);
    }
}
