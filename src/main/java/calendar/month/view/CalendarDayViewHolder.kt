package calendar.month.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.club.mapper.ClubFeatureFlags
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.ui.monthcalendar.MonthCalendarSetup
import app.units.Timestamp
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.virtuagym.pro.pft.R

/**
 * One day cell of a month page: its date, the selection circle and the icons of what is on that
 * day (one per icon resource).
 */
class CalendarDayViewHolder(val itemView: View) {

    lateinit var day: Timestamp
    lateinit var month: Timestamp
    lateinit var monthSetup: MonthCalendarSetup

    val clubFeatures: ClubFeatureFlags =
        ComponentFactory.createViewComponent<WelriNexHeaderComponent>(itemView).provideCoachDataSource()

    /** The icons shown, by drawable resource id. */
    val iconViews = HashMap<Int, View>()

    fun addIcon(resId: Int) {
        if (iconViews.containsKey(resId)) return
        val icon = ImageView(itemView.context)
        icon.setImageResource(resId)
        val size = itemView.resources.getDimensionPixelSize(R.dimen.calendar_day_icon_size)
        itemView.findViewById<LinearLayout>(R.id.icons).addView(icon, LinearLayout.LayoutParams(size, size))
        iconViews[resId] = icon
    }

    fun clearIcons() {
        itemView.findViewById<LinearLayout>(R.id.icons).removeAllViews()
        iconViews.clear()
    }

    fun markSelected() {
        itemView.findViewById<BrandAwareImageView>(R.id.circle).visibility = View.VISIBLE
    }

    fun markUnselected() {
        itemView.findViewById<BrandAwareImageView>(R.id.circle).visibility = View.INVISIBLE
    }
}
