package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import app.core.di.support.ComponentFactory
import app.core.view.hide
import app.core.view.show
import app.di.component.WelriNexHeaderComponent
import app.goal.Goal
import app.goal.presenter.GoalPresenter
import ui.card.action.BaseCardView
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject

/**
 * Card on the coach's client-info tab with the client's main goal, its notes and whether the
 * intake questionnaire is required. The presenter loads them; ClientInfoFragment starts the load.
 */
class IntakeCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), GoalPresenter.View2 {

    // lateinit exposes the field, which ClientInfoFragment reads from Java.
    @Inject
    lateinit var presenter: GoalPresenter

    /** Runs from BaseCardView's constructor, before this class's own initialisation. */
    override fun setupChildViews() {
        (ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent).inject(this)
        setContentView(View.inflate(context, R.layout.view_coach_client_intake_card, null))
        presenter.view = this
        // A tap opens the goal and intake editor; the card loads again when the client's info shows again.
        setOnClickListener { context.startActivity(android.content.Intent(context, app.goal.view.EditIntakeInfoActivity::class.java)) }
    }

    override fun shouldShow(): Boolean = true

    override fun updateContent() {
        presenter.load()
    }

    private fun text(id: Int): TextView = findCachedView(id) as TextView

    private fun goalSpinner(): Spinner = findCachedView(R.id.main_goal_spinner) as Spinner

    /** The goals offered, after a "no goal" entry at position 0. */
    override fun setGoalOptions(goals: List<Goal>) {
        val choices = goals.map { it.name }.toMutableList()
        choices.add(0, context.getString(R.string.plan_goal_0_no_goal))
        val adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, choices)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        goalSpinner().adapter = adapter
    }

    override fun setSelectedMainGoal(idx: Int) {
        goalSpinner().setSelection(idx)
    }

    override fun getSelectedGoalPosition(): Int = goalSpinner().selectedItemPosition

    override fun setMainGoalText(text: String) {
        text(R.id.main_goal_text).text = text
    }

    override fun clearMainGoal() {
        text(R.id.main_goal_text).setText(R.string.coach_client_no_main_goal)
    }

    /** Hidden when the goal has no notes. */
    override fun setMainGoalDescription(description: String?) {
        val view = text(R.id.main_goal_description)
        if (description.isNullOrEmpty()) {
            view.hide()
        } else {
            view.text = description
            view.show()
        }
    }

    override fun setMandatoryQuestionnaire(enabled: Boolean) {
        text(R.id.mandatory_questionnaire).setText(
            if (enabled) R.string.coach_client_questionnaire_required else R.string.coach_client_questionnaire_not_required
        )
    }

    override fun showMandatoryQuestionnaire() {
        text(R.id.mandatory_questionnaire).show()
    }
}
