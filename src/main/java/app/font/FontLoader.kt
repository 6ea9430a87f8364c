package app.font

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import annotation.Factory
import androidx.annotation.RequiresApi
import annotation.ResId

@RequiresApi(Build.VERSION_CODES.O)
object FontLoader {
    @JvmStatic
    @Factory
    fun loadFont(array: TypedArray, @ResId id: Int): Typeface {
        // Throws NullPointerException when the attribute at this index holds no font.
        return array.getFont(id)!!
    }
}
