/*
 * Two package-manager helpers: one hands an APK to the system installer through a content URI, the
 * other reads a manifest meta-data entry as text.
 */
package util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import java.io.File

object PackageHelper {
    /**
     * Opens the system's package installer for the APK, through the FileProvider that the manifest
     * declares under "<package>.fileprovider".
     */
    fun installApk(context: Context, apk: File) {
        // The authority must match the provider declared for this package, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", apk)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // NEW_TASK is needed because the context need not be an activity. The read grant lets
            // the installer open the content URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(intent)
    }

    /**
     * The application's manifest meta-data value under that name, as text, or null.
     */
    fun getMetadata(context: Context, name: String): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // toString turns values that are not strings, such as integers, into text. A missing
        // bundle or key gives null.
        return info.metaData?.get(name)?.toString()
    }
}
