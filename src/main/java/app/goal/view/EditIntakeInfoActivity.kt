/*
 * Edits the client's intake main goal through GoalPresenter, with this activity as its view.
 * onCreate wires the description watcher, sets the view and flags intake as required, and
 * presenter.load() runs on every resume. The presenter fills the spinner with goal names after a
 * leading no-goal entry, sets the selection and description, and may reveal a checkbox whose
 * changes go straight to presenter.questionnaireEnabled. Each pause clears the presenter's
 * subscriptions, and the Save menu item calls presenter.saveGoals().
 */
package app.goal.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import velrato.android.virtuagym.pro.pft.R
import app.goal.presenter.GoalPresenter
import app.goal.Goal
import app.base3.SystemUiActivity
import app.base3.SystemUiActivity.SystemUiDisplayOption
import app.di.component.AccessComponentImpl
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import kotlinx.android.synthetic.main.activity_edit_intake_info.*
import javax.inject.Inject

class EditIntakeInfoActivity : SystemUiActivity(), GoalPresenter.View2 {

    companion object

    @Inject
    lateinit var presenter: GoalPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_intake_info)

        val accessComponent = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        accessComponent.inject(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        toolbar.setTitle(R.string.intake)

        ViewUtils.attachToolbarScroll(scroll_view, toolbar)
        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        edit_main_goal_description.addTextChangedListener(GoalTextWatcher(this))

        // Both are set here, before the first load in onResume reads them.
        presenter.view = this
        presenter.clientIntakeRequired = true
    }

    override fun showMandatoryQuestionnaire() {
        mandatory_intake_checkbox.visibility = View.VISIBLE
        mandatory_intake_questionnaire_text.visibility = View.VISIBLE
        // Once attached, a programmatic change in setMandatoryQuestionnaire also fires this
        // listener and updates the presenter.
        mandatory_intake_checkbox.setOnCheckedChangeListener { _, isChecked -> presenter.questionnaireEnabled = isChecked }
    }

    override fun setMainGoalDescription(description: String?) {
        edit_main_goal_description.setText(description)
    }

    override fun setMainGoalText(text: String) {
    }

    override fun setGoalOptions(goalOptions: List<Goal>) {
        val choices = goalOptions.map { it.name }.toMutableList()
        // The no-goal entry takes index 0, so goals [A, B] become [no goal, A, B] and spinner
        // position 2 is goalOptions index 1.
        choices.add(0, getString(R.string.plan_goal_0_no_goal))

        val mainGoalAdapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, choices)
        mainGoalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        main_goal_spinner.adapter = mainGoalAdapter
    }

    override fun setSelectedMainGoal(selectedMainGoal: Int) {
        // The position counts the leading no-goal entry, so 0 means no goal.
        main_goal_spinner.setSelection(selectedMainGoal)
    }

    override fun getSelectedGoalPosition(): Int {
        return main_goal_spinner.selectedItemPosition
    }

    override fun clearMainGoal() {
    }

    override fun setMandatoryQuestionnaire(selected: Boolean) {
        mandatory_intake_checkbox.isChecked = selected
        // Moves the checkbox drawable straight to its final state instead of animating the change.
        mandatory_intake_checkbox.jumpDrawablesToCurrentState()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        toolbar.inflateMenu(R.menu.menu_edit_data)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Loading on each resume refreshes the screen whenever the user comes back to it.
        presenter.load()
    }

    override fun onPause() {
        super.onPause()
        // Anything added to the presenter's subscriptions is cleared on every pause, so work still
        // running then is ended.
        presenter.subscriptions.clear()
    }

    /**
     * Save is consumed here; Home calls onBackPressed and then falls through to the superclass
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            presenter.saveGoals()
            return true
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
