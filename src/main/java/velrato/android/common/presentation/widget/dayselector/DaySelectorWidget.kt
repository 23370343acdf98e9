package velrato.android.common.presentation.widget.dayselector

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ToggleButton
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * A row of the seven weekdays, from the locale's first day of the week, each one a toggle. Days
 * are Calendar indices: Sunday is 1, Saturday is 7.
 */
class DaySelectorWidget(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val dayViews = LinkedHashMap<Int, ToggleButton>()

    var selectedDays: Set<Int>
        get() = dayViews.filterValues { it.isChecked }.keys
        set(days) {
            dayViews.forEach { (day, view) -> view.isChecked = day in days }
        }

    init {
        orientation = HORIZONTAL
        val names = DateFormatSymbols.getInstance().shortWeekdays
        val firstDay = Calendar.getInstance().firstDayOfWeek
        for (offset in 0 until 7) {
            val day = (firstDay - 1 + offset) % 7 + 1
            val view = ToggleButton(context).apply {
                text = names[day]
                textOn = names[day]
                textOff = names[day]
            }
            addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            dayViews[day] = view
        }
    }
}
