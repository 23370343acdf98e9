package app.common.color

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter

/** Colour filters for images: the grey one draws an image without its colours (an expired workout's). */
class ColorFilterFactory {
    fun generateGreyFilter(): ColorMatrixColorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
}
