/*
 * Runs the help settings screen, which offers four actions: ask a question, report a problem,
 * request a feature and write a review. onCreate builds the presenter by hand from the activity
 * component and gives it a SupportPresenter carrying user details, an intent launcher and a dialog
 * factory. It then styles the toolbar and system bars, binds each row's tap to its presenter
 * handler and attaches the presenter. Lifecycle callbacks then forward pause and screen-tracking
 * events to the same presenter.
 */
package velrato.android.virtuagym.presentation.screen.settings.help.view

import android.os.Bundle
import velrato.android.virtuagym.presentation.screen.settings.help.presenter.HelpSettingsPresenter
import velrato.android.virtuagym.pro.pft.R
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.feedback.options.presenter.SupportPresenter
import app.core.view.ViewUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_help_settings.*

class HelpSettingsActivity : SystemUiActivity() {

    companion object


    @Inject
    lateinit var presenter: HelpSettingsPresenter


    // Setting the transition right after super.finish makes this screen slide out to the right
    // instead of using the default exit animation.
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_settings)

        // The presenter field is filled here from this component rather than by an injector, so it
        // must be set before any click or lifecycle call uses it.
        val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(this@HelpSettingsActivity)
        val supportPresenter = SupportPresenter()
        supportPresenter.userDetails = component.userDetails()
        supportPresenter.externalActionHandler = component.createIntentLauncher()
        supportPresenter.dialogFactory = component.dialogFactory()
        presenter = HelpSettingsPresenter()
        presenter.feedbackOptionsPresenter = supportPresenter
        presenter.analyticsTracker = component.preferenceStore()

        setSupportActionBar(this@HelpSettingsActivity.toolbar)
        supportActionBar?.setTitle(R.string.help)
        displayBackArrow(this@HelpSettingsActivity.toolbar)
        ViewUtils.applyStatusBarPadding(this@HelpSettingsActivity.toolbar)

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, this@HelpSettingsActivity.root_view)

        ViewUtils.setClickListener(this@HelpSettingsActivity.ask_a_question_item) { presenter.onAskQuestionClicked() }
        ViewUtils.setClickListener(this@HelpSettingsActivity.report_problem_item) { presenter.onReportProblemClicked() }
        ViewUtils.setClickListener(this@HelpSettingsActivity.request_feature_item) { presenter.onRequestFeatureClicked() }
        ViewUtils.setClickListener(this@HelpSettingsActivity.write_review_item) { presenter.onWriteReviewClicked() }

        // Attaching comes last, once the toolbar, system bars and click listeners are all set up.
        presenter.attach(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, so returning from a launched action counts as a
        // new view.
        presenter.trackScreen(AnalyticsScreen.SETTINGS_HELP)
    }
}
