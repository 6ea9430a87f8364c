/*
 * Drives MixPlugin through the mix_plugin method channel, mix_basic_channel and the
 * mix_event_channel stream. It checks how the plugin switches between the Flutter fragment and the
 * native page in the activity's fragment container. Each test gets a fresh activity, a listener on
 * the event stream and a result sink that records what reaches native code. The static hooks on
 * MixPlugin are cleared afterwards because they outlive the activity. Switches toward Flutter are
 * delayed, so tests advance the main looper's clock with idle to see them land.
 */
package app.fragment

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.Dart
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MixPluginTest {
    private lateinit var dart: Dart
    private lateinit var events: MutableList<Any?>
    /**
     * Every map handed to resultSink, in order.
     */
    private val received = mutableListOf<Map<*, *>>()
    /**
     * Getters rather than stored values, so each read finds the current fragment. native is null
     * whenever no page is added under nativeFragmentTag.
     */
    private val fragments get() = dart.activity.supportFragmentManager
    /**
     * findFlutterPlugin is static, and the !! fails the test if no MixPlugin is attached.
     */
    private val plugin get() = MixPlugin.findFlutterPlugin()!!
    private val flutter get() = MixPlugin.findFlutterFragment()!!
    private val native get() = fragments.findFragmentByTag(MixPlugin.nativeFragmentTag)

    @Before
    fun start() {
        dart = Dart()
        // Listening first sets MixPlugin.eventSink; without it, events are dropped.
        events = dart.listen("mix_event_channel")
        MixPlugin.resultSink = MixPlugin.ResultSink { received.add(it) }
    }

    @After
    fun reset() {
        // These are statics on MixPlugin, so one left set would leak into the next test.
        MixPlugin.resultSink = null
        MixPlugin.messageHandler = null
        MixPlugin.argumentsProvider = null
    }

    /**
     * Runs main-looper tasks due within millis. With 0, only what is due now runs, so delayed
     * swaps stay pending.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun pushNative(arguments: Map<*, *> = mapOf("page" to "room")) {
        dart.call("mix_plugin", "flutterPush2Native", arguments)
        // The push commits on the looper, so nothing changes until this idle.
        idle()
    }

    @Test
    fun answersCurrentPageAndNotImplemented() {
        // A fresh activity shows Flutter.
        assertEquals(true, dart.call("mix_plugin", "currentIsFlutter").result)
        assertTrue(dart.call("mix_plugin", "unknown").notImplemented)
    }

    @Test
    fun sendMessage2NativeAnswersWithMessageHandler() {
        // Without a messageHandler the call is answered with null.
        assertNull(dart.call("mix_plugin", "sendMessage2Native", mapOf("a" to 1)).result)
        MixPlugin.messageHandler = MixPlugin.MessageHandler { mapOf("echo" to it!!["a"]) }
        assertEquals(mapOf("echo" to 1), dart.call("mix_plugin", "sendMessage2Native", mapOf("a" to 1)).result)
        // The basic channel goes through the same handler and replies with its map.
        assertEquals(mapOf("echo" to 2), dart.send("mix_basic_channel", mapOf("a" to 2)))
        // A message that is not a map still reaches the handler as a map without key a, so the
        // echo is null.
        assertEquals(mapOf("echo" to null), dart.send("mix_basic_channel", "not a map"))
    }

    @Test
    fun logWritesTheLineAndPlaceHolderDistanceIsAccepted() {
        // log never answers, so answered stays false. The line is written under DebugLog's tag.
        assertFalse(dart.call("mix_plugin", "log", mapOf("data" to "hello from dart")).answered)
        assertTrue(ShadowLog.getLogsForTag("DebugLog").any { it.msg == "hello from dart" })
        // Accepted, but never answered either.
        assertFalse(dart.call("mix_plugin", "sendPlaceHolderDistance2Native", mapOf("d" to 1.0)).answered)
    }

    @Test
    fun afterAConfigChangeTheSwitchesUseTheNewActivity() {
        val plugin = plugin
        val recreated = Robolectric.buildActivity(FlutterFragmentActivity::class.java).setup().get()
        // The plugin moves to a second activity as on a configuration change. The push must land
        // in that activity's fragments and leave the old one untouched.
        plugin.onDetachedFromActivityForConfigChanges()
        plugin.onReattachedToActivityForConfigChanges(ActivityPluginBinding(recreated))
        pushNative()
        assertNotNull(recreated.supportFragmentManager.findFragmentByTag(MixPlugin.nativeFragmentTag))
        assertNull(native)
    }

    @Test
    fun flutterPush2NativeAddsTheNativePageOverFlutterThenReusesIt() {
        pushNative()
        val page = native as ChildFragment
        // The native page takes the same container id as Flutter.
        assertEquals(FlutterFragmentActivity.FRAGMENT_CONTAINER_ID, page.id)
        assertTrue(page.isResumed && page.requireView() is FrameLayout)
        assertSame(page, plugin.getNativeFragment())
        // The first push adds the page over Flutter without detaching it.
        assertFalse(flutter.isDetached)
        // The push arguments reach the result sink unchanged.
        assertEquals(listOf(mapOf("page" to "room")), received)
        assertEquals(false, dart.call("mix_plugin", "currentIsFlutter").result)

        // Back on Flutter, the next push detaches Flutter and attaches the kept page.
        dart.call("mix_plugin", "nativePush2Flutter", mapOf("from" to "room"))
        // The event is sent at once, with a null pageName, while the swap itself waits.
        assertEquals(mapOf("op" to "nativePushToFlutter", "pageName" to null, "args" to mapOf("from" to "room")), events.last())
        // After 299 ms the swap has not happened. One more millisecond makes 300: the native page
        // is detached and Flutter becomes current.
        idle(299)
        assertFalse(page.isDetached)
        idle(1)
        assertTrue(page.isDetached)
        assertTrue(plugin.getCurrentIsFlutter())
        // The kept page is reused: Flutter is detached now and the same ChildFragment is attached
        // again.
        pushNative()
        assertSame(page, native)
        assertTrue(flutter.isDetached && !page.isDetached)
    }

    @Test
    fun flutterPop2NativeCommitsAtOnce() {
        // Unlike a push, this switch needs no idle, so it commits before the call returns.
        dart.call("mix_plugin", "flutterPop2Native", mapOf("page" to "back"))
        assertTrue(native!!.isAdded)
        assertFalse(plugin.getCurrentIsFlutter())
        assertEquals(listOf(mapOf("page" to "back")), received)
    }

    @Test
    fun nothingSwitchesOnceTheStateIsSaved() {
        // Once the state is saved, the plugin skips the whole switch: no fragment commit and no
        // result sink call.
        dart.controller.pause().stop().saveInstanceState(Bundle())
        pushNative()
        assertNull(native)
        assertTrue(received.isEmpty())
        assertTrue(plugin.getCurrentIsFlutter())
    }

    @Test
    fun nativePop2FlutterRemovesThePageAndSendsArgumentsOrTheProvidersOnce() {
        pushNative()
        dart.call("mix_plugin", "nativePop2Flutter", mapOf("result" to 1))
        // The page is removed, not just detached, since a detached fragment would still be found
        // by tag.
        idle()
        assertNull(native)
        assertFalse(flutter.isDetached)
        assertTrue(plugin.getCurrentIsFlutter())
        assertEquals(mapOf("op" to "nativePopToFlutter", "args" to mapOf("result" to 1)), events.last())

        // The provider's map replaces the arguments of the next default pop.
        MixPlugin.argumentsProvider = MixPlugin.ArgumentsProvider { mapOf("kept" to true) }
        pushNative()
        plugin.popNativeToFlutterDefault()
        assertEquals(mapOf("op" to "nativePopToFlutter", "args" to mapOf("kept" to true)), events.last())
        // The provider is cleared after that one use.
        assertNull(MixPlugin.argumentsProvider)

        // With Flutter showing there is nothing to pop.
        plugin.popNativeToFlutterDefault()
        // Only the two earlier pops sent events; the last default pop sent none.
        assertEquals(2, events.size)
    }

    @Test
    fun popToFlutterPageSendsTheEventThenSwapsLater() {
        pushNative()
        MixPlugin.argumentsProvider = MixPlugin.ArgumentsProvider { mapOf("kept" to true) }
        // popToFlutterPage takes its args from the provider.
        plugin.popToFlutterPage("home")
        assertEquals(mapOf("op" to "nativePopToFlutter", "pageName" to "home", "args" to mapOf("kept" to true)), events.last())
        // popToFlutterNewPage carries its own args. Each pop sends its event at once.
        plugin.popToFlutterNewPage("detail", mapOf("id" to 7))
        assertEquals(mapOf("op" to "nativePopToFlutter", "pageName" to "detail", "args" to mapOf("id" to 7)), events.last())
        assertNotNull(native)
        // Both swaps are still pending right after the calls; 300 ms later the page is gone.
        idle(300)
        assertNull(native)
        assertTrue(plugin.getCurrentIsFlutter())
    }

    @Test
    fun eventStreamFollowsListenAndCancel() {
        // Set because start listened on the stream.
        assertNotNull(MixPlugin.eventSink)
        plugin.sendToFlutter(mapOf("n" to 1))
        // sendToFlutter wraps the map as args under op sendMessage2flutter.
        assertEquals(mapOf("op" to "sendMessage2flutter", "args" to mapOf("n" to 1)), events.single())
        // cancel clears the sink, and later sends are dropped, not queued.
        dart.call("mix_event_channel", "cancel")
        assertNull(MixPlugin.eventSink)
        plugin.sendToFlutter(mapOf("n" to 2))
        assertEquals(1, events.size)
    }

    @Test
    fun sendToFlutterWithCallbackGetsDartsReplyAsAMap() {
        val replies = mutableListOf<Map<*, *>?>()
        val handler = MixPlugin.MessageHandler { replies.add(it); null }
        // Read when Dart replies, so changing it between the calls changes the second reply.
        var dartReply: Any? = mapOf("ok" to true)
        BasicMessageChannel<Any?>(dart.engine.dartMessenger, "mix_basic_channel", StandardMessageCodec.INSTANCE)
            .setMessageHandler { _, reply -> reply.reply(dartReply) }
        plugin.sendToFlutterWithCallback(mapOf("q" to 1), handler)
        dartReply = "not a map"
        plugin.sendToFlutterWithCallback(mapOf("q" to 2), handler)
        // A map reply arrives as it is; any reply that is not a map becomes an empty map.
        assertEquals(listOf(mapOf("ok" to true), emptyMap<Any, Any>()), replies)
    }

    @Test
    fun invokeFlutterMethodReachesEachLambda() {
        val outcomes = mutableListOf<Any?>()
        // The Dart side answers "ok" with its argument, "fail" with an error and any other method
        // as not implemented.
        dart.handle("mix_plugin") { call, result ->
            when (call.method) {
                "ok" -> result.success(call.arguments)
                "fail" -> result.error("E1", "failed", null)
                else -> result.notImplemented()
            }
        }
        val error = { code: String?, message: String?, _: Any? -> outcomes.add("$code $message"); Unit }
        val notImplemented = { outcomes.add("notImplemented"); Unit }
        plugin.invokeFlutterMethod("ok", 5, { outcomes.add(it) }, error, notImplemented)
        plugin.invokeFlutterMethod("fail", null, { outcomes.add(it) }, error, notImplemented)
        plugin.invokeFlutterMethod("other", null, { outcomes.add(it) }, error, notImplemented)
        // Each outcome reaches only its own lambda, and the error lambda gets both code and
        // message.
        assertEquals(listOf(5, "E1 failed", "notImplemented"), outcomes)
    }

    @Test
    fun backHandlerPopsTheBackStackWhileEnabled() {
        // A bare host fragment whose child manager holds the pages the back handler pops.
        val host = Fragment()
        fragments.beginTransaction().add(host, "host").commitNow()
        val pages = host.childFragmentManager
        val backHandler = FragmentBackHandler(pages)
        // Registers on the activity's back dispatcher, tied to the host's lifecycle.
        backHandler.register(dart.activity, host)
        // commit applies the back-stack entry on the looper, hence the idle.
        fun addPage() = pages.beginTransaction().add(Fragment(), null).addToBackStack(null).commit().also { idle() }
        fun pressBack() = dart.activity.onBackPressedDispatcher.onBackPressed().also { idle() }

        addPage()
        pressBack()
        assertEquals(0, pages.backStackEntryCount)
        addPage()
        // While disabled, a back press does not pop the child stack.
        backHandler.disable()
        pressBack()
        assertEquals(1, pages.backStackEntryCount)
        // Enabling again restores popping on the next press.
        backHandler.enable()
        pressBack()
        assertEquals(0, pages.backStackEntryCount)
    }
}
