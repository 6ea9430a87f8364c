// Stand-in for Flutter's embedding (the host): the stand-in's channels carry objects as they are,
// so a codec only names the type of the messages.
package io.flutter.plugin.common;

/**
 * Flutter's codec declares encodeMessage and decodeMessage; this one declares nothing.
 */
public interface MessageCodec<T> {
}
