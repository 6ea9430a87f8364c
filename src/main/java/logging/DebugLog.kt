/*
 * Writes debug lines to Logcat, all under one fixed tag.
 */
package logging

import android.util.Log

/**
 * The project's debug logger.
 */
object DebugLog {
    private const val TAG = "DebugLog"

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }
}
