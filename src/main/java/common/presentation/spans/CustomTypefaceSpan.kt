/*
 * Sets one fixed typeface on span text for both drawing and measuring, so measured width matches
 * drawn glyphs; both overrides share the companion's applyTypeface, which also fakes styles the
 * new face can't provide.
 */
package common.presentation.spans

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/** Applies the given typeface, faking bold and italic styles that it doesn't provide **/
class CustomTypefaceSpan(private val newType: Typeface) : TypefaceSpan(null as String?) {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, newType)
    }

    companion object {
        fun applyTypeface(paint: Paint, newTypeface: Typeface) {
            val old = paint.typeface
            // A paint with no typeface counts as plain style 0, so nothing gets faked.
            val oldStyle = old?.style ?: 0

            // Keeps style bits the old face had but the new one lacks; e.g. old BOLD_ITALIC (3)
            // and new BOLD (1) give 3 and not 1 = 2, so only italic is faked by skewing.
            val fake = oldStyle and newTypeface.style.inv()

            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.setTypeface(newTypeface)

        }
    }
}
