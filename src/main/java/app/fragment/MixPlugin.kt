/*
 * Bridges one Flutter engine and native Android screens inside a single FragmentActivity by
 * swapping a tagged FlutterFragment and a tagged NativeFragment in the activity's default fragment
 * container, and telling Dart about each switch. Flutter drives it through the mix_plugin method
 * channel, whose handler dispatches to the push and pop routines, and through mix_basic_channel,
 * whose messages go to messageHandler. Native code reaches Dart through the event sink stored by
 * onListen, through the basic channel when a reply is wanted, or through method invocations. The
 * companion holds the activity and the host-supplied callbacks as statics, so native code can
 * reach the plugin through findFlutterPlugin without keeping an instance. The volatile
 * currentIsFlutter flag records which fragment is showing and gates every pop and push; it becomes
 * false when a switch to native is committed and true again once Flutter is reattached.
 */
package app.fragment

import android.os.Build
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.EventChannel.EventSink
import io.flutter.plugin.common.EventChannel.StreamHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import io.flutter.plugin.common.StandardMessageCodec
import logging.DebugLog

class MixPlugin : FlutterPlugin, MethodCallHandler, ActivityAware, StreamHandler {

    /**
     * Set in onAttachedToEngine; until then invokeFlutterMethod does nothing.
     */
    private var methodChannel: MethodChannel? = null
    /**
     * Set in onAttachedToEngine; until then sendToFlutterWithCallback does nothing and its
     * callback is never called.
     */
    private var messageChannel: BasicMessageChannel<Any?>? = null

    /**
     * Created in onAttachedToEngine with the no-argument Handler constructor, so it posts to the
     * looper of the thread that attached the engine; it runs the 300 ms delayed fragment swaps.
     */
    private var handler: Handler? = null

    /**
     * Volatile because it is read and written both by posted Runnables and by whichever thread
     * calls the public methods; true while the Flutter fragment is the visible one.
     */
    @Volatile
    private var currentIsFlutter = true

    companion object {
        /**
         * Kept in the companion so the static lookups below work without a plugin instance. It is
         * set when the plugin is attached or reattached to an activity, and cleared on detach.
         */
        private var activity: FragmentActivity? = null

        /**
         * findFlutterFragment looks up the Flutter fragment only by this tag, so the host has to
         * add the fragment under it for any switch to work.
         */
        const val flutterFragmentTag = "flutter_fragment"

        /**
         * switchFragment adds a new native fragment under this tag only when none is found, so at
         * most one is created per switch.
         */
        const val nativeFragmentTag = "native_fragment"

        /**
         * Set by onListen and cleared by onCancel; while it is null, every event sent to Dart
         * through it is dropped without error.
         */
        var eventSink: EventSink? = null
        /**
         * Host-supplied callbacks: resultSink receives the arguments of each switch to native,
         * argumentsProvider supplies default pop arguments, messageHandler answers Flutter
         * messages, and mainFragmentProvider builds the native fragment.
         */
        var resultSink: ResultSink? = null
        var argumentsProvider: ArgumentsProvider? = null
        var messageHandler: MessageHandler? = null
        var mainFragmentProvider: MainFragmentProvider? = null

        /**
         * Returns null when no activity is attached or no fragment carries the Flutter tag; the
         * cast throws if a fragment with that tag is not a FlutterFragment.
         */
        fun findFlutterFragment(): FlutterFragment? {
            val fragment = activity?.supportFragmentManager?.findFragmentByTag(flutterFragmentTag) as FlutterFragment?
            DebugLog.d("findFlutterFragment   $fragment")
            return fragment
        }

        /**
         * Finds the plugin instance registered with the engine of the tagged Flutter fragment;
         * null if the fragment, its engine or the registration is absent.
         */
        fun findFlutterPlugin(): MixPlugin? {
            val flutterEngine = findFlutterFragment()?.flutterEngine
            return flutterEngine
                ?.plugins
                ?.get(MixPlugin::class.java) as MixPlugin?
        }
    }

    /**
     * Factory that switchFragment calls when nothing is tagged nativeFragmentTag yet.
     */
    fun interface MainFragmentProvider {
        fun createNativeFragment(): NativeFragment
    }

    /**
     * Throws RuntimeException when mainFragmentProvider is unset, so the host has to install it
     * before the first switch to native.
     */
    private fun createNativeFragment(): NativeFragment {
        DebugLog.d("createNativeFragment")
        return mainFragmentProvider
            ?.createNativeFragment()
            ?: throw  RuntimeException("set mainFragment first")

    }

    /**
     * Its returned map becomes the reply on both the method channel and the basic channel; it is
     * also the callback type of sendToFlutterWithCallback.
     */
    fun interface MessageHandler {
        fun handleMessage(arg: Map<*, *>?): Map<*, *>?
    }

    /**
     * Supplies the arguments sent with a pop to Flutter when the caller passes an empty map.
     */
    fun interface ArgumentsProvider {
        fun provideArguments(): Map<*, *>
    }

    /**
     * Receives the arguments of each switch to native, before that switch's transaction is
     * committed.
     */
    fun interface ResultSink {
        fun acceptArguments(arg: Map<*, *>)
    }

    fun getCurrentIsFlutter() = currentIsFlutter

    /**
     * The cast to a non-null type throws when no activity is attached or nothing is tagged
     * nativeFragmentTag, so it only works after switchFragment has added the native fragment.
     */
    fun getNativeFragment(): NativeFragment {
        val fragment = activity?.supportFragmentManager?.findFragmentByTag(nativeFragmentTag) as NativeFragment
        DebugLog.d("getFragment $fragment")
        return fragment
    }

    /**
     * Returns at once while Flutter is showing; otherwise pops with an empty map, which makes
     * handleNativePopToFlutter take its arguments from argumentsProvider.
     */
    fun popNativeToFlutterDefault() {
        if (currentIsFlutter) {
            return
        }
        handleNativePopToFlutter(emptyMap<Any?, Any?>())
    }


    /**
     * The empty map makes popToFlutterNewPage send argumentsProvider's map, or an empty map when
     * no provider is set.
     */
    fun popToFlutterPage(pageName: String?) {
        popToFlutterNewPage(pageName, emptyMap<Any?, Any?>())
    }

    /**
     * The nativePopToFlutter event is queued on the UI thread right away, while the fragment swap
     * runs on handler at least 300 ms later, so Dart receives the page name before the Flutter
     * fragment is attached again.
     */
    fun popToFlutterNewPage(pageName: String?, arguments: Map<*, *>) {
        DebugLog.d("nativePop2FlutterNewPage pageName: $pageName, arguments: $arguments currentIsFlutter:${currentIsFlutter}")

        // A non-empty map is sent as given; an empty one is replaced by argumentsProvider's map,
        // or by an empty map when no provider is set, so an empty map with no provider sends args
        // = {}.
        if (arguments.isNotEmpty()) {
            activity?.runOnUiThread {
                val message = HashMap<String, Any?>().apply {
                    put("op", "nativePopToFlutter")
                    put("pageName", pageName)
                    put("args", arguments)
                }
                eventSink?.success(message)
            }

        } else {
            activity?.runOnUiThread {
                val message = HashMap<String, Any?>().apply {
                    put("op", "nativePopToFlutter")
                    put("pageName", pageName)
                    put("args", argumentsProvider?.provideArguments() ?: emptyMap<Any?, Any?>())
                }
                eventSink?.success(message)
            }
        }

        // The flag is checked again when the delayed block runs, since another call may have
        // switched back within the 300 ms; if the state is saved by then, nothing is committed and
        // the flag stays false.
        handler?.postDelayed({
            if (!currentIsFlutter) {
                val fragmentManager = activity!!.supportFragmentManager
                if (!fragmentManager.isStateSaved) {
                    val nativeFragment = fragmentManager.findFragmentByTag(nativeFragmentTag) as NativeFragment?
                    val flutterFragment = findFlutterFragment()
                    val transaction = fragmentManager.beginTransaction()
                    // Without a native fragment the transaction is empty but is still committed
                    // and the flag still becomes true; with one, the Flutter fragment must exist
                    // or the !! throws.
                    if (nativeFragment != null) {
                        // Only an exit animation is given: Flutter reappears without animation
                        // while the native page slides out to the right.
                        transaction
                            .setCustomAnimations(0, R.anim.slide_out_right)
                            .remove(nativeFragment)
                            .attach(flutterFragment!!)
                    }
                    transaction.commitAllowingStateLoss()
                    currentIsFlutter = true
                }
            }
        }, 300)
    }

    /**
     * One-way: wraps params under op sendMessage2flutter on the event stream with no reply, and it
     * is dropped when no activity is attached or Dart is not listening.
     */
    fun sendToFlutter(params: Map<*, *>) {
        DebugLog.d("sendMessage2flutter arguments: $params currentIsFlutter:${currentIsFlutter}")
        activity?.runOnUiThread {
            val message = HashMap<String, Any?>().apply {
                put("op", "sendMessage2flutter")
                put("args", params)
            }
            eventSink?.success(message)
        }
    }


    /**
     * Uses the basic channel rather than the event stream so Dart can reply; any reply that is not
     * a map, null included, reaches the callback as an empty map.
     */
    fun sendToFlutterWithCallback(params: Map<*, *>, callback: MessageHandler?) {
        DebugLog.d("sendMessage2flutter arguments: $params  callback : $callback  currentIsFlutter:${currentIsFlutter}")

        messageChannel?.send(params) { message ->
            if (message is Map<*, *>) {
                callback?.handleMessage(message)
            } else {
                callback?.handleMessage(emptyMap<Any?, Any?>())
            }
        }

    }

    /**
     * Wraps the lambdas in FlutterResultAdapter so only success is required; error and
     * not-implemented results are ignored when their callbacks are omitted.
     */
    fun invokeFlutterMethod(
        method: String, arguments: Any?,
        success: (result: Any?) -> Unit,
        error: ((errorCode: String?, errorMessage: String?, errorDetails: Any?) -> Unit)? = null,
        notImplemented: (() -> Unit)? = null
    ) {
        DebugLog.d("sendMessage2flutterV2 method: $method  success : $success  currentIsFlutter:${currentIsFlutter}")
        methodChannel?.invokeMethod(method, arguments,
            FlutterResultAdapter(success, error, notImplemented))
    }


    /**
     * Lets the host correct the flag that every push and pop checks before touching fragments.
     */
    fun setCurrentIsFlutter(isFlutter: Boolean) {
        currentIsFlutter = isFlutter
    }

    /**
     * Shows native over Flutter and sets the flag to false; reverse selects mirrored slide
     * directions and a synchronous commit. Once the activity state is saved it returns without
     * calling resultSink or changing the flag.
     */
    fun switchFragment(arguments: Map<*, *>, reverse: Boolean = false) {
        val fragmentManager = activity!!.supportFragmentManager
        if (fragmentManager.isStateSaved) {
            return
        }
        val flutterFragment = findFlutterFragment()
        var nativeFragment = fragmentManager.findFragmentByTag(nativeFragmentTag) as NativeFragment?
        val transaction = fragmentManager.beginTransaction()


        // First switch: the native fragment is added on top in the activity's fragment container,
        // and the Flutter fragment stays attached underneath.
        if (nativeFragment == null) {
            nativeFragment = createNativeFragment()

            // The four ids are enter, exit, popEnter and popExit; with reverse the native page
            // enters from the left instead of the right.
            val animations =
                if (reverse)
                    arrayOf(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                else
                    arrayOf(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
            transaction
                .setCustomAnimations(animations[0],
                    animations[1],
                    animations[2],
                    animations[3])
                .add(FlutterFragmentActivity.FRAGMENT_CONTAINER_ID,
                    nativeFragment,
                    nativeFragmentTag)
        } else if (flutterFragment != null) {
            val animations =
                if (reverse)
                    arrayOf(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                else
                    arrayOf(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_out_right,
                        R.anim.slide_in_left
                    )
            // Detach keeps the Flutter fragment in the manager with its view torn down, so
            // findFlutterFragment still finds it and a later attach restores it.
            transaction
                .setCustomAnimations(animations[0],
                    animations[1],
                    animations[2],
                    animations[3])
                .detach(flutterFragment)
                .attach(nativeFragment)
        }
        // Runs before the commit, and runs even when neither branch put anything into the
        // transaction, for example when the native fragment exists but the Flutter one is missing.
        resultSink?.acceptArguments(arguments)
        // A reverse switch executes immediately; a forward one is queued and runs on a later pass
        // of the main thread.
        if (reverse) {
            transaction.commitNowAllowingStateLoss()
        } else {
            transaction.commitAllowingStateLoss()
        }
        currentIsFlutter = false
    }

    /**
     * 用于处理来自 Flutter 的消息并返回相应的字典结果
     */
    private fun handleGetMessageFromFlutter(message: Map<*, *>): Map<*, *>? {
        DebugLog.d("DDGetMessageFromFlutter $message")
        return messageHandler?.handleMessage(message)
    }

    /**
     * Flutter 发给原生的消息交给 messageHandler 处理并返回其结果
     */
    private fun handleSendMessageToNative(message: Map<*, *>): Map<*, *>? {
        DebugLog.d("DDSendMessageToNative $message")
        return messageHandler?.handleMessage(message)
    }

    /**
     * flutter主动刷新native页面
     */
    private fun handleFlutterPopToNative(arguments: Map<*, *>) {
        DebugLog.d("DDHandleFlutterPopToNative arguments: $arguments")
        // reverse = true picks the left-entering animation set and the immediate commit.
        switchFragment(arguments, true)
    }

    /**
     * flutter主动push native页面
     */
    private fun handleFlutterPushToNative(arguments: Map<*, *>) {
        DebugLog.d("DDHandleFlutterPushToNative arguments: $arguments")
        // Forward switch: the native page slides in from the right and the commit is queued.
        switchFragment(arguments)
    }

    /**
     * native主动刷新push flutter页面
     */
    fun handleNativePushToFlutter(pageName: String?, arguments: Map<*, *>?) {

        // The saved-state check runs only at call time; the delayed swap commits with
        // commitAllowingStateLoss without checking it again.
        DebugLog.d("DDHandleNativePushToFlutter pageName: $pageName, arguments: $arguments currentIsFlutter:${currentIsFlutter}")
        val fragmentManager = activity!!.supportFragmentManager
        if (fragmentManager.isStateSaved) {
            return
        }
        // Both the event and the delayed swap are scheduled from the UI thread, so the 300 ms
        // count from when the event is sent.
        activity?.runOnUiThread {
            val message = HashMap<String, Any?>().apply {
                put("op", "nativePushToFlutter")
                put("pageName", pageName)
                put("args", arguments ?: emptyMap<Any?, Any?>())
            }
            eventSink?.success(message)
            handler?.postDelayed({
                // Swaps only if native is still showing and the Flutter fragment exists; otherwise
                // the event has been sent but the fragments stay as they are.
                if (!currentIsFlutter) {
                    val flutterFragment = findFlutterFragment()
                    if (flutterFragment != null) {
                        val transaction = fragmentManager.beginTransaction()
                        // The native fragment is detached here, not removed, so a later
                        // switchFragment reattaches it instead of creating a new one.
                        transaction
                            .setCustomAnimations(R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right)
                            .attach(flutterFragment)
                            .detach(getNativeFragment())
                        transaction.commitAllowingStateLoss()
                        currentIsFlutter = true
                    }
                }
            }, 300)
        }
    }

    /**
     * native主动刷新push flutter页面
     */
    private fun handleNativePushWithoutPage(arguments: Map<*, *>?) {
        // The event it sends carries pageName = null.
        handleNativePushToFlutter(null, arguments)
    }

    /**
     * native主动刷新pop flutter页面
     */
    fun handleNativePopToFlutter(arguments: Map<*, *>) {
        // Unlike popToFlutterNewPage this swaps at once, with no delay and no pageName; it does
        // nothing while Flutter is showing or the state is saved.
        DebugLog.d("DDHandleNativePopToFlutter arguments: $arguments currentIsFlutter:$currentIsFlutter")
        val fragmentManager = activity!!.supportFragmentManager
        if (fragmentManager.isStateSaved) {
            return
        }
        val flutterFragment = findFlutterFragment()

        val transaction = fragmentManager.beginTransaction()
        if (!currentIsFlutter) {
            val nativeFragment = fragmentManager.findFragmentByTag(nativeFragmentTag) as NativeFragment?
            if (nativeFragment != null) {
                // A tagged native fragment that is not added yet skips the whole pop: no event, no
                // commit, and the flag stays false.
                if (!nativeFragment.isAdded) {
                    return
                } else {
                    // Removed rather than detached, so the next switchFragment builds a fresh
                    // native fragment through mainFragmentProvider.
                    transaction
                        .setCustomAnimations(0, R.anim.slide_out_right)
                        .remove(nativeFragment)
                        .attach(flutterFragment!!)
                }
            }
            // A non-empty map is sent on the UI thread; an empty one is replaced by
            // argumentsProvider's result, sent on the calling thread, and the provider is then
            // cleared, so the next empty-map pop sends null unless a new provider is set.
            if (arguments.isNotEmpty()) {
                activity?.runOnUiThread {
                    val message = HashMap<String, Any?>().apply {
                        put("op", "nativePopToFlutter")
                        put("args", arguments)
                    }
                    eventSink?.success(message)
                }
            } else {
                val message = HashMap<String, Any?>().apply {
                    put("op", "nativePopToFlutter")
                    put("args", argumentsProvider?.provideArguments())
                    argumentsProvider = null
                }
                eventSink?.success(message)
            }
            // Committed even when no native fragment was found, in which case only the flag
            // changes.
            transaction.commitAllowingStateLoss()
            currentIsFlutter = true
        }
    }

    /**
     * Each channel name has to match the one the Dart side uses, or its messages are never
     * delivered.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {

        DebugLog.d("onAttachedToEngine ")
        methodChannel =
            MethodChannel(flutterPluginBinding.binaryMessenger, "mix_plugin").apply {
                setMethodCallHandler(this@MixPlugin)
            }

        // The channel is not kept in a field; events reach Dart only through eventSink once Dart
        // starts listening.
        EventChannel(flutterPluginBinding.binaryMessenger, "mix_event_channel").apply {
            setStreamHandler(this@MixPlugin)
        }

        messageChannel = BasicMessageChannel(
            flutterPluginBinding.binaryMessenger,
            "mix_basic_channel",
            StandardMessageCodec.INSTANCE).apply {
            // A non-map message is handled as an empty map, and the reply is null when no
            // messageHandler is set.
            setMessageHandler { arguments, reply ->
                val replyData = when (arguments) {
                    is Map<*, *> -> messageHandler?.handleMessage(arguments)
                    else -> messageHandler?.handleMessage(emptyMap<Any?, Any?>())
                }
                reply.reply(replyData)
                DebugLog.d("geChannel?.setMessageHandler: $arguments reply data: $replyData")
            }
        }

        handler = Handler()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        DebugLog.d("onDetachedFromEngine")
        methodChannel!!.setMethodCallHandler(null)
    }


    /**
     * The sink is stored in the companion, so it is shared with every other instance of the
     * plugin.
     */
    override fun onListen(arguments: Any?, events: EventSink) {
        DebugLog.d("onListen arguments:$arguments, events :$events")
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        DebugLog.d("onCancel arguments:$arguments")
        eventSink = null
    }

    /**
     * The cast needs the host to be a FragmentActivity, as FlutterFragmentActivity is; any other
     * activity throws ClassCastException.
     */
    override fun onAttachedToActivity(activityPluginBinding: ActivityPluginBinding) {
        DebugLog.d("onAttachedToActivity")
        activity = activityPluginBinding.activity as FragmentActivity
    }

    /**
     * activity keeps the old instance until onReattachedToActivityForConfigChanges replaces it.
     */
    override fun onDetachedFromActivityForConfigChanges() {
    }

    override fun onReattachedToActivityForConfigChanges(activityPluginBinding: ActivityPluginBinding) {
        activity = activityPluginBinding.activity as FragmentActivity
    }

    /**
     * After this the companion lookups return null and every method that reads activity!! throws.
     */
    override fun onDetachedFromActivity() {
        activity = null
    }


    /**
     * Only getPlatformVersion, sendMessage2Native and currentIsFlutter answer through result; the
     * other known methods return without a reply, and unknown names get notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        DebugLog.d("onMethodCall  method " + call.method + " arguments: " + call.arguments)

        when (call.method) {
            "getPlatformVersion" -> {
                result.success("Android " + Build.VERSION.RELEASE)
            }

            "sendMessage2Native" -> {
                // Any argument that is not a map, null included, makes the cast throw; the reply
                // is null when no messageHandler is set.
                result.success(handleSendMessageToNative(call.arguments as Map<*, *>))
            }

            "currentIsFlutter" -> {
                result.success(currentIsFlutter)
            }

            "sendPlaceHolderDistance2Native" -> {
                // Accepted without sending a reply
            }

            "log" -> {
                // Only the data entry is logged, and nothing is logged when it is absent.
                val arguments = call.arguments as Map<String, String>

                arguments["data"]?.also {
                    DebugLog.d(it)
                }
            }

            "flutterPush2Native" -> {
                // The first push needs mainFragmentProvider, because switchFragment creates the
                // native fragment through it.
                handleFlutterPushToNative(arguments = call.arguments as Map<*, *>)
            }

            "flutterPop2Native" -> {
                // Uses the reverse animations and an immediate commit.
                handleFlutterPopToNative(arguments = call.arguments as Map<*, *>)
            }

            "nativePush2Flutter" -> {
                // Carries no page name, so the pushToFlutter event has pageName = null.
                handleNativePushWithoutPage(arguments = call.arguments as Map<*, *>)
            }

            "nativePop2Flutter" -> {
                handleNativePopToFlutter(arguments = call.arguments as Map<*, *>)
            }

            else -> {
                result.notImplemented()
            }
        }
    }

}
