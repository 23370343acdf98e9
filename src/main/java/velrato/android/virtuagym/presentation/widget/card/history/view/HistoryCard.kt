package velrato.android.virtuagym.presentation.widget.card.history.view

import activity.db.ActivityColumns
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.core.di.support.ComponentFactory
import app.database.query.SqlBuilder
import app.database.query.executeQuery
import app.database.query.mapRows
import app.di.component.AccessComponentImpl
import app.res.R
import app.rx.ErrorLogger
import d3.s.b.AndroidSchedulers
import rx.Single
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Card with the calories the user burned on each of the last seven days, one bar per day scaled
 * to the highest day. Days without activities show an empty bar.
 *
 * [refresh] (or [refreshVisibility]) loads the numbers; the load runs on the io scheduler and is
 * kept in [presenter]'s subscriptions, which the host clears when it pauses.
 */
class HistoryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Holds the running loads, so a paused host can drop them. */
    class Presenter {
        @JvmField
        val subscriptions = CompositeSubscription()
    }

    /** One day's total; day is the start of the day in milliseconds. */
    class DayTotal(val day: Long, val kcal: Int)

    @JvmField
    val presenter = Presenter()

    private val titleView = TextView(context)
    private val barContainer = LinearLayout(context)

    init {
        orientation = VERTICAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        titleView.setText(R.string.calories)
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        addView(titleView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        barContainer.orientation = HORIZONTAL
        barContainer.gravity = Gravity.BOTTOM
        addView(barContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Loads the last seven days again. */
    fun refresh() {
        val userId = userId() ?: return
        val subscription = Single.fromCallable { loadLastSevenDays(userId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(rx.functions.Action1<List<DayTotal>> { days -> showDays(days) }, ErrorLogger())
        presenter.subscriptions.add(subscription)
    }

    /** The card is always shown; it loads its numbers again. */
    fun refreshVisibility() {
        visibility = View.VISIBLE
        refresh()
    }

    override fun onDetachedFromWindow() {
        presenter.subscriptions.clear()
        super.onDetachedFromWindow()
    }

    private fun userId(): Int? {
        val activity = context as? FragmentActivity ?: return null
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(activity)
        return component.createConfigProvider().getActiveUserId()
    }

    private fun startOfDay(daysAgo: Int): Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** Sums the kcal of the done, not deleted activities per local day, oldest day first. */
    private fun loadLastSevenDays(userId: Int): List<DayTotal> {
        val start = startOfDay(6).timeInMillis
        val query = SqlBuilder()
            .select("${ActivityColumns.KCAL}", ActivityColumns.TIMESTAMP)
            .appendColumns("FROM", ActivityColumns.TABLE_NAME)
            .appendCondition("WHERE", ActivityColumns.ACTIVE).whereEquals(1)
            .appendCondition("AND", ActivityColumns.DELETED).whereEquals(0)
            .appendCondition("AND", ActivityColumns.USER_ID).whereEquals(userId)
            .appendCondition("AND", ActivityColumns.TIMESTAMP).whereGreaterOrEqual(start)
            .build()
        val rows = query.executeQuery().mapRows { cursor -> Pair(cursor.getLong(1), cursor.getInt(0)) }
        return (6 downTo 0).map { daysAgo ->
            val dayStart = startOfDay(daysAgo).timeInMillis
            val dayEnd = dayStart + DAY_MILLIS
            DayTotal(dayStart, rows.filter { it.first in dayStart until dayEnd }.sumOf { it.second })
        }
    }

    private fun showDays(days: List<DayTotal>) {
        barContainer.removeAllViews()
        val max = days.maxOfOrNull { it.kcal } ?: 0
        val maxHeight = dp(84)
        val dateFormat = SimpleDateFormat("d MMM", Locale.getDefault())
        days.forEach { day ->
            val column = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }
            column.addView(TextView(context).apply {
                text = day.kcal.toString()
                gravity = Gravity.CENTER
            })
            val barHeight = if (max == 0) 0 else day.kcal * maxHeight / max
            column.addView(View(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.activity_done_green))
            }, LayoutParams(dp(12), barHeight))
            column.addView(TextView(context).apply {
                text = dateFormat.format(day.day)
                gravity = Gravity.CENTER
            })
            barContainer.addView(column, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    companion object {
        private const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
