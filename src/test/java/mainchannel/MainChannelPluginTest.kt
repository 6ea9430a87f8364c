/*
 * Exercises MainChannelPlugin on the main_channel method channel: platform version, moving the
 * task back, APK install, device and file queries, and the room notification service. Several
 * methods answer first and act later on the main looper, so tests call idle before looking at
 * started activities or services. Robolectric only records service starts, so startedService
 * builds the room service from the recorded intent. The test then calls onStartCommand and
 * onDestroy on it by hand.
 */
package mainchannel

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Looper
import android.provider.Settings
import app.Dart
import com.senyang.main_channel.RoomNotificationService
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainChannelPluginTest {
    /**
     * Created per test, so each test has its own activity.
     */
    private val dart = Dart()
    private val application: Application = RuntimeEnvironment.getApplication()

    private fun call(method: String, arguments: Any? = null) = dart.call("main_channel", method, arguments)

    /**
     * Runs every task now due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun answersPlatformVersionAndNotImplemented() {
        assertEquals("Android " + Build.VERSION.RELEASE, call("getPlatformVersion").result)
        assertTrue(call("unknown").notImplemented)
    }

    @Test
    fun backToHomeMovesTheTaskBackAlsoAfterAConfigChange() {
        val answer = call("backToHome")
        assertTrue(answer.answered && answer.result == null)
        // Set when moveTaskToBack is called on that activity.
        assertTrue(shadowOf(dart.activity).isTaskMovedToBack)

        val plugin = dart.engine.plugins.get(MainChannelPlugin::class.java) as MainChannelPlugin
        val recreated = Robolectric.buildActivity(FlutterFragmentActivity::class.java).setup().get()
        // After the move, as on a configuration change, backToHome must act on the recreated
        // activity.
        plugin.onDetachedFromActivityForConfigChanges()
        plugin.onReattachedToActivityForConfigChanges(ActivityPluginBinding(recreated))
        call("backToHome")
        assertTrue(shadowOf(recreated).isTaskMovedToBack)
    }

    @Test
    fun installApkOpensThePackageInstallerThroughTheFileProvider() {
        val apk = File(application.cacheDir, "update.apk").apply { writeText("apk") }
        val answer = call("installApk", mapOf("path" to apk.path))
        // The call answers null at once; the installer starts only after idle.
        assertTrue(answer.answered && answer.result == null)
        idle()
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The authority is the package name plus ".fileprovider", as PackageHelper builds it.
        assertEquals("content://app.fragment.fileprovider/cache/update.apk", intent.data.toString())
        // Without the read grant, the installer could not open the content URI.
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun installApkAfterTheEngineIsDetachedDoesNothing() {
        val plugin = dart.engine.plugins.get(MainChannelPlugin::class.java)!!
        call("installApk", mapOf("path" to File(application.cacheDir, "update.apk").path))
        // Detaching before idle means the install never runs, and no activity starts.
        plugin.onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding(application, dart.engine.dartMessenger))
        idle()
        assertNull(shadowOf(application).nextStartedActivity)
    }

    @Test
    fun answersAndroidIdMetadataAndExternalFilesDir() {
        // ANDROID_ID is put into the settings provider so the answer is known in advance.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        assertEquals("a1b2c3", call("getAndroidId").result)
        // Meta-data values come back through toString, so this entry answers "2".
        assertEquals("2", call("getMetadata", mapOf("name" to "flutterEmbedding")).result)
        assertNull(call("getMetadata", mapOf("name" to "unknown")).result)
        val downloads = File(call("getExternalFilesDir", mapOf("type" to "Download")).result as String)
        assertTrue(downloads.isAbsolute && downloads.isDirectory && downloads.name == "Download")
        // An empty argument map gives the root files folder, which is Download's parent, because
        // FileStorage turns an empty type into null.
        assertEquals(downloads.parentFile, File(call("getExternalFilesDir", emptyMap<String, Any>()).result as String))
    }

    @Test
    fun getFileMd5AnswersTheDigestOrNull() {
        val file = File(application.filesDir, "hello.txt").apply { writeText("hello") }
        // The MD5 of the five bytes written, as 32 lower-case hex digits.
        assertEquals("5d41402abc4b2a76b9719d911017c592", call("getFileMD5", mapOf("path" to file.path)).result)
        // A missing file and a missing path both answer null rather than an error.
        assertNull(call("getFileMD5", mapOf("path" to file.path + ".missing")).result)
        assertNull(call("getFileMD5", emptyMap<String, Any>()).result)
    }

    /** Builds the service from the intent that the plugin started, as the system would. */
    private fun startedService(): RoomNotificationService {
        idle()
        val intent = shadowOf(application).nextStartedService
        // Runs create and one start command with the recorded intent, as the system would after
        // startForegroundService.
        return Robolectric.buildService(RoomNotificationService::class.java, intent).create().startCommand(0, 1).get()
    }

    @Test
    fun roomNotificationShowsSwitchesTheMicrophoneAndGoes() {
        // The service reads only roomName and roomId from its intent.
        call("showRoomNotification", mapOf("roomCover" to "https://example.invalid/c.png", "roomName" to "Night talk", "roomId" to 42))
        val service = startedService()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Night talk", notification.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertFalse(shadowOf(service).isForegroundStopped)
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))
        // Exactly one notification: the foreground one posted by startForeground.
        assertEquals(1, notifications.allNotifications.size)

        call("updateRoomNotificationType", mapOf("enableMicrophone" to true))
        idle()
        // The update intent goes to the running service as a second start.
        service.onStartCommand(shadowOf(application).nextStartedService, 0, 2)
        // With the microphone enabled, its bit joins the foreground type.
        assertTrue(service.foregroundServiceType and ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE != 0)
        call("updateRoomNotificationType", mapOf("enableMicrophone" to false))
        idle()
        val update = shadowOf(application).nextStartedService
        // The update travels as a start intent carrying ACTION_UPDATE_SERVICE_TYPE.
        assertEquals("com.senyang.main_channel.UPDATE_SERVICE_TYPE", update.action)
        service.onStartCommand(update, 0, 3)
        // The bit is dropped again because the type is rebuilt on every start.
        assertEquals(0, service.foregroundServiceType and ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)

        call("cancelRoomNotification")
        idle()
        // cancelRoomNotification stops the service by its class name.
        assertEquals(RoomNotificationService::class.java.name, shadowOf(application).nextStoppedService.component!!.className)
        service.onDestroy()
        // onDestroy's stopForeground removes the notification as well.
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
