package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.bodycomposition.ui.chart.PieItem
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.food.plan.presenter.LorvaTraPresenter
import app.units.Weight
import velrato.android.virtuagym.pro.pft.R

/**
 * The nutrition plan card of the plan screens, driven by the first-commit LorvaTraPresenter
 * (WelriNexHeaderComponent wires it): the stored plan's macro shares (LorvaTraLoadAction), its
 * daily intake, goal weight and goal date; without a plan the nutrition prompt (coaching) or the
 * empty state. Its presenter's subscriptions are cleared by the host when it pauses; [onResume]
 * and [refresh] load it again.
 */
class NutritionPlanCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), LorvaTraPresenter.LorvaTraView {

    @JvmField
    val presenter: LorvaTraPresenter = LorvaTraPresenter()

    private val status = TextView(context)
    private val pie = LinearLayout(context)
    private val values = LinearLayout(context)
    private val protein = TextView(context)
    private val carbs = TextView(context)
    private val fat = TextView(context)
    private val intake = TextView(context)
    private val goalWeight = TextView(context)
    private val goalDate = TextView(context)

    init {
        val rows = LinearLayout(context)
        rows.orientation = LinearLayout.VERTICAL
        values.orientation = LinearLayout.VERTICAL
        listOf(pie, protein, carbs, fat, intake, goalWeight, goalDate).forEach { values.addView(it) }
        rows.addView(status)
        rows.addView(values)
        addView(rows)
        presenter.view = this
        if (!isInEditMode) {
            (ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)).inject(this)
        }
    }

    fun onResume() {
        refresh()
    }

    fun refresh() {
        visibility = VISIBLE
        presenter.loadFoodPlan()
    }

    override fun setCarbPercentage(percentage: Long) {
        carbs.text = context.getString(R.string.nutrition_plan_carbs, percentage)
    }

    override fun setProteinPercentage(percentage: Long) {
        protein.text = context.getString(R.string.nutrition_plan_protein, percentage)
    }

    override fun setFatPercentage(percentage: Long) {
        fat.text = context.getString(R.string.nutrition_plan_fat, percentage)
    }

    override fun showLoading() {
        status.setText(R.string.nutrition_plan_loading)
        status.visibility = VISIBLE
        status.setOnClickListener(null)
    }

    override fun hideLoading() {
        status.visibility = GONE
        values.visibility = VISIBLE
    }

    /** The shares as one bar, each item's colour as wide as its value. */
    override fun setPieChartValues(items: List<PieItem>) {
        pie.removeAllViews()
        items.forEach {
            val part = View(context)
            part.setBackgroundColor(it.color)
            pie.addView(part, LinearLayout.LayoutParams(0, resources.getDimensionPixelSize(R.dimen.nutrition_plan_bar_height), it.value))
        }
    }

    override fun showEmptyState() {
        values.visibility = GONE
        status.setText(R.string.nutrition_plan_empty)
        status.visibility = VISIBLE
        status.setOnClickListener(null)
    }

    override fun setDailyIntake(amount: Int) {
        intake.text = context.getString(R.string.nutrition_plan_daily_intake, amount)
    }

    override fun setGoalWeight(weight: Weight) {
        goalWeight.text = context.getString(R.string.nutrition_plan_goal_weight, weight.formattedValue)
    }

    override fun setGoalDate(date: String) {
        goalDate.text = context.getString(R.string.nutrition_plan_goal_date, date)
    }

    /** No plan for a coaching user: the prompt opens the nutrition app (NutritionAppPrompt). */
    override fun showPlanPrompt() {
        values.visibility = GONE
        status.setText(R.string.nutrition_plan_prompt)
        status.visibility = VISIBLE
        status.setOnClickListener { presenter.foodAppNavigator.showNutritionAppPrompt() }
    }
}
