/*
 * Holds one device's manufacturer, model and rear display metrics as a value. Equality, hash code
 * and text form are all built from those three fields, so two instances with equal fields compare
 * equal.
 */
package devicemetrics

import android.os.Build
import android.util.DisplayMetrics
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
internal class DeviceMetrics(
    val manufacturer: String,
    val model: String,
    val rearDisplayMetrics: DisplayMetrics
) {
    override fun equals(other: Any?): Boolean {
        if (other !is DeviceMetrics) return false
        return manufacturer == other.manufacturer &&
                model == other.model &&
                rearDisplayMetrics == other.rearDisplayMetrics
    }

    override fun hashCode(): Int {
        // Folds the three field hashes with the multiply-by-31 scheme over the same fields equals
        // checks, so equal instances get equal hashes.
        return (manufacturer.hashCode() * 31 + model.hashCode()) * 31 + rearDisplayMetrics.hashCode()
    }

    override fun toString(): String {
        return "DeviceMetrics{ " +
                "Manufacturer: $manufacturer, " +
                "model: $model, " +
                "Rear display metrics: $rearDisplayMetrics" +
                " }"
    }
}
