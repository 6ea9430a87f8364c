/*
 * Launches MainActivity under Robolectric and plays the Dart side of its Flutter engine for tests.
 * Tests use call to invoke platform methods and read the Answer, and send for request-reply
 * messages. listen collects stream events, and handle captures and answers calls the platform
 * makes toward Dart. Every helper uses the dartMessenger of the engine held by the fragment tagged
 * flutter_fragment, so the activity is set up before any of them is used.
 */
package app

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import org.robolectric.Robolectric

/**
 * Starts MainActivity and plays the Flutter app's Dart side on its engine's channels.
 */
class Dart {
    /**
     * setup runs the activity from create through resume, so the Flutter fragment and its engine
     * already exist when the next properties are initialised.
     */
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity = controller.get()
    /**
     * The cast fails if no FlutterFragment sits under that tag.
     */
    val engine: FlutterEngine = (activity.supportFragmentManager
        .findFragmentByTag("flutter_fragment") as FlutterFragment).flutterEngine
    private val messenger = engine.dartMessenger

    /** What the platform answered to a method call. */
    class Answer : MethodChannel.Result {
        /**
         * Tells an unanswered call apart from one answered with null; tests use it for methods
         * that never reply.
         */
        var answered = false
        var result: Any? = null
        var error: String? = null
        var notImplemented = false

        override fun success(result: Any?) {
            answered = true
            this.result = result
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            answered = true
            // Only the message is kept; the error code is dropped.
            error = errorMessage
        }

        override fun notImplemented() {
            answered = true
            notImplemented = true
        }
    }

    /**
     * Returns the Answer at once, so its fields hold values only if the platform answered during
     * invokeMethod.
     */
    fun call(channel: String, method: String, arguments: Any? = null) =
        Answer().also { MethodChannel(messenger, channel).invokeMethod(method, arguments, it) }

    /** Sends a message on a basic channel and returns the reply. */
    fun send(channel: String, message: Any?): Any? {
        var reply: Any? = null
        BasicMessageChannel<Any?>(messenger, channel, StandardMessageCodec.INSTANCE).send(message) { reply = it }
        // The reply is read right after send, so it stays null unless the reply arrived during the
        // send itself.
        return reply
    }

    /** Listens on an event channel; the events arrive in the list. */
    fun listen(channel: String): MutableList<Any?> {
        val events = mutableListOf<Any?>()
        // The handler goes in before listen is invoked, so events sent while the platform starts
        // its stream are already caught.
        BasicMessageChannel<Any?>(messenger, channel, StandardMessageCodec.INSTANCE)
            .setMessageHandler { event, _ -> events.add(event) }
        MethodChannel(messenger, channel).invokeMethod("listen", null)
        return events
    }

    /** The method calls that the platform makes to Dart on a channel; answer gives Dart's answers. */
    fun handle(channel: String, answer: (MethodCall, MethodChannel.Result) -> Unit = { _, r -> r.success(null) }):
            MutableList<MethodCall> {
        val calls = mutableListOf<MethodCall>()
        // setMethodCallHandler replaces any earlier handler on the channel. Each call is recorded
        // before it is answered.
        MethodChannel(messenger, channel).setMethodCallHandler { call, result ->
            calls.add(call)
            answer(call, result)
        }
        return calls
    }
}
