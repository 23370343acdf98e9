package velrato.android.ui.activity.presentation.screen.training.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.core.di.support.DisplayDensityManager
import app.player.model.DisplayDensity
import app.training.display.DisplayDensityListener
import velrato.android.common.presentation.widget.slider.SliderView

/**
 * Slider that picks how dense the activity list is drawn (one option per [DisplayDensity]). It
 * starts on the stored density; a tapped option becomes the selection and is reported to the
 * [Listener], which decides whether to save it.
 */
class ActivityListDisplayDensitySelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onDragStarted()

        fun onDragEnded()

        fun onDisplayDensitySelected(displayDensity: DisplayDensity)
    }

    @JvmField
    var listener: Listener? = null

    private val densities = DisplayDensity.values().toList()
    private val slider = SliderView(context, attrs)
    private var displayDensity = DisplayDensity.DEFAULT

    init {
        addView(slider, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        slider.setListener(DisplayDensityListener(this))
        updateSelectedOption()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun getDisplayDensity(): DisplayDensity = displayDensity

    /**
     * Re-reads the stored density (e.g. after another screen changed it); without one the current
     * selection stays.
     */
    fun updateSelectedOption() {
        displayDensity = DisplayDensityManager().loadStoredDensity() ?: displayDensity
        slider.setOptions(densities.map { it.nameResId }, densities.indexOf(displayDensity))
    }

    private fun selectOption(index: Int) {
        val selected = densities.getOrNull(index) ?: return
        displayDensity = selected
        slider.slideToPosition(index)
        listener?.onDisplayDensitySelected(selected)
    }

    companion object {
        @JvmStatic
        fun onOptionSelected(view: ActivityListDisplayDensitySelectorView, index: Int) {
            view.selectOption(index)
        }
    }
}
