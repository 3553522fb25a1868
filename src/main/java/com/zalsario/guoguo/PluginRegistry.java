package com.zalsario.guoguo;

import android.content.Context;

import com.zalsario.guoguo.interaction.InteractionAdViewFactory;
import com.zalsario.guoguo.plugin.core.PluginCore;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Where the app's plugin parts are joined to the Flutter host.
 */
public class PluginRegistry {

    /** Joins the plugins to the engine, to show in the given context. */
    public void registerWith(FlutterEngine engine, Context context) {
        PluginCore.init(context, engine.getDartExecutor());
        engine.getPlatformViewsController().getRegistry()
                .registerViewFactory(InteractionAdViewFactory.VIEW_TYPE, new InteractionAdViewFactory());
    }
}
