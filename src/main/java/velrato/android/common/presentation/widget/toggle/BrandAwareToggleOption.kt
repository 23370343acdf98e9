package velrato.android.common.presentation.widget.toggle

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ui.toggle.click.ToggleOptionClickListener

/** One option of a choice (the onboarding's gender step): its text, checked or not, and what a tap on it does. */
class BrandAwareToggleOption @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** Run by a tap ([ToggleOptionClickListener]); none, and the tap does nothing. */
    @JvmField
    var onClickListener: (() -> Unit)? = null

    init {
        setOnClickListener(ToggleOptionClickListener(this))
    }

    /** Checks the option or not, and sets what a tap on it does from now on. */
    @Suppress("UNUSED_PARAMETER")
    fun setChecked(checked: Boolean, animate: Boolean, onClick: () -> Unit) {
        isSelected = checked
        onClickListener = onClick
    }
}
