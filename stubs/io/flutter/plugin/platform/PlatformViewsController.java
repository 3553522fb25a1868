// Stand-in for the Flutter host's PlatformViewsController, which no registry here serves: keeps
// the registered view factories and creates a view when the Dart side asks for one.
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewsController implements PlatformViewRegistry {
    private final Context context;
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public PlatformViewsController(Context context) {
        this.context = context;
    }

    public PlatformViewRegistry getRegistry() {
        return this;
    }

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    /** The Dart side's request for a view of a registered type, with its creation arguments. */
    public PlatformView createView(int viewId, String viewType, Object args) {
        PlatformViewFactory factory = factories.get(viewType);
        if (factory == null) {
            throw new IllegalArgumentException("No view factory registered for " + viewType);
        }
        return factory.create(context, viewId, args);
    }
}
