/*
 * Draws heart rate zones as a row of thin, evenly spaced vertical pins, raises the pin for a given
 * percentage and slides a heart rate label over it. The constructor fills the bar with ten Pin
 * children per HeartRateZone value. setPercentage maps the percentage to a pin index, animates
 * every pin back to the lowest height and then raises the chosen pin and its neighbours. The outer
 * view and each Pin keep their own lazily built id-to-view map, so repeated lookups skip
 * findViewById.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IntRange
import app.units2.PixelConverter as DimensionConverter
import app.core.view.ViewUtils
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.heartrate.data.HeartRateZone
import velrato.android.virtuagym.pro.pft.R

class HeartRateZoneBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {}

    enum class Selection {
        FULL,
        HALF,
        NONE
    }

    lateinit var dimensionConverter: DimensionConverter

    //The position in the HeartRateRange where the pin has been placed
    private var pinPercentagePosition = 0

    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_heart_rate_zone_bar, this, true)
        // The converter has to be assigned here, before any Pin is built, because each Pin reads
        // it for its own sizes.
        dimensionConverter = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this).appComponent.locationSource
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        val barHeight = dimensionConverter.dpToPx(40f)
        val barParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, barHeight)

        findCachedView<LinearLayout>(R.id.bar).apply {
            layoutParams = barParams
        }

        findCachedView<LinearLayout>(R.id.bar).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        //Add ten Pins for each heart rate zone
        for (zone in HeartRateZone.values()) {
            repeat(10) {
                findCachedView<LinearLayout>(R.id.bar).apply {
                    addView(Pin(getContext(), zone.color))
                }
            }
        }

        //This weighted sum will make the Pins stretch to a total of 100%
        findCachedView<LinearLayout>(R.id.bar).apply {
            // Every Pin has weight 1, so making the sum equal to the child count gives each pin
            // 1/childCount of the bar's width.
            weightSum = findCachedView<LinearLayout>(R.id.bar).childCount.toFloat()
        }
    }

    fun setHeartRate(heartRate: Int) {
        findCachedView<TextView>(R.id.label_value).text = heartRate.toString()
        findCachedView<RelativeLayout>(R.id.label).let {
            ViewUtils.show(it)
        }
    }

    /**
     * @param percentage percentage value (between 0 and 100)
     */
    fun setPercentage(@IntRange(from = 0, to = 100) percentage: Int) {
        // Below 50, about five percent share one pin, so 0 to 49 spreads over indexes 0 to 9. For
        // example, 7 gives round(1.4) = 1, then minus one is index 0. 48 gives round(9.6) = 10,
        // which is index 9.
        if (percentage < 50) {
            pinPercentagePosition =
                if (Math.round(percentage / 5f).toInt() > 0) Math.round(percentage / 5f)
                    .toInt() - 1 else 0
        } else {
            //From 50 on, every percent gets its own pin after the first 10 pins
            pinPercentagePosition = percentage + 10 - 50
        }

        //Starting all with a height of 10
        for (i in 0 until findCachedView<LinearLayout>(R.id.bar).childCount) {
            val pin = findCachedView<LinearLayout>(R.id.bar).getChildAt(i) as Pin
            // Resetting every pin first lowers whatever the previous call raised; the target pin
            // and its neighbours are raised again below.
            pin.setSelectionAnimated(Selection.NONE)
        }
        // This clamps indexes past the last pin, which happens when there are too few zones to
        // reach index 60.
        if (pinPercentagePosition >= findCachedView<LinearLayout>(R.id.bar).childCount) {
            pinPercentagePosition =
                findCachedView<LinearLayout>(R.id.bar).childCount - 1
        }
        if (pinPercentagePosition < 0) {
            pinPercentagePosition = 0
        }

        //Giving height 20 to the neighbours, if any
        if (pinPercentagePosition > 0) {
            (findCachedView<LinearLayout>(R.id.bar).getChildAt(pinPercentagePosition - 1) as Pin).setSelectionAnimated(
                Selection.HALF
            )
        }
        // Only a pin that is not the last one has a right neighbour to raise.
        if (pinPercentagePosition < findCachedView<LinearLayout>(R.id.bar).childCount - 1) {
            (findCachedView<LinearLayout>(R.id.bar).getChildAt(pinPercentagePosition + 1) as Pin).setSelectionAnimated(
                Selection.HALF
            )
        }

        //The main pin will have the height 40
        val activePin = findCachedView<LinearLayout>(R.id.bar).getChildAt(pinPercentagePosition) as Pin
        activePin.setSelectionAnimated(Selection.FULL)

        //Move label to the active pin, but do not exceed left and right bounds of this view
        val labelWidth = findCachedView<RelativeLayout>(R.id.label).measuredWidth
        val margin = dimensionConverter.dpToPx(8f)
        // The label starts a third of its width left of the pin's left edge. It is then kept
        // between the margin and the full width minus the margin and the label width. With a width
        // of 1000px, a 16px margin and a 120px label, that range is 16 to 864.
        var newX: Float = activePin.x - labelWidth / 3f
        val maxX = measuredWidth - margin - labelWidth
        if (newX < margin) {
            newX = margin.toFloat()
        }
        if (newX > maxX) {
            newX = maxX.toFloat()
        }
        findCachedView<RelativeLayout>(R.id.label)
            .animate()
            .x(newX)
    }

    //Looks up a child view by id and caches the result
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        // The map is created on the first lookup. A null result is stored too, but since it reads
        // as a miss, a missing id is searched again every time.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        // The cast is unchecked, so the caller must pick a T that matches the real view type.
        return view as T
    }

    /**
     * This is an inner class so that it can use the outer dimensionConverter.
     */
    inner class Pin(context: Context, color: Int) : LinearLayout(context) {

        var selection: Selection = Selection.NONE

        private var viewCache: HashMap<Int, View?>? = null

        init {
            // The layout is inflated without attaching it, then added, so its root becomes this
            // pin's only child.
            LayoutInflater.from(getContext()).inflate(R.layout.widget_heart_rate_zone_bar_pin, this, false).also { addView(it) }
            // The pin is 2dp wide, and its starting height comes from the NONE selection, which is
            // 10dp.
            val pinParams = LayoutParams((dimensionConverter.dpToPx(2f)), dimensionConverter.dpToPx(selectionHeight(selection)))
            // Zero width plus weight 1 lets the bar's weightSum divide the width evenly.
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
            gravity = Gravity.CENTER
            findCachedView<View>(R.id.pin).apply {
                layoutParams = pinParams
            }

            findCachedView<View>(R.id.pin).apply {
                setBackgroundColor(color)
            }
        }

        /**
         * These heights are in dp and are converted to pixels by the callers.
         */
        fun selectionHeight(selection: Selection): Float {
            return when (selection) {
                Selection.FULL -> 40f
                Selection.HALF -> 20f
                Selection.NONE -> 10f
            }
        }

        internal fun setSelectionAnimated(selection: Selection) {
            // The selection is recorded right away, even though the height only reaches its target
            // when the animation ends.
            this.selection = selection
            val endValue = dimensionConverter.dpToPx(selectionHeight(this.selection))
            // The animation starts from the pin's last measured height rather than from the stored
            // selection.
            ValueAnimator.ofInt(findCachedView<View>(R.id.pin).measuredHeight, endValue).apply {
                addUpdateListener { valueAnimator ->
                    val animatedValue = valueAnimator.animatedValue as Int
                    // Each frame writes the height into the layout params and assigns them back,
                    // which makes the view lay out again at the new height.
                    val params = findCachedView<View>(R.id.pin).layoutParams.apply {
                        height = animatedValue
                    }
                    findCachedView<View>(R.id.pin).apply {
                        layoutParams = params
                    }
                }
                duration = 400
                start()
            }
        }

        //Looks up a child view of this pin by id and caches the result
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findCachedView(id: Int): T {
            val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
            var view = cache[id]
            if (view == null) {
                view = findViewById(id)
                cache[id] = view
            }
            return view as T
        }
    }
}
