/*
 * Reads a font attribute from a TypedArray as a Typeface on API 26 and above, and throws
 * NullPointerException when no font resolves.
 */
package app.font

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.annotation.StyleableRes

@RequiresApi(Build.VERSION_CODES.O)
object FontLoader {
    @JvmStatic
    @DoNotInline
    fun loadFont(array: TypedArray, @StyleableRes index: Int): Typeface {
        return array.getFont(index)!!
    }
}
