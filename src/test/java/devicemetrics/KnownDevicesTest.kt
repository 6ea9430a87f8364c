/*
 * Checks that KnownDevices matches brand and model in any letter case and returns a device's
 * width, height and density. It also checks that an unknown model or a wrong brand finds nothing.
 */
package devicemetrics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KnownDevicesTest {
    @Test
    fun findsAKnownDeviceInAnyLetterCase() {
        val metrics = KnownDevices.findMetrics("Google", "PIXEL Fold")!!
        assertEquals(listOf(1080, 2092, 420), listOf(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi))
        assertTrue(KnownDevices.isKnownDevice("GOOGLE", "pixel fold"))
        // A known brand with an unknown model gives no metrics.
        assertNull(KnownDevices.findMetrics("google", "pixel 8"))
        assertFalse(KnownDevices.isKnownDevice("samsung", "pixel fold"))
    }
}
