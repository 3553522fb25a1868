package com.zalsario.guoguo.plugin.core;

import android.content.Context;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * What the app's plugins share: the context they show in, and the message channel on which they
 * report to the Dart side. Set when the plugins are joined to the engine.
 */
public class PluginCore {
    public static final String CHANNEL = "com.zalsario.guoguo/plugin";

    private static Context context;
    private static BasicMessageChannel<Object> messageChannel;

    public static void init(Context context, BinaryMessenger messenger) {
        PluginCore.context = context;
        messageChannel = new BasicMessageChannel<>(messenger, CHANNEL, StandardMessageCodec.INSTANCE);
    }

    public static Context getContext() {
        return context;
    }

    public static BasicMessageChannel<Object> getMessageChannel() {
        return messageChannel;
    }
}
