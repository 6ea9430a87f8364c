/*
 * Bridges the Flutter method channel "main_channel" to Android features: app and device info, file
 * hashing, APK install, a room notification service and sending the task to the background. The
 * application context is held only between engine attach and detach, and the activity only between
 * activity attach and detach. Handlers that need a missing context or argument mostly reply with
 * null instead of an error. Install and notification-service work is posted to the main looper
 * while the reply is sent at once, so a success reply does not mean that work succeeded.
 */
package mainchannel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.senyang.main_channel.RoomNotificationService
import compat.ServiceStarter
import util.FileStorage
import util.PackageHelper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.io.File

class MainChannelPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    // The MethodChannel that handles the communication between Flutter and native Android
    //
    // This local reference serves to register the plugin with the Flutter Engine and unregister it
    // when the Flutter Engine is detached from the Activity
    private lateinit var channel: MethodChannel

    /**
     * Non-null only between onAttachedToEngine and onDetachedFromEngine. Every handler checks it
     * and returns null or does nothing when it is null.
     */
    private var context: Context? = null
    /**
     * Replaced on attach and on reattach after a config change, and cleared on final detach. While
     * it is null, backToHome does nothing but still reports success.
     */
    private var activity: Activity? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "main_channel")
        channel.setMethodCallHandler(this)
        context = flutterPluginBinding.applicationContext
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // Any method name not listed here gets notImplemented, so Dart sees a missing-plugin error
        // rather than null.
        when (call.method) {
            "getPlatformVersion" -> result.success("Android ${Build.VERSION.RELEASE}")
            "backToHome" -> moveToBackground(call, result)
            "installApk" -> installApk(call, result)
            "getAndroidId" -> getAndroidId(call, result)
            "getFileMD5" -> getFileMd5(call, result)
            "getMetadata" -> getMetadata(call, result)
            "showRoomNotification" -> showRoomNotification(call, result)
            "updateRoomNotificationType" -> updateRoomNotificationType(call, result)
            "cancelRoomNotification" -> cancelRoomNotification(call, result)
            "getExternalFilesDir" -> getExternalFilesDir(call, result)
            else -> result.notImplemented()
        }
    }

    private fun moveToBackground(call: MethodCall, result: Result) {
        activity?.moveTaskToBack(true)
        result.success(null)
    }

    private fun installApk(call: MethodCall, result: Result) {
        // The install runs later on the main thread, after the reply is already sent. A missing
        // context or "path" argument therefore skips the install silently while Flutter still sees
        // success.
        Handler(Looper.getMainLooper()).post {
            val ctx = context ?: return@post
            val path = call.argument<String>("path") ?: return@post
            PackageHelper.installApk(ctx, File(path))
        }
        result.success(null)
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(call: MethodCall, result: Result) {
        val ctx = context ?: return result.success(null)
        result.success(Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID))
    }

    private fun getFileMd5(call: MethodCall, result: Result) {
        val path = call.argument<String>("path") ?: return result.success(null)
        val file = File(path)
        // A missing file and a missing "path" argument both give null, so the caller cannot tell
        // them apart.
        if (!file.exists()) return result.success(null)
        result.success(FileStorage.getFileMd5(file))
    }

    private fun getMetadata(call: MethodCall, result: Result) {
        val ctx = context ?: return result.success(null)
        val name = call.argument<String>("name") ?: return result.success(null)
        result.success(PackageHelper.getMetadata(ctx, name))
    }

    private fun showRoomNotification(call: MethodCall, result: Result) {
        postShowNotification(call)
        result.success(null)
    }

    private fun updateRoomNotificationType(call: MethodCall, result: Result) {
        // Sends the service an update action instead of a new room, so room extras are not resent.
        Handler(Looper.getMainLooper()).post {
            val ctx = context ?: return@post
            // If the flag is absent, the microphone is treated as disabled.
            val enableMicrophone = call.argument<Boolean>("enableMicrophone") ?: false
            val intent = Intent(ctx, RoomNotificationService::class.java).apply {
                action = RoomNotificationService.ACTION_UPDATE_SERVICE_TYPE
                putExtra("enableMicrophone", enableMicrophone)
            }
            // A start failure is only printed, because the reply below has already been queued as
            // success.
            try {
                ServiceStarter.startService(ctx, intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        result.success(null)
    }

    private fun cancelRoomNotification(call: MethodCall, result: Result) {
        postStopService(call)
        result.success(null)
    }

    private fun getExternalFilesDir(call: MethodCall, result: Result) {
        val ctx = context ?: return result.success(null)
        // A missing "type" argument is passed on as an empty string.
        val type = call.argument<String>("type") ?: ""
        val dir = FileStorage.getExternalFilesDir(ctx, type)
        result.success(dir.absolutePath)
    }


    /**
     * The MethodCall is captured and its arguments are read later on the main thread, not at call
     * time.
     */
    private fun postShowNotification(call: MethodCall) {
        Handler(Looper.getMainLooper()).post {
            startRoomNotificationService(call)
        }
    }

    private fun postStopService(call: MethodCall) {
        Handler(Looper.getMainLooper()).post {
            stopRoomNotificationService()
        }
    }

    private fun startRoomNotificationService(call: MethodCall) {
        val ctx = context ?: return
        val roomCover = call.argument<String>("roomCover")
        val roomName = call.argument<String>("roomName")
        // Read as a nullable Int, so a non-integer or absent "roomId" reaches the intent as null.
        val roomId = call.argument<Int>("roomId")
        val intent = Intent(ctx, RoomNotificationService::class.java).apply {
            putExtra("roomCover", roomCover)
            putExtra("roomName", roomName)
            putExtra("roomId", roomId)
        }
        try {
            ServiceStarter.startService(ctx, intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopRoomNotificationService() {
        val ctx = context ?: return
        val intent = Intent(ctx, RoomNotificationService::class.java)
        // Uses an explicit intent for the same service class that startRoomNotificationService
        // starts.
        ctx.stopService(intent)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clears the handler so that later channel messages no longer reach this plugin.
        channel.setMethodCallHandler(null)
        context = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    /**
     * The activity reference is kept here until onReattachedToActivityForConfigChanges replaces
     * it.
     */
    override fun onDetachedFromActivityForConfigChanges() {
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        activity = null
    }
}
