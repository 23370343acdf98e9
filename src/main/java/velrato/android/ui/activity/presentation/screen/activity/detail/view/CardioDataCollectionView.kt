/*
 * Renders a cardio summary panel as a vertical LinearLayout with two rows. The top row always
 * holds a duration rectangle, and holds distance and speed rectangles too when the activity has
 * distance data. An optional bottom row holds the rest period. Each updateData call rebuilds every
 * child from ActivityEditableData. It sizes rectangles from the view's current measuredWidth, so
 * the result depends on a measure pass having already run. Taps go through whichever Listener the
 * latest updateData stored, and click handlers are attached only when isClickAllowed permits. The
 * durationFormatter is resolved once in init from a diary view component.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import activity.editable.ActivityEditableData
import app.component.lifecycle.ResourceComponentImpl
import app.activity.playlist.DiaryComponentFactory
import app.common.util.computeDividedOffset
import app.common.util.concatWithChar
import app.core.view.dpToPx
import app.core.view.formatDecimal
import app.core.view.inflate
import app.core.view.show
import app.res.R
import app.units2.DurationFormatter

class CardioDataCollectionView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * One callback per rectangle. Handlers call through the listener field, so a later updateData
     * call redirects clicks on rectangles already built.
     */
    interface Listener {
        fun onDurationClick()

        fun onDistanceClick()

        fun onSpeedClick()

        fun onRestClick()
    }

    lateinit var durationFormatter: DurationFormatter

    /**
     * Recomputed on every updateData call. It only decides whether click listeners are attached;
     * it never disables ones that already exist.
     */
    private var isClickAllowed: Boolean = true

    /**
     * Gap between adjacent rectangles, resolved lazily because converting dp to px needs the
     * context's display metrics.
     */
    private val dividerSpacing: Int by lazy { 4.dpToPx(context) }

    private var listener: Listener? = null

    init {
        orientation = VERTICAL
        durationFormatter = (DiaryComponentFactory.createDiaryViewComponent(this) as ResourceComponentImpl).provideDurationFormatter()
    }

    /**
     * Splits the width into five equal cells with four gaps and uses one cell as the row height,
     * truncating by integer division. For example, 1000px wide with 12px spacing gives (1000 - 48)
     * / 5 = 190. The local lazy is created per call, so nothing is cached and each call reads the
     * current measuredWidth.
     */
    private fun getTopRowHeight(): Int {
        val topRowHeight by lazy { (measuredWidth - dividerSpacing * 4) / 5 }
        return topRowHeight
    }

    fun updateData(data: ActivityEditableData, listener: Listener) {
        val flowConfig = data.flowConfig
        // Clicks are allowed when the flow is editable, or when it is read-only but has a non-zero
        // readOnlyMessage. For example, readOnly=true with message 0 gives no click handlers.
        isClickAllowed = !flowConfig.readOnly || flowConfig.readOnlyMessage != 0
        this.listener = listener

        // Clears earlier rows so that repeated calls replace the content instead of stacking it.
        removeAllViews()
        // Calculate the column count
        val columns = if (data.definition.hasDistance &&
            !(data.activity.externalActivityId != null && data.distance.value == 0f && data.speed.value == 0f)
        ) {
            // Three columns unless the definition lacks distance or the activity is external with
            // both distance and speed at zero. For example, an external activity with 0 distance
            // and 0 speed gets a single full-width column.
            3
        } else {
            1
        }
        val viewWidth = measuredWidth
        val columnWidth =
            computeDividedOffset(columns - 1, dividerSpacing, viewWidth, columns)

        // Top row
        val topRow = LinearLayout(context)
        // Same condition as in the column count, so the rectangles added below match the number of
        // columns that widths were computed for.
        val isExternal =
            data.activity.externalActivityId != null && data.distance.value == 0f && data.speed.value == 0f

        // Duration
        val durationRectangle = createRectangle()
        val durationRectangleParams = durationRectangle.layoutParams as LinearLayout.LayoutParams
        durationRectangleParams.width = columnWidth
        // A trailing margin and start-only rounding apply only when distance and speed follow. A
        // lone duration rectangle gets rounded on all sides.
        if (data.definition.hasDistance && !isExternal) {
            durationRectangleParams.marginEnd = dividerSpacing
        }
        durationRectangle.layoutParams = durationRectangleParams
        durationRectangle.setBackgroundResource(
            if (data.definition.hasDistance && !isExternal) {
                R.drawable.rectangle_rounded_start
            } else {
                R.drawable.rectangle_rounded_all
            }
        )
        durationRectangle.findViewById<TextView>(R.id.amount).text =
            durationFormatter.format(data.duration, DurationFormatter.FormatStyle.VERY_SHORT, java.util.concurrent.TimeUnit.SECONDS)
        durationRectangle.findViewById<TextView>(R.id.label).text = context.getString(R.string.duration)
        if (isClickAllowed) {
            durationRectangle.setOnClickListener { v ->
                this.listener?.onDurationClick()
            }
        }
        topRow.addView(durationRectangle)

        if (data.definition.hasDistance && !isExternal) {
            // When using an external activity, both the distance and speed may be blank, and should not be shown in the
            // user interface
            // Distance
            val distanceRectangle = createRectangle()
            val distanceRectangleParams = distanceRectangle.layoutParams as LinearLayout.LayoutParams
            distanceRectangleParams.width = columnWidth
            distanceRectangleParams.marginEnd = dividerSpacing
            distanceRectangle.layoutParams = distanceRectangleParams

            val distance = data.distance
            // Non-positive values show "-". Otherwise the text is the formatted number, a space,
            // then the unit's name string.
            val distanceFormatted = if (distance.value > 0) {
                concatWithChar(
                    formatDecimal(distance.value.toDouble()), ' ', resources.getString(
                        distance.unit.nameResId
                    )
                )
            } else {
                "-"
            }
            distanceRectangle.findViewById<TextView>(R.id.amount).text = distanceFormatted
            distanceRectangle.findViewById<TextView>(R.id.label).text = resources.getString(
                R.string.distance
            )
            distanceRectangle.setBackgroundResource(R.drawable.rectangle)
            if (isClickAllowed) {
                distanceRectangle.setOnClickListener { v ->
                    this.listener?.onDistanceClick()
                }
            }
            topRow.addView(distanceRectangle)

            val speedRectangle = createRectangle()
            val speedRectangleParams = speedRectangle.layoutParams as LinearLayout.LayoutParams
            speedRectangleParams.width = columnWidth
            speedRectangle.layoutParams = speedRectangleParams

            val speed = data.speed
            val speedFormatted = if (speed.value > 0) {
                concatWithChar(
                    formatDecimal(speed.value.toDouble()), ' ', resources.getString(
                        speed.unit.nameResId
                    )
                )
            } else {
                "-"
            }
            speedRectangle.findViewById<TextView>(R.id.amount).text = speedFormatted
            speedRectangle.findViewById<TextView>(R.id.label).text = resources.getString(
                R.string.speed
            )
            // Speed is the last cell, so it gets no marginEnd and carries the rounded end corners.
            speedRectangle.setBackgroundResource(R.drawable.rectangle_rounded_end)
            if (isClickAllowed) {
                speedRectangle.setOnClickListener { v ->
                    this.listener?.onSpeedClick()
                }
            }
            topRow.addView(speedRectangle)
        }

        // The row height comes from the five-cell split, not from columnWidth, so it stays the
        // same whether there are one or three columns.
        addView(topRow, LayoutParams(LayoutParams.MATCH_PARENT, getTopRowHeight()))

        // Bottom row
        if (!flowConfig.readOnly && data.activity.externalActivityId == null) {
            // Rest period
            val restRectangle = inflate(R.layout.widget_activity_edit_rest)
            // The rest row is at least half the top row's height, derived from the same
            // measuredWidth.
            restRectangle.minimumHeight = getTopRowHeight() / 2
            restRectangle.findViewById<ImageView>(R.id.icon).show()
            restRectangle.findViewById<TextView>(R.id.amount).text = resources.getString(
                R.string.rest_as_unit, data.restPeriodAfterExercise
            )
            restRectangle.findViewById<TextView>(R.id.amount).show()
            if (isClickAllowed) {
                restRectangle.setOnClickListener { v ->
                    this.listener?.onRestClick()
                }
            }
            addView(restRectangle)
        }
    }

    /**
     * Callers cast the result's layoutParams to LinearLayout.LayoutParams and look up R.id.amount
     * and R.id.label, so the inflated layout must supply both views and a LinearLayout root.
     */
    private fun createRectangle(): LinearLayout {
        return inflate(R.layout.widget_activity_edit_rectangle) as LinearLayout
    }

    companion object
}
