/*
 * Shows the enabled goals in a two-column grid, preselects the first one and stores the chosen
 * goal id in app preferences. onViewCreated builds the presenter, gives it its dependencies and
 * this fragment as its view, and loads goals in the presenter's scope. If no goal is enabled, the
 * fragment closes at once through onGoalsSaved. Otherwise initViews, once the presenter exists,
 * saves the selected goal's id and closes the fragment the same way.
 */
package app.goal.select.listener

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.base2.BaseApplication
import app.bread.crumb.BreadCrumbFragment
import app.core.view.awaitSingle
import app.core.di.support.ComponentFactory
import app.di.component.AppComponent
import app.goal.select.action.GoalIntakeAdapter
import app.goal.select.model.GoalItem
import app.goal.select.presenter.GoalPresenter
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.fragment_intake_goal.*
import kotlinx.coroutines.launch

class GoalIntakeFragment : BreadCrumbFragment(), GoalPresenter.GoalView {

    private lateinit var adapter: GoalIntakeAdapter

    private lateinit var presenter: GoalPresenter

    private lateinit var firebaseAnalyticsInteractor : AnalyticsTracker

    override fun createPresenter(): AnalyticsScreen {
        return AnalyticsScreen.INTAKE_GOAL
    }

    override fun loadData() {
    }

    override fun initViews() {

        // The presenter only exists once onViewCreated has run
        if (::presenter.isInitialized) {
            presenter.apply {
                // Items built in onViewCreated mark index 0 as selected, so a loaded list starts
                // with a selected entry; first throws if no item is selected.
                val selectedGoal = goalItems.first { it.selected }
                BaseApplication.appPrefs.setLong("intake_selected_goal", selectedGoal.goal.goalId)
                // The presenter's view was set to this fragment in onViewCreated, so this calls
                // back into onGoalsSaved here.
                view.onGoalsSaved()
            }
        }
    }

    override fun onGoalsSaved() {
        // With no listener attached, nothing closes.
        listener?.onClose()
    }

    override fun showGoals(goalItems: List<GoalItem>) {
        adapter.submitList(goalItems)
        // This rebinds every row even when the same list instance is submitted again, a case in
        // which submitList alone makes no changes.
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // The tracker is assigned in onViewCreated, which runs before onResume.
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_GOAL)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appComponent = ComponentFactory.createFragmentComponent<AppComponent>(this)

        presenter =
            GoalPresenter()
        presenter.apply {
            // The dependencies are assigned here, before the load launched below reads
            // goalRetrieveInteractor.
            lifecycle = appComponent.lifecycleProvider.get()
            goalRetrieveInteractor = appComponent.goalRetrieveInteractor()
        }

        firebaseAnalyticsInteractor = appComponent.analyticsTracker()

        setTitle(R.string.intake_goal_title)

        val contentView = View.inflate(context, R.layout.fragment_intake_goal, null)

        // The grid configured below belongs to this layout, so the layout is set as content first.
        setContentView(contentView)

        val gridLayoutManager = GridLayoutManager(context,2)

        grid.layoutManager = gridLayoutManager

        adapter = GoalIntakeAdapter(
            object :
                GoalIntakeAdapter.OnGoalClickListener {
                // Clicks go straight to the presenter; the adapter keeps no selection logic of its
                // own.
                override fun onGoalClicked(goalItem: GoalItem) {
                    presenter.goalClicked(goalItem)
                }
            })
        grid.adapter = adapter

        presenter.apply {
            this@apply.view = this@GoalIntakeFragment

            scope.launch {
                val goals = goalRetrieveInteractor.getGoals().awaitSingle()

                // Disabled goals are dropped before indexing, so the first enabled goal is the one
                // preselected. For example, [A disabled, B, C] gives B selected and C not.
                val goalItems = goals.filter { goal ->
                    goal.enabled
                }.mapIndexed { i, goal ->
                    GoalItem(
                        goal,
                        i == 0
                    )
                }
                // With no enabled goal, nothing is shown or stored and the fragment closes
                // straight away.
                if (goalItems.isNotEmpty()) {
                    this@apply.goalItems = goalItems
                    this@GoalIntakeFragment.showGoals(goalItems)
                } else {
                    this@GoalIntakeFragment.onGoalsSaved()
                }
            }
        }
    }

    companion object
}
