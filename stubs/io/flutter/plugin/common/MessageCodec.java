// Stand-in for the Flutter host's MessageCodec, which no registry here serves: the stand-in
// messenger passes messages as objects, so it encodes nothing.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
