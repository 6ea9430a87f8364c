/*
 * Pins what FontLoader.loadFont does with a style attribute that names no font resource.
 */
package app.font

import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FontLoaderTest {
    /** Neither the project nor the platform holds a font resource: the platform's fontFamily is a family name. */
    @Test
    fun anAttributeWithNoFontThrowsNullPointerException() {
        // fontFamily ends up at index 0, the index passed to loadFont.
        val array = RuntimeEnvironment.getApplication()
            .obtainStyledAttributes(android.R.style.TextAppearance_Material, intArrayOf(android.R.attr.fontFamily))
        assertThrows(NullPointerException::class.java) { FontLoader.loadFont(array, 0) }
        // Recycled after the check so the TypedArray can be reused, as obtainStyledAttributes
        // requires.
        array.recycle()
    }
}
