// Stand-in for Flutter's embedding (the host): a method call that a MethodChannel carries.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T arguments() {
        return (T) arguments;
    }

    /** The value under the key of a map argument; null without arguments. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        // Flutter's argument also reads a JSONObject argument; this one casts to Map only.
        return arguments == null ? null : (T) ((Map<?, ?>) arguments).get(key);
    }
}
