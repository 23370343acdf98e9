/*
 * A weighted LinearLayout cell that shows one KcalBucket as a vertical bar, with its kcal value
 * and a date label. All setup runs in init: it inflates the layout, creates a new HistoryCardBus
 * and sets the click handler. It then runs a ValueAnimator whose BarAnimatorUpdateListener grows
 * bar_progress from its current height to one scaled against mScale.
 */
package app.history.card.item

import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import app.units.Timestamp
import app.core.view.ViewUtils
import app.core.di.support.ComponentFactory
import app.activitydefinition.sync.SupportedLocales
import app.history.card.HistoryCardBus
import app.card.history.query.KcalBucket
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.widget_history_card_item.view.*
import java.text.SimpleDateFormat

class HistoryBarView(context: Context,
                     item: KcalBucket,
                     private val mScale: Int, private val mAnimate: Boolean) : LinearLayout(context) {

    lateinit var item: KcalBucket
    lateinit var bus: HistoryCardBus

    init {
        this.item = item

        LayoutInflater.from(context).inflate(R.layout.widget_history_card_item, this, true)

        ComponentFactory.createViewComponent<Any>(this)

        bus = HistoryCardBus()

        // A zero width with weight 1 lets the bars share the parent's width by weight.
        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)

        ViewUtils.setClickListener(rootView, HistoryItemClickHandler(this))

        val kcalValue = this.item.kcal
        // height of a bar whose value equals the scale
        val maxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84f, resources.displayMetrics)

        // With mScale 500, kcal 250 and maxHeight 168px, the bar ends at 84px. An mScale of 0
        // gives a flat bar instead of dividing by zero, and kcal above mScale makes a bar taller
        // than maxHeight.
        val finalHeight = if (mScale == 0) {
            0
        } else {
            (kcalValue.toFloat() / mScale.toFloat() * maxHeight).toInt()
        }

        // No measure pass has run yet in init, so the start height is normally 0.
        val initialHeight = bar_progress.measuredHeight
        val progressAnimator = ValueAnimator.ofInt(initialHeight, finalHeight)
        // A zero duration makes the bar jump straight to its final height.
        progressAnimator.duration = if (mAnimate) 300L else 0L
        progressAnimator.addUpdateListener(BarAnimatorUpdateListener(this))
        progressAnimator.interpolator = DecelerateInterpolator()
        progressAnimator.start()
        bar_value.text = this.item.kcal.toString()

        // A bucket with an end date gets a range label such as "3 - 9 Mar", with the month taken
        // only from the end date.
        val bucketDate = if (this.item.endDate != null) {
            this.item.startDate.dayOfMonth.toString() + " - " + formatDate(this.item.endDate!!)
        } else {
            formatDate(this.item.startDate)
        }

        date.text = bucketDate
    }

    /**
     * Formats as the day number followed by the abbreviated month name in the default supported
     * locale.
     */
    fun formatDate(day: Timestamp): String {
        return String.format(
            "%s %s",
            day.dayOfMonth.toString(),
            SimpleDateFormat("MMM", SupportedLocales.getDefaultSupportedLocale()).format(day.toCalendar().time)
        )
    }

    companion object
}
