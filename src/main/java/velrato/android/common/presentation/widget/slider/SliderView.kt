/*
 * A segmented selector that fills a row with text options from string resource ids and moves a
 * sliding element under the chosen one with a ViewDragHelper. setOptions rebuilds the row, and
 * slideToPosition restyles every option and then either settles the dragged view or smooth-slides
 * the sliding element. All touches stop at this view and feed the drag helper. A press that starts
 * off the sliding element and ends in the same option it began in selects that option and notifies
 * the listener. The drag callback and layout listeners are given this view and share its public
 * fields.
 */
package velrato.android.common.presentation.widget.slider

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import app.core.view.ViewUtils
import app.ui.slider.SliderDragCallback
import app.ui.slider.SliderLayoutChangeListener
import app.ui.slider.SliderSnapOnLayoutListener
import res.R

class SliderView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    @JvmField val options: MutableList<TextView> = mutableListOf()

    lateinit var dragHelper: ViewDragHelper
    @JvmField var preventPositionReset = false
    @JvmField var listener: SliderView.Listener? = null
    /**
     * Copy of the ACTION_DOWN event, kept only when the press missed the sliding element; while
     * non-null a tap may be in progress, and up or cancel clears it.
     */
    private var downMotionEvent: MotionEvent? = null
    @JvmField var lastOptionClampPosition: Int? = null

    init {
        ViewUtils.inflate(this, R.layout.widget_slider, true)

        val slidingContainer = findViewById(R.id.sliding_container) as LinearLayout
        dragHelper = ViewDragHelper.create(slidingContainer, SliderDragCallback(this))
        val slidingElement = findViewById(R.id.sliding_element) as FrameLayout
        slidingElement.addOnLayoutChangeListener(SliderLayoutChangeListener(this))
    }

    private fun setOptionAsSelected(optionView: TextView) {
        optionView.setTextAppearance(context, R.style.TextBody2_SemiBold)
    }

    private fun setOptionAsUnselected(optionView: TextView) {
        optionView.setTextAppearance(context, R.style.TextBody2)
        optionView.setTextColor(ContextCompat.getColor(context, R.color.fg_text_tertiary))
    }

    /**
     * Each frame advances the settle animation started by slideToPosition; another frame is posted
     * only while the helper reports it is still settling.
     */
    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /** Index of the last option that starts left of the slider's center, or -1. */
    fun findNearestOption(slider: View): Int {
        // Example: a slider at x=100 that is 60 wide has its center at 130, so with options at x
        // 0, 120 and 240 the result is 1.
        val sliderCenterX = slider.x + slider.width / 2f
        return options.indexOfLast { optionView -> optionView.x <= sliderCenterX }
    }

    /**
     * Edges count as inside, and a null view is never hit.
     */
    fun isViewAtCoordinates(view: View?, x: Float, y: Float): Boolean {
        return view != null &&
                x >= view.left && x <= view.right &&
                y >= view.top && y <= view.bottom
    }

    fun setOptions(optionResIds: List<Int>, selectedPosition: Int = 0) {
        // Negative positions become 0 here, so the snap listener below is still attached to some
        // option.
        val clampedSelectedPosition =
            selectedPosition.coerceIn(0, optionResIds.count())

        val slidingContainer = findViewById(R.id.sliding_container) as LinearLayout
        slidingContainer.weightSum = optionResIds.count().toFloat()

        // The previous list's views and clamp position are dropped so that nothing stale survives
        // the rebuild.
        options.clear()
        lastOptionClampPosition = null
        val optionsContainer = findViewById(R.id.options_container) as LinearLayout
        optionsContainer.removeAllViews()
        optionResIds.forEachIndexed { i, optionResId ->
            val itemOptionsContainer = findViewById(R.id.options_container) as LinearLayout
            val optionView = ViewUtils.inflate(
                itemOptionsContainer,
                R.layout.widget_slider_text_view
            ) as TextView
            optionView.text = resources.getString(optionResId)
            if (i == selectedPosition) {
                setOptionAsSelected(optionView)
            } else {
                setOptionAsUnselected(optionView)
            }

            // Only the option at the clamped index gets a snap listener, which receives this view,
            // that index and the option.
            if (i == clampedSelectedPosition) {
                optionView.addOnLayoutChangeListener(
                    SliderSnapOnLayoutListener(
                        this,
                        clampedSelectedPosition,
                        optionView
                    )
                )
            }
            (findViewById(R.id.options_container) as LinearLayout).addView(optionView)
            options.add(optionView)
        }
    }

    fun slideToPosition(position: Int) {
        val selectedOptionView = options[position]
        options.forEach { optionView ->
            if (optionView == selectedOptionView) {
                setOptionAsSelected(optionView)
            } else {
                setOptionAsUnselected(optionView)
            }
        }

        // The target is the option's left edge with top 0, so the slider only moves horizontally.
        val left = selectedOptionView.x.toInt()
        if (dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING) {
            // settleCapturedViewAt returns false when no settling is needed, which sets
            // preventPositionReset to true.
            preventPositionReset = !dragHelper.settleCapturedViewAt(left, 0)
        } else {
            val selectionView = findViewById(R.id.sliding_element) as FrameLayout
            // When not dragging, the sliding element animates from where it is, driven by
            // computeScroll.
            dragHelper.smoothSlideViewTo(selectionView, left, 0)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The helper's answer is ignored; returning true sends every later event to onTouchEvent,
        // so child views never receive touches.
        dragHelper.shouldInterceptTouchEvent(event)
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val slidingElement = findViewById(R.id.sliding_element) as FrameLayout
                if (!isViewAtCoordinates(slidingElement, event.x, event.y)) {
                    // obtain makes a copy, since the passed event is reused by the framework after
                    // this call.
                    downMotionEvent = MotionEvent.obtain(event)
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Example: down at (50,10) and up at (55,12), both inside option 0, slides to 0
                // and then calls onOptionClicked(0). A press that began on the sliding element
                // left this null, so dragging never counts as a click.
                downMotionEvent?.let {
                    options.forEachIndexed { currentIndex, optionView ->
                        val initialIsViewAtCoordinates = isViewAtCoordinates(
                            view = optionView,
                            x = it.x,
                            y = it.y
                        )
                        val finalIsViewAtCoordinates = isViewAtCoordinates(
                            view = optionView,
                            x = event.x,
                            y = event.y
                        )
                        if (initialIsViewAtCoordinates && finalIsViewAtCoordinates) {
                            slideToPosition(currentIndex)
                            listener?.onOptionClicked(currentIndex)
                        }
                    }
                    downMotionEvent = null
                }
            }
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true
    }

    fun setListener(listener: SliderView.Listener) {
        this.listener = listener
    }

    /**
     * onOptionClicked gets the tapped index after the slide has already started.
     */
    interface Listener {
        fun onDragStarted()

        fun onDragEnded()

        fun onOptionClicked(currentIndex: Int)
    }

    companion object
}
