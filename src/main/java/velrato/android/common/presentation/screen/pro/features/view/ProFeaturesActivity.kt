/*
 * Shows a pro-features screen that animates its header and feature list into view and sends the
 * user to a pricing screen from the action button. onCreate injects the presenter, sets up system
 * UI, puts every revealed view into a hidden or zero state, starts the animations, picks the
 * summary text and then registers itself as the presenter's view. When the user details mark a
 * food tracker app, showProError rearranges the layout constraints and swaps the app logos and
 * names. The pricing screen is started for a result, and an OK result closes this screen; onResume
 * also closes it when the user is already pro.
 */
package velrato.android.common.presentation.screen.pro.features.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.analytics.AnalyticsScreen
import app.core.view.applyStatusBarMargin
import app.core.view.applyText
import app.core.view.gone
import app.core.view.hide
import app.core.view.invisible
import app.core.view.visible
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.base3.SystemUiActivity
import app.pro.animation.ProFeaturesAnimationListener
import app.pro.presenter.ProPresenter
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity
import velrato.android.common.presentation.widget.button.GradientButton
import velrato.android.ui.R
import javax.inject.Inject

class ProFeaturesActivity : SystemUiActivity(), ProPresenter.ProPresenterView {

    /**
     * Filled by the component injection in onCreate, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ProPresenter

    /**
     * Launched with REQUEST_PRO_GATE so that onActivityResult can match the result and close this
     * screen.
     */
    override fun showProGate() {
        startActivityForResult(Intent(this, ProPricingActivity::class.java), REQUEST_PRO_GATE)
    }

    /**
     * Each block reads a view's ConstraintLayout params, changes its top anchor and assigns the
     * params back, because the new constraint only applies once the params are set again.
     */
    override fun showProError() {
        val nutrititionTitle = findViewById<TextView>(R.id.nutrition_title)
        val nutritionParams =
            nutrititionTitle.layoutParams as ConstraintLayout.LayoutParams
        // Places the nutrition title directly under the arc image and sets its top margin to 0.
        nutritionParams.topToBottom = findViewById<ImageView>(R.id.arc).id
        nutritionParams.setMargins(
            nutritionParams.leftMargin,
            0,
            nutritionParams.rightMargin,
            nutritionParams.bottomMargin
        )
        nutrititionTitle.layoutParams = nutritionParams

        val insightsTitle = findViewById<TextView>(R.id.insights_title)
        val insightsParams =
            insightsTitle.layoutParams as ConstraintLayout.LayoutParams
        insightsParams.topToBottom = findViewById<ConstraintLayout>(R.id.create_meal_plans_holder).id
        insightsTitle.layoutParams = insightsParams

        val bestContentTitle = findViewById<TextView>(R.id.best_content_title)
        val bestContentParams =
            bestContentTitle.layoutParams as ConstraintLayout.LayoutParams
        // The dimension resource is a float in pixels, and toInt truncates it, so 15.75 becomes
        // 15.
        bestContentParams.topToBottom = findViewById<TextView>(R.id.app_left_name).id
        bestContentParams.setMargins(
            bestContentParams.leftMargin,
            resources.getDimension(R.dimen.pro_content_top_spacing).toInt(),
            bestContentParams.rightMargin,
            bestContentParams.bottomMargin
        )
        bestContentTitle.layoutParams = bestContentParams

        val feedbackTitle = findViewById<TextView>(R.id.feedback_title)
        val feedbackParams =
            feedbackTitle.layoutParams as ConstraintLayout.LayoutParams
        // This anchor is temporary; the same params object is re-anchored to composition_holder
        // further down.
        feedbackParams.topToBottom = findViewById<ConstraintLayout>(R.id.video_holder).id
        feedbackTitle.layoutParams = feedbackParams

        val adsHolder = findViewById<ConstraintLayout>(R.id.ads_holder)
        val adsParams =
            adsHolder.layoutParams as ConstraintLayout.LayoutParams
        adsParams.topToBottom =
            findViewById<ConstraintLayout>(R.id.extensive_tracking_holder).id
        adsHolder.layoutParams = adsParams

        val compositionHolder = findViewById<ConstraintLayout>(R.id.composition_holder)
        val compositionParams =
            compositionHolder.layoutParams as ConstraintLayout.LayoutParams
        // Together with the next step this gives the vertical order video_holder,
        // composition_holder, feedback_title.
        compositionParams.topToBottom =
            findViewById<ConstraintLayout>(R.id.video_holder).id
        compositionHolder.layoutParams = compositionParams
        feedbackParams.topToBottom = compositionHolder.id
        feedbackTitle.layoutParams = feedbackParams

        // app_left_name also serves as the anchor for the best content title above, so its text
        // changes here.
        findViewById<ImageView>(R.id.app_left).setImageResource(R.drawable.app_food_logo)
        findViewById<ImageView>(R.id.app_right).setImageResource(R.drawable.app_fitness_logo)
        findViewById<TextView>(R.id.app_left_name).text = getString(R.string.app_food)
        findViewById<TextView>(R.id.app_right_name).text = getString(R.string.app_fitness)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Any result other than RESULT_OK for the pricing request leaves this screen open;
            // other request codes go to super.
            REQUEST_PRO_GATE -> if (resultCode == Activity.RESULT_OK) this.finish()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pro_features)
        (ComponentFactory.createActivityComponent(this) as AccessComponentImpl).inject(this)
        // Applies a settings object built with no overrides.
        FirebaseRemoteConfig.getInstance()
            .setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.TRANSPARENT_STATUSBAR_DARK_TRANSPARENT_NAV)
        setNavigationBarColor(
            R.color.black_fifty_percent_alpha,
            findViewById<ConstraintLayout>(R.id.screen_container)
        )

        val closeIcon = findViewById<ImageView>(R.id.close_icon)
        val actionButton = findViewById<GradientButton>(R.id.action_button)
        val summarySubtitle = findViewById<TextView>(R.id.become_pro_summary_subtitle)
        val proLabel = findViewById<ImageView>(R.id.pro_label)
        val proTitle = findViewById<TextView>(R.id.pro_title)
        val proSummary = findViewById<TextView>(R.id.pro_summary)
        val proFeaturesHolder = findViewById<View>(R.id.pro_features_holder)
        val buttonGradientOverlay = findViewById<View>(R.id.button_gradient_overlay)

        closeIcon.applyStatusBarMargin()
        closeIcon.setOnClickListener { finish() }
        actionButton.setOnClickListener { showProGate() }

        // Everything the animations below reveal starts hidden, scaled to 0 or fully transparent,
        // so that each animation begins from a known state.
        closeIcon.hide()
        actionButton.gone()
        summarySubtitle.gone()
        proLabel.scaleX = 0f
        proLabel.scaleY = 0f
        proTitle.alpha = 0f
        proSummary.alpha = 0f
        proFeaturesHolder.invisible()
        buttonGradientOverlay.alpha = 0f

        proLabel.clearAnimation()
        // The label grows from 0 to full size over 200 ms after a 200 ms delay, and the overshoot
        // tension of 5 pushes it past full size before it settles.
        proLabel.animate().setInterpolator(OvershootInterpolator(5f)).scaleX(
            1f
        ).scaleY(1f).setStartDelay(200).setDuration(200)
        fadeInView(proTitle, 200)
        fadeInView(proSummary, 200)

        proFeaturesHolder.clearAnimation()
        proFeaturesHolder.visible()
        val proFeaturesSlideIn =
            AnimationUtils.loadAnimation(this, R.anim.pro_content_slide_in).apply {
                interpolator = DecelerateInterpolator(4f)
                // The header fades start at 200 ms and run 300 ms, so they end at 500 ms, which is
                // when this slide-in begins.
                startOffset = 500
                setAnimationListener(ProFeaturesAnimationListener(this@ProFeaturesActivity))
            }
        proFeaturesHolder.animation = proFeaturesSlideIn

        var summary = resources.getString(R.string.pro_detail_summary)
        // Overwrite summary with the extra message if present
        val proMessage = intent.getIntExtra(EXTRA_PRO_MESSAGE, 0)
        if (proMessage > 0) {
            val proMessageText = resources.getString(proMessage)
            if (proMessageText.isNotEmpty()) {
                summary = proMessageText
            }
        }
        proSummary.applyText(summary)

        // This must come before the next check, because showProError is called through
        // presenter.view; onResume also relies on this assignment.
        presenter.view = this

        if (presenter.userDetails.isFoodTrackerApp) {
            presenter.view.showProError()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the pricing screen. The screen is
        // still tracked even when it is about to finish.
        if (presenter.userDetails.isProUser()) {
            presenter.view.finish()
        }

        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.PRO_FEATURES)
    }

    /**
     * Cancels any pending view animation, then fades alpha to 1 over 300 ms. It never resets
     * alpha, so callers set it to 0 first, as onCreate does.
     */
    fun fadeInView(view: View, startDelay: Long) {
        view.clearAnimation()
        view.animate().alpha(1f).setStartDelay(startDelay).setDuration(300)
    }

    companion object {

        /**
         * Read in onCreate as an integer string resource id, not as text.
         */
        const val EXTRA_PRO_MESSAGE = "pro_message"
        /**
         * Matched in onActivityResult to recognise the result from the pricing screen.
         */
        const val REQUEST_PRO_GATE = 25
    }
}
