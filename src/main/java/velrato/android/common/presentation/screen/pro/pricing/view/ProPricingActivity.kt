/*
 * Runs the subscription pricing screen and lets the injected presenter drive it through the
 * BecomeProView callbacks below. onCreate inflates the layout, injects dependencies, makes the
 * presenter both the view's owner and the interactor's listener, then shows the loader and starts
 * a coroutine on the presenter's scope that fetches prices. The presenter then calls back into the
 * price setters, selection toggles, loader switches, billing launch and dialogs. Most view methods
 * look up their views by id on each call instead of caching them.
 */
package velrato.android.common.presentation.screen.pro.pricing.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import app.pro.becomepro.presenter.BecomeProBillingListener
import app.pro.becomepro.presenter.BecomeProPresenter
import app.pro.becomepro.presenter.fetchAndShowPrices
import unnamed.ProPricingClickListener
import velrato.android.common.presentation.widget.button.GradientButton
import ui.dialog.DialogFactory
import app.ui.dialog3.ConfirmDialog
import pro.confirmation.dialog.ProConfirmationDialog
import velrato.android.common.presentation.widget.loader.BrandAwareLoader
import app.core.view.ViewUtils
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import velrato.android.ui.base.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProPricingActivity : SystemUiActivity(), BecomeProPresenter.BecomeProView {

    /**
     * Both lateinit fields are filled by the component injection in onCreate, so reading either
     * before that line throws.
     */
    @Inject
    lateinit var presenter: BecomeProPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pro_pricing)
        // region Injecting dependencies
        ComponentFactory.createActivityComponent<AccessComponentImpl>(this).inject(this)
        // endregion
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)
        // Transparent system bars let content draw behind them, so the navigation bar gets a
        // half-transparent black tint over the screen container.
        setNavigationBarColor(R.color.black_fifty_percent_alpha, findViewById(R.id.screen_container))

        val closeIcon = findViewById<ImageView>(R.id.close_icon)
        ViewUtils.makeRipple(closeIcon)

        // region Binding events
        findViewById<View>(R.id.quarter_button).setOnClickListener(ProPricingClickListener(0, this))
        // Each control gets its own listener carrying a distinct index from 0 to 4 and this
        // activity, so the index alone tells the taps apart and must stay unique per control.
        findViewById<View>(R.id.month_button).setOnClickListener(ProPricingClickListener(1, this))
        findViewById<View>(R.id.year_button).setOnClickListener(ProPricingClickListener(2, this))
        findViewById<View>(R.id.action_button).setOnClickListener(ProPricingClickListener(3, this))
        findViewById<View>(R.id.close_icon).setOnClickListener(ProPricingClickListener(4, this))

        // endregion
        findViewById<TextView>(R.id.twelve_months_text).text = resources.getQuantityString(R.plurals.month, 12, 12)
        // The same number is passed as plural quantity and as format argument, e.g. 3 picks the
        // plural form and also fills the digit shown.
        findViewById<TextView>(R.id.quarter_text).text = resources.getQuantityString(R.plurals.month, 3, 3)
        findViewById<TextView>(R.id.month_text).text = resources.getQuantityString(R.plurals.month, 1, 1)

        // Keeps the content clear of the system bars
        ViewUtils.applyBottomInsetMargin(findViewById<View>(R.id.scroll_view) as ScrollView)
        ViewUtils.applyTopInsetMargin(findViewById<View>(R.id.close_icon) as ImageView)

        // The view must be set before the presenter.view calls just below, and the interactor's
        // listener before the fetch starts, or its results would not reach the presenter.
        presenter.view = this
        presenter.becomeProInteractor.listener = presenter

        // finish() only schedules the close, so execution still continues to the loader and price
        // fetch for a Pro user.
        if (presenter.userDetails.isProUser()) {
            presenter.view.finish()
        }
        presenter.view.showLoader()

        val billingClient = BecomeProBillingListener(presenter)
        // The fetch runs on the presenter's own coroutine scope, not the activity's.
        presenter.scope.launch {
            presenter.fetchAndShowPrices(billingClient)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the billing screen records another screen
        // view.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.PRO_PRICING)
    }

    // region Implementation of BecomeProView interface
    override fun selectMonthButton() {
        ViewUtils.show(findViewById<View>(R.id.month_background_gradient) as ImageView)
    }

    override fun selectQuarterButton() {
        ViewUtils.show(findViewById<View>(R.id.three_months_background_gradient) as ImageView)
    }

    /**
     * Month and quarter gradients become invisible rather than gone, keeping their layout space;
     * the most-popular card is reset to its unselected background.
     */
    override fun deselectAllButtons() {
        ViewUtils.invisible(findViewById<View>(R.id.three_months_background_gradient) as ImageView)
        ViewUtils.invisible(findViewById<View>(R.id.month_background_gradient) as ImageView)
        ViewUtils.show(findViewById<View>(R.id.most_popular_unselected_background) as ImageView)
        ViewUtils.invisible(findViewById<View>(R.id.most_popular_selected_background) as ImageView)
    }

    override fun setMonthlyPrice(price: String) {
        val monthlyPriceLabel = findViewById<TextView>(R.id.price_month)
        monthlyPriceLabel.text = price
    }

    override fun setQuarterlyPrice(price: String) {
        val quarterlyPriceLabel = findViewById<TextView>(R.id.price_quarter)
        quarterlyPriceLabel.text = price
    }

    override fun setYearlyPrice(price: String) {
        val yearlyPriceLabel = findViewById<TextView>(R.id.price_year)
        yearlyPriceLabel.text = price
    }

    /**
     * Fills the monthly plan's per-week label; %.2f rounds half up in the default locale, e.g.
     * 2.499 becomes "2.50", or "2,50" where comma is the decimal mark.
     */
    override fun setQuarterlyPerWeekFromMonthly(monthlyWeekPrice: Double) {
        val monthlyMonthPriceLabel = findViewById<TextView>(R.id.price_month_week)
        monthlyMonthPriceLabel.text = resources.getString(
            R.string.become_pro_week_price, String.format("%.2f", monthlyWeekPrice)
        )
    }

    override fun setQuarterlyPerWeek(quarterlyWeekPrice: Double) {
        val quarterlyWeekPriceLabel = findViewById<TextView>(R.id.price_quarter_week)
        quarterlyWeekPriceLabel.text = resources.getString(
            R.string.become_pro_week_price, String.format("%.2f", quarterlyWeekPrice)
        )
    }

    override fun setYearlyPerWeek(yearlyWeekPrice: Double) {
        val yearlyWeekPriceLabel = findViewById<TextView>(R.id.price_year_week)
        yearlyWeekPriceLabel.text = resources.getString(
            R.string.become_pro_week_price, String.format("%.2f", yearlyWeekPrice)
        )
    }

    /**
     * The whole-number percentage is substituted into the shared become_pro_saving text, which the
     * yearly setter also uses.
     */
    override fun setQuarterlySavingPercent(percentage: Int) {
        val moreQuarterlySavings = findViewById<TextView>(R.id.price_quarter_savings)
        moreQuarterlySavings.text = resources.getString(R.string.become_pro_saving, percentage)
    }

    override fun setYearlySavingPercent(percentage: Int) {
        val moreYearlySavings = findViewById<TextView>(R.id.price_year_savings)
        moreYearlySavings.text = resources.getString(R.string.become_pro_saving, percentage)
    }

    override fun launchSubscriptionPurchaseFlow(client: BillingClient, params: BillingFlowParams) {
        // The activity is passed as the host that the billing UI is launched from.
        client.launchBillingFlow(this@ProPricingActivity, params)
    }

    override fun showPurchaseSuccess() {
        // Cancel and confirm both finish with RESULT_OK, so the caller sees success whichever way
        // the dialog is closed.
        ProConfirmationDialog(object : ConfirmDialog.ConfirmListener {
            override fun onCancel(dialog: Dialog?) {
                this@ProPricingActivity.presenter.view.finishWithOkResult()
            }

            override fun onConfirm(dialog: Dialog?) {
                this@ProPricingActivity.presenter.view.finishWithOkResult()
            }
        }).showDialog(this)
    }

    override fun showErrorLoadingPricesMessage() {
        dialogFactory.createResourceDialog(R.string.error_retrieving_prices).show()
    }

    /**
     * Hides all four purchase controls while the loader shows, so no plan can be picked or bought
     * before prices arrive; hideLoader reverses exactly these views.
     */
    override fun showLoader() {
        ViewUtils.show(findViewById<View>(R.id.loader) as BrandAwareLoader)
        ViewUtils.hide(findViewById<View>(R.id.year_button) as ConstraintLayout)
        ViewUtils.hide(findViewById<View>(R.id.quarter_button) as ConstraintLayout)
        ViewUtils.hide(findViewById<View>(R.id.month_button) as ConstraintLayout)
        ViewUtils.hide(findViewById<View>(R.id.action_button) as GradientButton)
    }

    override fun hideLoader() {
        ViewUtils.hide(findViewById<View>(R.id.loader) as BrandAwareLoader)
        ViewUtils.show(findViewById<View>(R.id.year_button) as ConstraintLayout)
        ViewUtils.show(findViewById<View>(R.id.quarter_button) as ConstraintLayout)
        ViewUtils.show(findViewById<View>(R.id.month_button) as ConstraintLayout)
        ViewUtils.show(findViewById<View>(R.id.action_button) as GradientButton)
    }

    override fun finishWithOkResult() {
        // The result is set before finish so it is delivered with the closing activity.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Only swaps the most-popular backgrounds and leaves the month and quarter gradients alone;
     * clearing those needs deselectAllButtons first.
     */
    override fun selectYearButton() {
        ViewUtils.invisible(findViewById(R.id.most_popular_unselected_background))
        ViewUtils.show(findViewById(R.id.most_popular_selected_background))
    }

    companion object
}
