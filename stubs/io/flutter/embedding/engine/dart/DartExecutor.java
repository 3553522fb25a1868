// Stand-in for the Flutter host's DartExecutor, which no registry here serves: the messenger
// between the app and the Dart side. Messages pass as objects, not encoded bytes, and each one
// sent on a channel goes to the handler that the Dart side (a test or the example) set on it.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, Consumer<Object>> dartHandlers = new HashMap<>();

    /** The Dart side listens on a channel; null stops it. */
    public void setDartHandler(String channel, Consumer<Object> handler) {
        dartHandlers.put(channel, handler);
    }

    @Override
    public void send(String channel, Object message) {
        Consumer<Object> handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.accept(message);
        }
    }
}
