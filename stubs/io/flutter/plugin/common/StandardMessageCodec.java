// Stand-in for Flutter's embedding (the host): messages of any type, carried as they are.
package io.flutter.plugin.common;

/**
 * Unlike Flutter's, this codec lets a value of any type pass, even one the standard codec cannot
 * write.
 */
public final class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
