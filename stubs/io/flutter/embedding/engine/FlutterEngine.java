// Stand-in for Flutter's embedding (the host): no Dart runs here. The engine holds its plugins and
// two linked messengers: the platform's, handed to plugins, and Dart's, through which a test plays
// the Dart side with the same channel classes.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    private final BinaryMessenger platformMessenger = new BinaryMessenger();
    private final BinaryMessenger dartMessenger = new BinaryMessenger(platformMessenger);
    private final PluginRegistry plugins;

    /**
     * Flutter's constructor loads and starts the native engine; this one only builds the plugin
     * registry.
     */
    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(
                new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), platformMessenger));
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Dart's end of the messengers. */
    public BinaryMessenger getDartMessenger() {
        return dartMessenger;
    }
}
