/*
 * Keeps a fixed table of devices and their rear display metrics, and answers lookups by
 * manufacturer and model. Both lookups lowercase their inputs with Locale.US before comparing, so
 * an entry can only match if it is stored in lowercase.
 */
package devicemetrics

import android.os.Build
import android.util.DisplayMetrics
import androidx.annotation.RequiresApi
import java.util.Locale

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
internal object KnownDevices {
    private val devices: List<DeviceMetrics> = listOf(
        DeviceMetrics(
            manufacturer = "google",
            model = "pixel fold",
            rearDisplayMetrics = DisplayMetrics().apply {
                widthPixels = 1080
                heightPixels = 2092
                density = 2.625F
                densityDpi = 420
            },
        ),
    )

    /**
     * Returns the first matching entry's metrics, or null. For example, "Google" and "Pixel Fold"
     * lowercase to a match and yield the 1080x2092, 420 dpi metrics.
     */
    fun findMetrics(manufacturer: String, model: String): DisplayMetrics? =
        devices.firstOrNull {
            it.manufacturer == manufacturer.lowercase(Locale.US) &&
                    it.model == model.lowercase(Locale.US)
        }?.rearDisplayMetrics

    /**
     * Applies the same lowercase match as findMetrics but only reports whether an entry exists.
     */
    fun isKnownDevice(manufacturer: String, model: String): Boolean =
        devices.any {
            it.manufacturer == manufacturer.lowercase(Locale.US) &&
                    it.model == model.lowercase(Locale.US)
        }
}
