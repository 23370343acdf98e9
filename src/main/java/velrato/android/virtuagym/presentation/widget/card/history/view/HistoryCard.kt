package velrato.android.virtuagym.presentation.widget.card.history.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.card.history.query.HistoryCardPreferences
import app.card.history.query.KcalBucketCursorMapper
import app.card.history.query.KcalHistoryQuery
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.history.card.HistoryCardBus
import app.history.card.presenter.HistoryCardPresenter
import app.history.card.presenter.HistoryItemAction
import app.res.R
import app.res.ViewIds

/**
 * Card with the calories the user burned on each of the last seven days (or four weeks, as the
 * history option says), one bar per day scaled to the highest day: the first commit's
 * HistoryCardPresenter loads the buckets into the bar container, and a tap on a bar opens the
 * diary at that day (HistoryItemAction).
 *
 * [refresh] (or [refreshVisibility]) loads the numbers; the loads and the bar-click subscription
 * are kept in [presenter]'s subscriptions, which the host clears when it pauses.
 */
class HistoryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField
    val presenter = HistoryCardPresenter()

    private val titleView = TextView(context)
    private val barContainer = HistoryCardItemContainer(context)

    init {
        orientation = VERTICAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        titleView.setText(R.string.calories)
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        addView(titleView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        barContainer.id = ViewIds.container
        barContainer.orientation = HORIZONTAL
        addView(barContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(140)))
        if (!isInEditMode) {
            (context as? FragmentActivity)?.let { activity ->
                val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(activity)
                presenter.model = HistoryCardPreferences().apply {
                    historyQuery = KcalHistoryQuery().apply {
                        cursorMapper = KcalBucketCursorMapper()
                        database = component.userDetails()
                    }
                }
                presenter.navigator = component.createNavigator()
            }
            presenter.bus = HistoryCardBus()
            presenter.view = this
        }
    }

    /** The view the presenter fills, by id. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** Loads the buckets again and listens for taps on the bars. */
    fun refresh() {
        if (presenter.model == null) return
        presenter.subscriptions.clear()
        presenter.subscriptions.add(HistoryCardBus.itemClicks.subscribe(HistoryItemAction<Any>(presenter)))
        presenter.loadItems(false)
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

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
