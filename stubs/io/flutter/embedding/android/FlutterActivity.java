// Stand-in for the Flutter host's FlutterActivity, which no registry here serves: a plain
// Activity that sets up an engine on create and hands it to configureFlutterEngine, as the real
// host does, so that the app can register its plugins on it. It runs no Dart code.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    /** The hook where the app registers its plugins on the engine. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** The engine this activity runs; the Dart side reaches the app through it. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
