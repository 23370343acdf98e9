package velrato.android.virtuagym.presentation.widget.chip

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** An outlined choice chip (a unit of the onboarding's weight and height steps): its text, and selected or not. */
class BrandAwareOutlinedChip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** The chip's look, from its style attribute (BrandAwareChipStyler); no layout sets one. */
    enum class Style { DEFAULT }

    @JvmField var style = Style.DEFAULT

    fun setChipText(text: String) {
        setText(text)
    }

    fun select() {
        isSelected = true
    }

    fun deselect() {
        isSelected = false
    }
}
