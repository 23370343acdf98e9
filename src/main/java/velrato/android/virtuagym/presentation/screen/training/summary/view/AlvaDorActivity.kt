/*
 * Shows the summary of a finished training. onCreate wires AlvaDorPresenter with its collaborators
 * and an inner SummaryScreen view, then loads the data in a lifecycle coroutine. The load runs
 * ShareOptionsLoadTask: an empty activity list ends in the empty state; otherwise the muscle map,
 * the option rows and a calorie count-up follow. The presenter stores its option list through
 * setOptions, and the rows, the muscle map's visibility and the shared text all read that list
 * from the activity's options field. Input comes from three intent extras, of which the
 * companion's builder sets two.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import activity.calories.ActivityInfo2
import activity.plan.Activity as Activity2
import activity.plan.ActivityDurationCalculator
import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.alvador.options.ShareClickAction
import app.alvador.options.SummaryOptionView
import app.alvador.options.SummaryOptionsClickAction
import app.analytics.AnalyticsScreen
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.di.component.WelriNexHeaderComponent
import app.training.options.PlanActivityType
import app.training.options.PlanTypeSet
import app.training.options.ValueOption
import app.training.summary.coroutines.AlvaDorPresenter
import app.training.summary.coroutines.CalorieCounterTask
import app.training.summary.coroutines.ShareOptionsLoadTask
import kotlinx.coroutines.launch
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import velrato.android.virtuagym.pro.pft.R
import java.util.ArrayList

/**
 * The training summary after a played workout: the calories counted up, the muscles worked, and the
 * values to share (ShareOptionsLoadTask), each a switch; the share button shares the selected ones
 * (ShareClickAction), done closes the summary (SummaryOptionsClickAction).
 */
class AlvaDorActivity : AppCompatActivity() {

    /**
     * Set in onCreate; SummaryScreen methods use it, so none of them may run before that.
     */
    lateinit var presenter: AlvaDorPresenter

    /**
     * Written only by setOptions; notifyOptionsChanged and shareSummary read it, so both see the
     * last list the presenter set.
     */
    private var options: List<ValueOption> = emptyList()
    /**
     * Becomes true in onDataReady; isLoaded reports it to the presenter.
     */
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_training_summary)
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this)
        // Inside apply, activityDurationCalculator is the presenter's own property, so PlanTypeSet
        // gets the same calculator instance as the presenter.
        presenter = AlvaDorPresenter().apply {
            lifecycle = this@AlvaDorActivity.lifecycle
            activityDefinitionRepository = component.createActivityDefinitionQuery()
            activityDurationCalculator = ActivityDurationCalculator()
            planTypeSet = PlanTypeSet().also {
                it.resourceResolver = component.createResourceRetriever()
                it.durationFormatter = component.createDurationFormatter()
                it.userProfileManager = component.createUserDetails()
                it.activityDurationCalculator = activityDurationCalculator
            }
            analyticsTracker = component.createAnalyticsTracker()
            view = SummaryScreen()
        }
        // Read back as the presenter's view, so the calls below go through
        // AlvaDorPresenter.SummaryView.
        val view = presenter.view
        // A missing name shows as empty text.
        view.setNameText(intent.getStringExtra(EXTRA_PLAN_NAME) ?: "")
        findViewById<View>(R.id.summary_share).setOnClickListener { ShareClickAction(this).invoke(it) }
        findViewById<View>(R.id.summary_done).setOnClickListener { SummaryOptionsClickAction(this).invoke(it) }
        presenter.analyticsTracker.trackScreen(view.getAnalyticsScreen())
        // The spinner stays until showEmptyState or the presenter's hideLoadingIndicator hides it.
        view.showProgress()
        lifecycleScope.launch {
            // Suspends until the share options are loaded; the lines below read
            // presenter.activityInfos and muscleGroups after this returns.
            ShareOptionsLoadTask(presenter, true).loadShareOptions()
            // No played activities: the empty state hides the share button, and no muscle map or
            // calorie count follows.
            if (presenter.activityInfos.isEmpty()) {
                view.showEmptyState()
                return@launch
            }
            findViewById<MuscleGroupsView>(R.id.summary_muscles).highlightMuscleGroups(presenter.muscleGroups)
            presenter.refreshView(false)
            view.onDataReady()
            // Sums kcal over all played activities; the !! throws if an info has no activity.
            // Example: activities of 120 and 80 kcal give a count-up to 200.
            val calories = presenter.activityInfos.sumOf { it.activity!!.kcal }
            // Passes the companion's 20 steps and 50 ms per step to the counter.
            CalorieCounterTask(presenter, calories.toFloat(), COUNTER_STEPS, COUNTER_STEP_MILLIS).startCalorieCounter()
        }
    }

    /** The summary's screen, as its presenter shows it (apart from the activity: its setProgress is Activity's own). */
    inner class SummaryScreen : AlvaDorPresenter.SummaryView {

        override fun showProgress() {
            findViewById<View>(R.id.summary_progress).visibility = View.VISIBLE
        }

        override fun hideLoadingIndicator() {
            findViewById<View>(R.id.summary_progress).visibility = View.GONE
        }

        @Suppress("UNCHECKED_CAST")
        override fun getActivityInfos(): List<ActivityInfo2> =
            intent.getSerializableExtra(EXTRA_ACTIVITY_INFOS) as List<ActivityInfo2>? ?: emptyList()

        @Suppress("UNCHECKED_CAST")
        override fun getDoneActivities(): List<Activity2> =
            intent.getSerializableExtra(EXTRA_ACTIVITIES) as List<Activity2>? ?: emptyList()

        override fun setNameText(name: String) {
            findViewById<TextView>(R.id.summary_name).text = name
        }

        /**
         * Reads back the text setNameText put, so shareSummary starts with the displayed name.
         */
        override fun getNameText(): String = findViewById<TextView>(R.id.summary_name).text.toString()

        override fun setClubLogo(logo: String) {
            val logoView = findViewById<ImageView>(R.id.summary_club_logo)
            (ComponentFactory.createViewComponent<Any>(logoView) as WelriNexHeaderComponent).provideCoachImageLoader().loadUrl(logo).into(logoView)
        }

        override fun setImage(image: Bitmap) {
            findViewById<ImageView>(R.id.summary_image).setImageBitmap(image)
        }

        override fun scrollToPosition(position: Int) {
            // A position with no row does nothing; otherwise the scroll view scrolls to that row's
            // top offset.
            val row = findViewById<LinearLayout>(R.id.summary_options).getChildAt(position) ?: return
            findViewById<ScrollView>(R.id.summary_scroll).smoothScrollTo(0, row.top)
        }

        /** One switch row a value; a switched row refreshes the summary. */
        override fun notifyOptionsChanged() {
            val rows = findViewById<LinearLayout>(R.id.summary_options)
            // Rebuilds every row from options; each row's change callback calls refreshView(true).
            rows.removeAllViews()
            for (option in options) {
                rows.addView(SummaryOptionView(this@AlvaDorActivity, option) { presenter.refreshView(true) })
            }
            // The muscle map is shown only while a MUSCLE_OVERVIEW option is selected.
            findViewById<MuscleGroupsView>(R.id.summary_muscles).visibility =
                if (options.any { it.option == PlanActivityType.MUSCLE_OVERVIEW && it.selected }) View.VISIBLE else View.GONE
        }

        override fun showErrorMessage() {
            Toast.makeText(this@AlvaDorActivity, R.string.error, Toast.LENGTH_LONG).show()
        }

        override fun showEmptyState() {
            hideLoadingIndicator()
            findViewById<View>(R.id.summary_empty).visibility = View.VISIBLE
            // Hiding share means an empty summary cannot be shared.
            findViewById<View>(R.id.summary_share).visibility = View.GONE
        }

        override fun isLoaded(): Boolean = loaded

        override fun onDataReady() {
            loaded = true
            // Share is enabled only once the data is ready.
            findViewById<View>(R.id.summary_share).isEnabled = true
        }

        override fun setOptions(options: List<ValueOption>) {
            // Only stores the list; the rows change on the next notifyOptionsChanged.
            this@AlvaDorActivity.options = options
        }

        override fun setOptionsAnimated(options: List<ValueOption>, animated: Boolean) {
            // The transition set here animates the next rebuild of the rows in
            // notifyOptionsChanged.
            findViewById<LinearLayout>(R.id.summary_options).layoutTransition = if (animated) LayoutTransition() else null
        }

        override fun getAnalyticsScreen(): AnalyticsScreen = AnalyticsScreen.TRAINING_SUMMARY

        override fun setProgress(progress: Int) {
            findViewById<TextView>(R.id.summary_calories).text = progress.toString()
        }

        /** Shares the selected values as text, one a line under the workout's name. */
        override fun shareSummary() {
            val lines = ArrayList<String>()
            lines.add(getNameText())
            for (option in options) {
                // Unselected options and options without a value are left out. Example: label
                // Duration, value 45, unit min gives "Duration: 45 min"; with an empty unit, trim
                // leaves "Duration: 45".
                if (option.selected && option.valueText.isNotEmpty()) {
                    lines.add("${option.labelText}: ${option.valueText} ${option.unitText}".trim())
                }
            }
            // Joined by newlines and trimmed, so an empty name leaves no blank first line.
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, lines.joinToString("\n").trim())
            startActivity(Intent.createChooser(share, getString(R.string.training_summary)))
        }

        override fun closeSummary(completed: Boolean) {
            // Only a completed close sets RESULT_OK; otherwise the result stays the activity's
            // default, RESULT_CANCELED.
            if (completed) setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        const val EXTRA_ACTIVITY_INFOS = "extra_activity_infos"
        const val EXTRA_ACTIVITIES = "extra_activities"
        const val EXTRA_PLAN_NAME = "extra_plan_name"
        /**
         * Calorie counter timing: 20 steps, 50 ms apart.
         */
        private const val COUNTER_STEPS = 20L
        private const val COUNTER_STEP_MILLIS = 50L

        /** The summary of the played activities (the player's end of the playlist). */
        @JvmStatic
        fun intent(context: Context, activityInfos: List<ActivityInfo2>, planName: String): Intent =
            Intent(context, AlvaDorActivity::class.java)
                .putExtra(EXTRA_ACTIVITY_INFOS, ArrayList(activityInfos))
                .putExtra(EXTRA_PLAN_NAME, planName)
    }
}
