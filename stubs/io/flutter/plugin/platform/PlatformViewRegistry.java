// Stand-in for the Flutter host's PlatformViewRegistry, which no registry here serves: where the
// app registers a factory for each platform view type.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    /** False when a factory of that type is registered already. */
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
