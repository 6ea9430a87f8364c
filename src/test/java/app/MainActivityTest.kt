/*
 * Checks that MainActivity puts the Flutter fragment in the activity's fragment container. It also
 * checks that MixPlugin, MainChannelPlugin and OneKeyPlugin are on the engine and respond.
 */
package app

import android.os.Build
import android.view.View
import app.fragment.ChildFragment
import app.fragment.MixPlugin
import app.onekey.OneKeyPlugin
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterFragmentActivity
import mainchannel.MainChannelPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsWithFlutterAndItsThreePlugins() {
        val dart = Dart()
        val flutter = dart.activity.supportFragmentManager.findFragmentByTag("flutter_fragment") as FlutterFragment
        assertEquals(FlutterFragmentActivity.FRAGMENT_CONTAINER_ID, (flutter.requireView().parent as View).id)
        // plugins.get gives null for an unregistered plugin, so the !! fails the test right here.
        val plugins = listOf(MixPlugin::class.java, MainChannelPlugin::class.java, OneKeyPlugin::class.java)
            .map { dart.engine.plugins.get(it)!! }
        // MixPlugin and OneKeyPlugin find the activity; MainChannelPlugin's is read by backToHome's test.
        assertSame(plugins[0], MixPlugin.findFlutterPlugin())
        // No error means OneKeyPlugin has an activity; without one the channel answers "activity
        // is null".
        assertNull(dart.call("ali.one_key", "checkAvailable").error)
        // The provider set in configureFlutterEngine builds a ChildFragment.
        assertTrue(MixPlugin.mainFragmentProvider!!.createNativeFragment() is ChildFragment)
        // mix_plugin answering proves MixPlugin's channel is live.
        assertEquals("Android " + Build.VERSION.RELEASE, dart.call("mix_plugin", "getPlatformVersion").result)
        // Printed only for the test log.
        println("MainActivity started: ${flutter.tag} in its container, plugins ${plugins.map { it.javaClass.simpleName }}")
    }
}
