/*
 * A started, unbound service that shows the current room as a low-importance ongoing notification
 * and keeps itself in the foreground. Each start intent does one of two things: a plain start
 * replaces the room name and id, and an ACTION_UPDATE_SERVICE_TYPE start changes only the
 * microphone flag. In both cases the notification is rebuilt from the stored fields and
 * startForeground is called again. The channel is created in onCreate, before any start command
 * posts to it, and onDestroy takes the notification down.
 */
package com.senyang.main_channel

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Keeps the room the user is in as an ongoing notification, and the app in the foreground, with
 * the microphone service type while the microphone is enabled.
 */
class RoomNotificationService : Service() {
    companion object {
        const val ACTION_UPDATE_SERVICE_TYPE = "com.senyang.main_channel.UPDATE_SERVICE_TYPE"
        private const val CHANNEL_ID = "room"
        private const val NOTIFICATION_ID = 1
    }

    private var roomName: String? = null
    /**
     * Left untyped because the extra may be a number or text. It is only shown through string
     * interpolation, so 42 becomes "ID 42".
     */
    private var roomId: Any? = null
    /**
     * Stays false until an update intent sets it, so the first start runs with the media playback
     * type alone.
     */
    private var enableMicrophone = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW).setName("Room").build()
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_UPDATE_SERVICE_TYPE) {
            enableMicrophone = intent.getBooleanExtra("enableMicrophone", false)
        } else if (intent != null) {
            roomName = intent.getStringExtra("roomName")
            roomId = intent.extras?.get("roomId")
        }
        // A null roomId gives no content text rather than "ID null".
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(roomName)
            .setContentText(roomId?.let { "ID $it" })
            .setOngoing(true)
            .build()
        // The typed startForeground exists from Android 10 on. The type is rebuilt from the flag
        // on every start, so MEDIA_PLAYBACK|MICROPHONE falls back to MEDIA_PLAYBACK once the
        // microphone is switched off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var type = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            if (enableMicrophone) {
                type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            }
            startForeground(NOTIFICATION_ID, notification, type)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        // Not sticky: if the process dies, the system does not bring the service back without a
        // new start.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Removes the notification together with the foreground state, leaving no notification
        // behind.
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }
}
