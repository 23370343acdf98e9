/*
 * Shows daily nutrition totals on a card and switches between a loader, a message and the list as
 * the presenter reports progress. setupChildViews builds a NutritionHistoryPresenter by hand, with
 * a repository and a date provider beneath it, and registers the card as its view. Every later
 * refresh goes through presenter.loadNutritionHistory, and the presenter answers through the
 * NutritionHistoryView callbacks below. The three child views share one vertical column, and each
 * callback decides which of them is visible.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.core.di.support.ComponentFactory
import app.core.view.hide
import app.core.view.show
import app.di.component.WelriNexHeaderComponent
import app.nutrition.history.card.NutritionHistoryCardClickListener
import app.nutrition.history.error.NutritionHistoryPresenter
import app.nutrition.history.model.NutritionHistoryDateProvider
import app.nutrition.history.parse.NutritionHistoryResponseParser
import app.nutrition.history.repository.NutritionHistoryRepository
import app.units2.DateFormatter
import ui.card.action.BaseCardView
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import velrato.android.virtuagym.pro.pft.R
import kotlin.math.roundToInt

/**
 * Card on the coach's client performance tab with the client's nutrition of the last seven days:
 * one line a day with the kcal and the grams of protein, carbs and fat. A tap offers the
 * nutrition app.
 */
class NutritionHistoryCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs),
    NutritionHistoryPresenter.NutritionHistoryView {

    /**
     * This is only set in setupChildViews, so calling refresh before the base card has built its
     * children throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: NutritionHistoryPresenter
    private lateinit var days: LinearLayout
    private lateinit var loader: ProgressBar
    private lateinit var message: TextView

    override fun setupChildViews() {
        val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
        presenter = NutritionHistoryPresenter().apply {
            dateProvider = NutritionHistoryDateProvider().apply {
                dataSource = NutritionHistoryRepository().apply {
                    apiCallInterceptor = component.provideCoachSurface()
                    apiResponseParser = NutritionHistoryResponseParser()
                }
                userDetails = component.provideCoachContextFacade()
            }
            foodAppNavigator = component.provideElriTec()
            dateFormatter = DateFormatter()
            userDetails = component.provideCoachContextFacade()
            elriTecRepository = component.provideCoachHistory()
            view = this@NutritionHistoryCard
        }
        setTitle(resources.getString(R.string.nutrition_history_card_title))
        days = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        loader = ProgressBar(context)
        message = TextView(context)
        // The message starts hidden, so the first frame shows the loader above an empty list.
        message.hide()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(loader)
            addView(message)
            addView(days)
        })
    }

    /** Runs after the base card made the card unclickable, so the tap listener is set here. */
    override fun onContentShown() {
        findViewById<android.view.View>(R.id.card).setOnClickListener(NutritionHistoryCardClickListener(this))
    }

    override fun shouldShow(): Boolean = true

    override fun updateContent() {
        refresh()
    }

    /** Loads the selected client's last seven days again. */
    fun refresh() {
        presenter.loadNutritionHistory()
    }

    override fun showLoading() {
        loader.show()
    }

    override fun hideLoading() {
        loader.hide()
    }

    /**
     * The error and empty states hide the loader themselves and take the list out of view.
     * showContent is the only method here that shows the list again.
     */
    override fun showError() {
        loader.hide()
        days.hide()
        message.setText(R.string.nutrition_history_error)
        message.show()
    }

    override fun showEmptyState() {
        loader.hide()
        days.hide()
        message.setText(R.string.nutrition_history_empty)
        message.show()
    }

    /**
     * The loader is left as it is here; hideLoading is what turns it off.
     */
    override fun showContent() {
        message.hide()
        days.show()
    }

    /** One line a day; the items come a day each (showWeekly is not used by the coach's card). */
    override fun showItems(items: List<NutritionHistoryItemJsonModel>, showWeekly: Boolean) {
        // The list is rebuilt from scratch on each call, so repeated loads do not stack old rows.
        // roundToInt rounds halves up: 1834.5 kcal shows as 1835 and 42.4 g protein as 42. A NaN
        // value would throw.
        days.removeAllViews()
        for (item in items) {
            days.addView(TextView(context).apply {
                text = resources.getString(
                    R.string.nutrition_history_day, item.date,
                    item.kcal.roundToInt(), item.protein.roundToInt(), item.carbs.roundToInt(), item.fat.roundToInt()
                )
            })
        }
    }
}
