/*
 * Shows one heart-rate reading as two nested circles with text: the beats per minute, a percentage
 * computed from the user's maximum heart rate, and a label. The constructor inflates the layout
 * into this view, injects its dependencies and paints both circles in the secondary text color.
 * Callers then pass a reading to setHeartRate, which fills both texts and recolors the outer
 * ring's stroke and the inner circle's fill by heart-rate zone. Every child lookup goes through
 * findCachedViewById, which keeps found views in a map keyed by id.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.util.roundScaledFloat
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.heartrate.data.HeartRateZone
import app.userprofile.UserProfileManager
import app.units2.PixelConverter
import app.common.di.ResourceResolver
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject

/**
 * View that displays the results of the heart rate measurement.
 */
class HeartRateResultCircle(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {
    /**
     * Created on the first lookup; it is declared above the init block, so its null initializer
     * runs first and does not wipe views cached during init.
     */
    private var viewCache: HashMap<Int, View>? = null

    @Inject
    lateinit var userDetails: UserProfileManager

    @Inject
    lateinit var dimensionConverter: PixelConverter

    @Inject
    lateinit var resourceRetriever: ResourceResolver

    /**
     * The layout must be inflated before any lookup, and injection must finish before
     * resourceRetriever is read below, or the lateinit fields throw.
     */
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_heart_rate_result_circle, this, true)
        (ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent).inject(this)

        // Zero width with weight 1 lets a horizontal LinearLayout parent give this view an equal
        // share with other weight-1 siblings.
        setLayoutParams(LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        setGravity(Gravity.CENTER_HORIZONTAL)

        val defaultColor = resourceRetriever.getColor(R.color.fg_text_secondary)
        setRingColor(defaultColor)
        setCircleColor(defaultColor)
    }

    /**
     * Read from the profile on every access, so each setHeartRate call uses the current maximum.
     */
    private val maxHeartRate: Int
        get() = userDetails.maxHeartRate

    private fun setCircleColor(color: Int) {
        val circle = findCachedViewById(R.id.small_circle) as LinearLayout
        // This mutates a private copy of the layout's GradientDrawable, so the background must be a
        // shape drawable or the cast throws.
        val shape = circle.background.mutate() as GradientDrawable
        shape.setColor(color)

        shape.setStroke(dimensionConverter.dpToPx(1.5f), Color.WHITE)
        findCachedViewById(R.id.small_circle)!!.background = shape
    }

    private fun setHeartRateValue(heartRate: Int) {
        val textView = findCachedViewById(R.id.bpm) as TextView
        textView.text = heartRate.toString()
    }

    private fun setPercentageOfMax(heartRate: Int) {
        val percent = roundScaledFloat(heartRate.toFloat(), maxHeartRate.toFloat(), 100f)
        val textView = findCachedViewById(R.id.percentage) as TextView
        textView.text = percent.toString()
    }

    private fun setRingColor(color: Int) {
        val circle = findCachedViewById(R.id.big_circle) as LinearLayout
        val shape = circle.background.mutate() as GradientDrawable

        shape.setStroke(dimensionConverter.dpToPx(1.5f), color)
        findCachedViewById(R.id.big_circle)!!.background = shape
    }

    /**
     * The zone is picked from both the reading and the maximum, and its single color goes to the
     * ring stroke and the circle fill alike.
     */
    private fun setZoneColor(heartRate: Int) {
        val zone = HeartRateZone.fromBPM(heartRate, maxHeartRate)
        val color = zone.color
        setRingColor(color)
        setCircleColor(color)
    }

    fun setHeartRate(heartRate: Int) {
        setPercentageOfMax(heartRate)
        setHeartRateValue(heartRate)
        setZoneColor(heartRate)
    }

    fun setLabelResId(stringResId: Int) {
        (findCachedViewById(R.id.label_text) as TextView).setText(stringResId)
    }

    /**
     * Finds a child view by id and caches it for later lookups.
     */
    fun findCachedViewById(id: Int): View {
        if (viewCache == null) viewCache = HashMap()
        var view: View? = viewCache!!.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache!!.set(id, view)
        }
        // A null result is also stored, so an id absent from the inflated layout fails here with a
        // NullPointerException on every call.
        return view!!
    }
}
