package velrato.android.virtuagym.presentation.widget.progressindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The onboarding's step indicator: a bar of [amountOfSteps] steps whose progress is the step shown. */
class BrandAwareStepsProgressIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    var amountOfSteps: Int
        get() = max
        set(value) {
            max = value
        }
}
