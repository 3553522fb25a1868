// Stand-in for the Flutter host's BasicMessageChannel, which no registry here serves: each
// message sent goes on the messenger, under the channel's name, to the Dart side.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
    }

    public void send(T message) {
        messenger.send(name, message);
    }
}
