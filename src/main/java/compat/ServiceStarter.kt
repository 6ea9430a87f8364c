/*
 * Starts a service in the way each Android version allows.
 */
package compat

import android.content.Context
import android.content.Intent
import android.os.Build

object ServiceStarter {
    /**
     * Starts the service, as a foreground service from Android 8 on.
     */
    fun startService(context: Context, intent: Intent) {
        // From Android 8 a service started this way must call startForeground itself soon after it
        // starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
