// Stand-in for the Flutter host's engine, which no registry here serves: it holds what the app's
// plugins register on, and runs no Dart code.
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngine {
    public FlutterEngine(Context context) {
    }
}
