/*
 * Runs the onboarding screen that offers the Pro upgrade. In onCreate the activity builds its
 * ProIntakePresenter by hand from the activity component and fills in its fields. It then picks an
 * image for the user's selected goal, styles the five feature lines and registers itself as the
 * presenter's view. It implements View2 callbacks that show the quarterly and monthly price and
 * launch a billing flow. Both the close button and the dialog from the action button end with
 * navigator.openHome() and finish(). The presenter must have its view set before
 * loadFreeTrialMembership runs, and onResume loads again while no purchase is held.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.pro.view

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import app.base3.SystemUiActivity
import common.presentation.spans.CustomTypefaceSpan
import app.ui.dialog3.ConfirmDialog
import pro.confirmation.dialog.ProConfirmationDialog
import app.analytics.AnalyticsScreen
import app.goal.GoalRepository as GoalRetrieveInteractor
import app.goal.PlanGoal
import app.core.view.addNavigationBarMargin
import app.core.view.hide
import velrato.android.common.domain.util.ui.view.setClickableText
import app.core.view.show
import app.core.di.support.ComponentFactory as ComponentInjector
import app.di.component.AccessComponentImpl
import velrato.android.virtuagym.pro.pft.R
import app.deeplink.Navigator
import app.onboarding.pro.presenter.ProIntakePresenter
import kotlinx.android.synthetic.main.activity_intake_pro.*

class ProIntakeActivity : SystemUiActivity(), ProIntakePresenter.View2 {

    // These three lateinit fields are assigned only in onCreate; reading one earlier throws
    // UninitializedPropertyAccessException.
    lateinit var navigator: Navigator

    lateinit var presenter: ProIntakePresenter

    lateinit var goalRetrieveInteractor: GoalRetrieveInteractor

    // Prices come in micro-units; the quarterly price is spread over three months.
    override fun showRemainingTime(quarterlyPrice: Long) {
        // For example, 29990000 gives 29.99 in total, and the monthly value 29990000 / 3 / 1000000
        // = 9.9966… is shown as 10.00.
        val priceInPounds = quarterlyPrice / 1000000.0
        pro_banner.setTotalPrice(priceInPounds.formatNumber())
        val priceMonthly = resources.getString(R.string.x_per_month, (quarterlyPrice / 3.0 / 1000000.0).formatNumber())
        pro_banner.setPricePerMonth(priceMonthly)
    }

    override fun onBackPressed() {
        // leave on back disabled
    }

    private fun Double.formatNumber(): String {
        // The result rounds to two decimals and uses the device's default locale, so the separator
        // may be a comma.
        return String.format("%.2f", this)
    }

    override fun launchSubscriptionPurchaseFlow(billingClient: BillingClient, params: BillingFlowParams) {
        // This activity is passed as the host that the billing flow is shown over.
        billingClient.launchBillingFlow(this, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intake_pro)

        // The cast throws ClassCastException if the factory returns any other component type.
        val component = ComponentInjector.createActivityComponent(this) as AccessComponentImpl

        // All dependencies are set inside apply, before the presenter is used below.
        presenter = ProIntakePresenter().apply {
            lifecycle = component.lifecycleProvider.get()
            analyticsTracker = component.createAnalyticsTracker()
            proIabInteractor = component.createProIabInteractor()
            becomeProInteractor = component.createBecomeProInteractor()
        }

        navigator = component.createNavigator()
        goalRetrieveInteractor = component.createGoalRepository()

        show(clear_button)
        initClickListeners()

        val selectedGoal = goalRetrieveInteractor.getSelectedGoal()
        // With no selected goal this falls back to the GET_FIT id, which has no branch of its own
        // and so reaches the else branch.
        val contextId = selectedGoal?.goalId ?: PlanGoal.GET_FIT.id
        // Only the image depends on the goal; every branch sets the same title string.
        when (contextId) {
            PlanGoal.LOSE_WEIGHT.id -> {
                pro_image.setImageResource(R.drawable.become_pro_lose_weight)
                pro_text.setText(R.string.pro_title_get_fit)
            }
            PlanGoal.BUILD_MUSCLE.id -> {
                pro_image.setImageResource(R.drawable.become_pro_build_muscle)
                pro_text.setText(R.string.pro_title_get_fit)
            }
            PlanGoal.WELL_BEING.id -> {
                pro_image.setImageResource(R.drawable.become_pro_wellbeing)
                pro_text.setText(R.string.pro_title_get_fit)
            }
            PlanGoal.PERFORMANCE.id -> {
                pro_image.setImageResource(R.drawable.become_pro_performance)
                pro_text.setText(R.string.pro_title_get_fit)
            }
            PlanGoal.REHAB.id -> {
                pro_image.setImageResource(R.drawable.become_pro_rehab)
                pro_text.setText(R.string.pro_title_get_fit)
            }
            else -> {
                pro_image.setImageResource(R.drawable.become_pro_get_fit)
                pro_text.setText(R.string.pro_title_get_fit)
            }
        }

        terms.setClickableText(resources.getString(R.string.how_to_cancel_membership))
        // Each line is formatted with its highlight string and then styled on that part only.
        highlightFeatureText(feauture_1_text, R.string.pro_features_video_on_demand, R.string.pro_features_video_on_demand_highlight)
        highlightFeatureText(feauture_2_text, R.string.pro_features_exercise_animations, R.string.pro_features_exercise_animations_highlight)
        highlightFeatureText(feauture_3_text, R.string.pro_features_body_metrics, R.string.pro_features_body_metrics_highlight)
        highlightFeatureText(feauture_4_text, R.string.pro_features_mindvibe, R.string.pro_features_mindvibe_highlight)
        highlightFeatureText(feauture_5_text, R.string.pro_features_workout_plans, R.string.pro_features_workout_plans_highlight)

        setSystemUI(SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        addNavigationBarMargin(scroll_view)
        // The button was shown earlier and is hidden again here, so it starts out hidden.
        hide(clear_button)

        // The view is assigned before the load starts so the presenter has a view to report to,
        // and the interactor's listener is wired after the load call.
        presenter.view = this
        presenter.loadFreeTrialMembership()
        presenter.becomeProInteractor.listener = presenter
    }

    // The highlight string is substituted into the main string as its format argument, then found
    // with indexOf. For example, a main text of "Watch %1$s anytime" with highlight "videos"
    // becomes "Watch videos anytime", with start 6 and end 12. The formatted text must contain the
    // highlight, or an index of -1 reaches setSpan and throws.
    private fun highlightFeatureText(textView: TextView, mainTextResId: Int, highlightResId: Int) {
        val colorString = resources.getString(highlightResId)
        val unHighlightedString = resources.getString(mainTextResId, colorString)
        val colorStringIndexStart = unHighlightedString.indexOf(colorString)
        val colorStringIndexEnd = colorStringIndexStart + colorString.length

        val sss = SpannableStringBuilder(unHighlightedString)
        val typeface = ResourcesCompat.getFont(applicationContext, R.font.sofia_pro_black)
        val foregroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.orange))
        // The font resource must load, or the non-null assertion throws.
        val typefaceSpan = CustomTypefaceSpan(typeface!!)
        // With EXCLUSIVE_INCLUSIVE, text typed at the span's end is styled too, while text at its
        // start is not.
        sss.setSpan(
            foregroundColorSpan,
            colorStringIndexStart,
            colorStringIndexEnd,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        sss.setSpan(
            typefaceSpan,
            colorStringIndexStart,
            colorStringIndexEnd,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        textView.text = sss
    }

    private fun initClickListeners() {
        clear_button.setOnClickListener { finishAndGoHome() }
        action_button.setOnClickListener { showPlans() }
    }

    private fun finishAndGoHome() {
        navigator.openHome()
        finish()
    }

    override fun showPlans() {
        // Cancel and confirm do the same thing: close the dialog, open home and finish.
        ProConfirmationDialog(object : ConfirmDialog.ConfirmListener {
            override fun onCancel(dialog: Dialog?) {
                dialog?.dismiss()
                finishAndGoHome()
            }

            override fun onConfirm(dialog: Dialog?) {
                dialog?.dismiss()
                finishAndGoHome()
            }
        }).showDialog(this)
    }

    override fun onResume() {
        super.onResume()
        // Right after onCreate a null purchase causes a second load, because onCreate already made
        // the first call.
        if (presenter.purchase == null) {
            presenter.loadFreeTrialMembership()
        }

        // The screen view is tracked on every resume, not just once.
        presenter.analyticsTracker.trackScreen(AnalyticsScreen.FITNESS_ONBOARDING_BECOME_PRO)
    }

    companion object
}
