// Stand-in for the Flutter host's PlatformView, which no registry here serves: a native view
// that the Dart side embeds.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
