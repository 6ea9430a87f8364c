/*
 * Hosts the Flutter page in a FlutterFragmentActivity and adds the three plugins to its engine. It
 * also tells MixPlugin to build a ChildFragment whenever MixPlugin needs the native page.
 */
package app

import app.fragment.ChildFragment
import app.fragment.MixPlugin
import app.onekey.OneKeyPlugin
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import mainchannel.MainChannelPlugin

/**
 * The app's start: the Flutter page with its three plugins, and ChildFragment as the native page.
 */
class MainActivity : FlutterFragmentActivity() {
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        flutterEngine.plugins.add(MixPlugin())
        flutterEngine.plugins.add(MainChannelPlugin())
        flutterEngine.plugins.add(OneKeyPlugin())
        // The provider is set through the class name, so it is shared state. Any later activity
        // and every MixPlugin instance see the same lambda.
        MixPlugin.mainFragmentProvider = MixPlugin.MainFragmentProvider { ChildFragment() }
    }
}
