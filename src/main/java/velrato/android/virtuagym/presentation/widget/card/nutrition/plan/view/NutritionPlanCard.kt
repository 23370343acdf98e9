package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.bodycomposition.ui.chart.PieItem
import app.food.plan.presenter.LorvaTraPresenter
import app.units.Weight

/**
 * The nutrition plan card of the plan screens. Its presenter's subscriptions are cleared by the
 * host when it pauses; [onResume] and [refresh] show the card again.
 */
class NutritionPlanCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), LorvaTraPresenter.LorvaTraView {

    @JvmField
    val presenter: LorvaTraPresenter = LorvaTraPresenter()

    init {
        presenter.view = this
    }

    fun onResume() {
        refresh()
    }

    fun refresh() {
        visibility = VISIBLE
    }

    override fun setCarbPercentage(percentage: Long) {}

    override fun setProteinPercentage(percentage: Long) {}

    override fun setFatPercentage(percentage: Long) {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun setPieChartValues(items: List<PieItem>) {}

    override fun showEmptyState() {}

    override fun setDailyIntake(amount: Int) {}

    override fun setGoalWeight(weight: Weight) {}

    override fun setGoalDate(date: String) {}

    override fun showPlanPrompt() {}
}
