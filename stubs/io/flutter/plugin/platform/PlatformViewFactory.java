// Stand-in for the Flutter host's PlatformViewFactory, which no registry here serves: creates a
// platform view of one type with the arguments that the Dart side gives.
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

public abstract class PlatformViewFactory {
    protected PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
