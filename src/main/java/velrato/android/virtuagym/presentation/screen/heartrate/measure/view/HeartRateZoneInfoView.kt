package velrato.android.virtuagym.presentation.screen.heartrate.measure.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.heartrate.data.HeartRateZone

/**
 * The heart rate zone legend of the measure screen: one row per zone (name and range, in the
 * zone's color); the row of the current zone is shown in bold.
 */
class HeartRateZoneInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val rows = HashMap<HeartRateZone, TextView>()

    init {
        orientation = VERTICAL
        for (zone in HeartRateZone.values()) {
            val row = TextView(context)
            row.text = context.getString(zone.nameResId) + "  " + context.getString(zone.rangeResId)
            row.setTextColor(zone.color)
            addView(row)
            rows[zone] = row
        }
    }

    fun setCurrentZone(zone: HeartRateZone?) {
        rows.forEach { (rowZone, row) ->
            row.setTypeface(null, if (rowZone == zone) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
