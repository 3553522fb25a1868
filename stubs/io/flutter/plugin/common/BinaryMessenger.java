// Stand-in for the Flutter host's BinaryMessenger, which no registry here serves: it carries
// messages to the Dart side as objects, not encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, Object message);
}
