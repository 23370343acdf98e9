package velrato.android.ui.activity.presentation.screen.activity.detail.view

import activity.editable.ActivityEditableData
import activity.plan.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DateFormat
import java.util.Date

/**
 * The activity player page's history: one row per earlier time the activity was done, with its
 * day (the page's history_widget, filled by ActivityDetailPresenter.showActivityItems).
 */
class ActivityHistoryWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setHistoryActivities(activityEditableData: ActivityEditableData, historyActivities: List<Activity>) {
        removeAllViews()
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        for (activity in historyActivities) {
            val row = TextView(context)
            row.text = (activity.plannedFor ?: activity.modified).let { format.format(Date(it.millis)) }
            addView(row)
        }
    }
}
