/*
 * Shows the coach membership screen, where a coach sees their current tier, compares Silver, Gold
 * and Diamond with client limits and store prices, and starts a subscription purchase. The
 * activity is the passive view of CoachMembershipPresenter: onCreate injects dependencies,
 * attaches itself as presenter.view, preselects a tier and asks the presenter to load prices,
 * while the presenter calls back into the view methods here to fill in text, prices and selection
 * state. Choosing a tier either snaps the UI to it or runs three animations at once: a colour fade
 * on the tier cards, a spaceship fly-out then fly-in, and a slide of the selector strip. Tier taps
 * stay disabled from the start of an animated change until the spaceship fly-in ends.
 * currentTierColor and slideAnimation are the state shared between successive selections.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

import app.club.mapper.SubscriptionPlan
import app.billing.sku.SubscriptionSku
import app.core.view.ViewUtils
import app.core.view.disable
import app.core.view.enable
import app.analytics.AnalyticsScreen
import app.base3.SystemUiActivity
import ui.dialog.DialogFactory
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.coach.membership.presenter.CoachMembershipPresenter
import app.coach.membership.presenter.PurchaseUpdateListener
import app.coach.membership.presenter.loadPrices
import app.dialog.base.BaseDialogFragment
import velrato.android.virtuagym.pro.pft.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_coach_membership.*
import kotlinx.coroutines.launch

class CoachMembershipActivity : SystemUiActivity(), CoachMembershipPresenter.CoachMembershipView {

    /**
     * Injected in onCreate; every presenter call in this class relies on the injection step having
     * run first.
     */
    @Inject lateinit var presenter: CoachMembershipPresenter

    @Inject lateinit var dialogFactory: DialogFactory
    /**
     * Recreated on each showConfirmationMessage call and placed into
     * membership_confirmation_holder.
     */
    private lateinit var updatedMembershipConfirmation: CoachMembershipConfirmationFragment
    /**
     * Colour resource the tier cards currently show, so the next colour fade starts from it; it
     * starts as gold before any tier is selected.
     */
    private var currentTierColor = R.color.membership_tier_gold
    /**
     * The running selector slide, kept so a new selection can cancel it; lateinit, hence the
     * isInitialized check before use.
     */
    private lateinit var slideAnimation: ObjectAnimator

    /**
     * Exposes a view's LinearLayout weight as a float property named weight, so an ObjectAnimator
     * can drive it by name through getWeight and setWeight.
     */
    inner class ViewWeightAnimationWrapper(view: View) {
        private var view: View? = null

        var weight: Float
            get() {
                return (view!!.layoutParams as LinearLayout.LayoutParams).weight
            }
            set(weight) {
                (view!!.layoutParams as LinearLayout.LayoutParams).weight = weight
                // Changing layoutParams.weight does not re-measure the row by itself, so every
                // animated frame asks the parent for a new layout.
                view!!.parent.requestLayout()
            }

        init {
            // Throws IllegalArgumentException for a view whose parent is not a LinearLayout, since
            // the weight getter and setter cast the params.
            require(view.layoutParams is LinearLayout.LayoutParams) { "The view should have LinearLayout as parent" }
            this.view = view
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic view property is touched, which the init
        // calls below do.
        setContentView(R.layout.activity_coach_membership)

        ComponentFactory.createActivityComponent<AccessComponentImpl>(this).inject(this)

        initToolbar()
        initNavigationBar()
        initClickListeners()
        initClientsText()
        initMonthlyText()
        initTierAlpha()

        // Must come before every presenter.view call below, which would otherwise reach an unset
        // view.
        presenter.view = this
        // For a plan bought on iOS the notice stub is inflated and onCreate stops early, so no
        // tier is preselected, no prices are loaded and the action buttons keep their layout
        // defaults.
        if (presenter.coachMembershipInteractor.membership.isIosPlan) {
            presenter.view.showMessageMembershipBoughtOniOS()
        }

        if (presenter.coachMembershipInteractor.membership.isIosPlan) {
            return
        }

        presenter.currentMembership = presenter.coachMembershipInteractor.membership
        presenter.selectedMembershipOption = presenter.currentMembership.tier

        val currentMembership = presenter.coachMembershipInteractor.membership
        // The preselected tier is one above the current plan and caps at Diamond: Free or Silver
        // preselects Gold, Gold or Diamond preselects Diamond; false means no animation.
        if (currentMembership.tier === SubscriptionPlan.Tier.GOLD || currentMembership.tier === SubscriptionPlan.Tier.DIAMOND) {
            presenter.selectTier(SubscriptionPlan.Tier.DIAMOND, false)
        } else {
            presenter.selectTier(SubscriptionPlan.Tier.GOLD, false)
        }

        // Title reads "Current membership: <tier>" for the four known tiers; any other tier leaves
        // current_membership as laid out.
        when (presenter.currentMembership.tier) {
            SubscriptionPlan.Tier.FREE -> {
                presenter.view.setFreeMembershipScreenTitle()
            }
            SubscriptionPlan.Tier.SILVER -> {
                presenter.view.setSilverMembershipScreenTitle()
            }
            SubscriptionPlan.Tier.GOLD -> {
                presenter.view.setGoldMembershipScreenTitle()
            }
            SubscriptionPlan.Tier.DIAMOND -> {
                presenter.view.setDiamondMembershipScreenTitle()
            }
            else -> {}
        }

        // Client counts come from each tier's getMaxClients, so they show before prices have
        // loaded.
        presenter.view.setAmountOfClientsSilverMembership(SubscriptionPlan.Tier.SILVER.getMaxClients())
        presenter.view.setAmountOfClientsGoldMembership(SubscriptionPlan.Tier.GOLD.getMaxClients())
        presenter.view.setAmountOfClientsDiamondMembership(SubscriptionPlan.Tier.DIAMOND.getMaxClients())

        val purchaseUpdateListener = PurchaseUpdateListener(presenter)
        // Prices are loaded asynchronously in the presenter's coroutine scope; the results arrive
        // later through setPrice*, showTiers, hideLoader or showErrorLoadingPricesMessage.
        presenter.scope.launch { presenter.loadPrices(purchaseUpdateListener) }

        // A Free coach sees the Buy label and no cancel button; any paid tier sees Update and the
        // cancel button.
        if (presenter.currentMembership.tier === SubscriptionPlan.Tier.FREE) {
            presenter.view.setActionButtonTextFreeMembership()
        } else {
            presenter.view.setActionButtonTextPaidMembership()
        }
        presenter.updateActionButton()

        if (presenter.currentMembership.tier === SubscriptionPlan.Tier.FREE) {
            presenter.view.hideCancelMembershipButton()
        } else {
            presenter.view.showCancelMembershipButton()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe call: the billing client may not exist, for example when onCreate returned early
        // for an iOS plan.
        presenter.billingClient?.endConnection()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the billing flow or another screen counts as
        // another screen view.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.COACH_MEMBERSHIPS)
    }

    override fun onPause() {
        super.onPause()
        // Whatever the presenter holds in disposables is cleared each time the screen leaves the
        // foreground.
        presenter.disposables.clear()
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        val ab = supportActionBar
        ab?.title = getString(R.string.manage_membership)
    }

    private fun initClickListeners() {
        // Taps only report the tier; the presenter decides whether and how to call
        // selectSilverTier, selectGoldTier or selectDiamondTier back.
        tier_silver_background.setOnClickListener { presenter.onMembershipSelected(SubscriptionPlan.Tier.SILVER) }
        tier_gold_background.setOnClickListener { presenter.onMembershipSelected(SubscriptionPlan.Tier.GOLD) }
        tier_diamond_background.setOnClickListener { presenter.onMembershipSelected(SubscriptionPlan.Tier.DIAMOND) }

        // Every tier starts its purchase with the monthly SKU; isYearly is set just before,
        // depending on the current tier. Silver: true only from Free. Gold: true from Free, Silver
        // or Gold, false from Diamond. Diamond: always true. A tier outside the three does
        // nothing.
        upgrade_downgrade_button.setOnClickListener {
            when (presenter.selectedMembershipOption) {
                SubscriptionPlan.Tier.SILVER -> {
                    presenter.isYearly = presenter.currentMembership.tier === SubscriptionPlan.Tier.FREE
                    presenter.startPurchase(SubscriptionSku.MONTHLY_COACHING_SILVER_MEMBERSHIP_SKU)
                }
                SubscriptionPlan.Tier.GOLD -> {
                    presenter.isYearly = presenter.currentMembership.tier !== SubscriptionPlan.Tier.DIAMOND
                    presenter.startPurchase(SubscriptionSku.MONTHLY_COACHING_GOLD_MEMBERSHIP_SKU)
                }
                SubscriptionPlan.Tier.DIAMOND -> {
                    presenter.isYearly = true
                    presenter.startPurchase(SubscriptionSku.MONTHLY_COACHING_DIAMOND_MEMBERSHIP_SKU)
                }
                else -> {}
            }
        }

        // Cancelling is not done in the app; the button only opens a dialog built from the
        // how_to_cancel_membership string.
        cancel_membership_button.setOnClickListener {
            presenter.view.showCancelMembershipDialog()
        }
    }

    private fun initNavigationBar() {
        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_REGULAR_NAV)
        // The navigation bar colour is applied with root_view as the view it is applied against.
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)
    }

    override fun hideCancelMembershipButton() {
        ViewUtils.hide(cancel_membership_button)

        ViewUtils.show(upgrade_downgrade_button)
    }

    override fun showCancelMembershipButton() {
        ViewUtils.show(cancel_membership_button)
        (upgrade_downgrade_button.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        upgrade_downgrade_button.requestLayout()
        ViewUtils.show(cancel_membership_button)
    }

    override fun showCancelMembershipDialog() {
        dialogFactory.createTitledResourceDialog(R.string.cancel_membership, R.string.how_to_cancel_membership).show()
    }

    /**
     * Second half of the spaceship change: swaps in the new image and flies it in, and only when
     * this animation ends are tier taps enabled again.
     */
    private fun animateSpaceshipIn(spaceshipImage: Int) {
        membership_spaceship.clearAnimation()
        membership_spaceship.setImageDrawable(ContextCompat.getDrawable(this, spaceshipImage))

        // DecelerateInterpolator(1.5f) makes the ship arrive fast and settle slowly.
        val fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.spaceship_fly_in)
        fadeInAnimation.interpolator = DecelerateInterpolator(1.5f)
        fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                enableTierClickListeners()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        membership_spaceship.animation = fadeInAnimation
    }

    /**
     * First half of the spaceship change: flies the old image out, and its end starts the fly-in
     * with the new image, so the swap happens off screen.
     */
    private fun animateSpaceshipOut(spaceshipImage: Int) {
        membership_spaceship.clearAnimation()

        val fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.spaceship_fly_out)
        // AccelerateInterpolator(2.5f) makes the departure speed up toward the end.
        fadeOutAnimation.interpolator = AccelerateInterpolator(2.5f)
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                animateSpaceshipIn(spaceshipImage)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        membership_spaceship.animation = fadeOutAnimation
    }

    /**
     * Entry point for an animated spaceship change; the out-then-in chain is started from here.
     */
    private fun animateSpaceshipTo(spaceshipImage: Int) {
        animateSpaceshipOut(spaceshipImage)
    }

    /**
     * Slides the selector to weight 0, 1 or 2 (Silver, Gold or Diamond) over
     * ANIMATION_DURATION_MILLIS, changing its label only when the slide finishes.
     */
    private fun animateTierSelectorPositionAndText(selectorPosition: Int, title: String) {
        selector_space_left.clearAnimation()

        val selectorAnimationWrapper = ViewWeightAnimationWrapper(selector_space_left)
        if (::slideAnimation.isInitialized) {
            // Animator.cancel still calls onAnimationEnd on its listeners, so listeners are
            // removed first; otherwise the cancelled slide would write its older title after the
            // new one had been chosen.
            slideAnimation.removeAllListeners()
            slideAnimation.cancel()
        }
        // Starts from the current weight rather than a fixed position, so a slide interrupted
        // halfway, say at 1.4, continues smoothly from there to the new target.
        slideAnimation = ObjectAnimator.ofFloat(selectorAnimationWrapper, "weight", selectorAnimationWrapper.weight, selectorPosition.toFloat())
        slideAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                selector_text.text = title
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        slideAnimation.duration = ANIMATION_DURATION_MILLIS
        slideAnimation.start()
    }

    /**
     * Fades one card's background tint from currentTierColor to newColor; with hasColorAnimation
     * false the duration is 0 and the tint jumps straight to the end colour.
     */
    private fun changeTierColor(view: View, newColor: Int, hasColorAnimation: Boolean) {
        view.clearAnimation()

        val colorFrom = ContextCompat.getColor(this, currentTierColor)
        val colorTo = ContextCompat.getColor(this, newColor)
        val animateColorRedDuration = if (hasColorAnimation) ANIMATION_DURATION_MILLIS else 0L
        val colorizeColor = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
        colorizeColor.duration = animateColorRedDuration
        // Tints the background drawable on every animation frame with the interpolated ARGB value.
        colorizeColor.addUpdateListener { animator -> view.background.setTint(animator.animatedValue as Int) }
        colorizeColor.start()
    }

    private fun changeTierColors(newColor: Int, animate: Boolean) {
        changeTierColor(tier_silver_background, newColor, animate)
        changeTierColor(tier_gold_background, newColor, animate)
        changeTierColor(tier_diamond_background, newColor, animate)
        // Updated only after all three cards have started, so each animates from the same old
        // colour; setting it earlier would make the second and third fade from the new colour to
        // itself.
        currentTierColor = newColor
    }

    /**
     * Replaces the holder content with a fresh confirmation fragment and lifts it above the other
     * views; its positive button closes this screen.
     */
    override fun showConfirmationMessage() {
        updatedMembershipConfirmation = CoachMembershipConfirmationFragment.newInstance()

        val transaction = supportFragmentManager.beginTransaction()
        transaction
                .replace(membership_confirmation_holder.id, updatedMembershipConfirmation)
                .commitAllowingStateLoss()

        // The holder is raised to the top of its parent's draw order so the confirmation covers
        // the tier views.
        membership_confirmation_holder.bringToFront()
        updatedMembershipConfirmation.setListener(object : BaseDialogFragment.DialogListener {
            override fun onPositiveClicked() {
                presenter.view.finish()
            }

            override fun onNegativeClicked() {

            }

            override fun onNeutralClicked() {

            }

            override fun dialogClosed() {

            }
        })
    }

    override fun showErrorLoadingPricesMessage() {
        dialogFactory.createResourceDialog(R.string.error_retrieving_prices).show()
    }

    override fun launchSubscriptionPurchaseFlow(client: BillingClient, params: BillingFlowParams) {
        // BillingClient needs the foreground Activity to show the store purchase sheet, so the
        // presenter passes the client and params through here.
        client.launchBillingFlow(this, params)
    }

    /**
     * Each title setter builds "<current_membership>: <tier name>" from two localized strings.
     */
    override fun setFreeMembershipScreenTitle() {
        val title = "${resources.getString(R.string.current_membership)}: ${resources.getString(R.string.tier_free)}"
        current_membership.text = title
    }

    override fun setSilverMembershipScreenTitle() {
        val title = "${resources.getString(R.string.current_membership)}: ${resources.getString(R.string.tier_silver)}"
        current_membership.text = title
    }

    override fun setGoldMembershipScreenTitle() {
        val title = "${resources.getString(R.string.current_membership)}: ${resources.getString(R.string.tier_gold)}"
        current_membership.text = title
    }

    override fun setDiamondMembershipScreenTitle() {
        val title = "${resources.getString(R.string.current_membership)}: ${resources.getString(R.string.tier_diamond)}"
        current_membership.text = title
    }

    override fun setActionButtonTextFreeMembership() {
        upgrade_downgrade_button.text = resources.getString(R.string.buy)
    }

    override fun setActionButtonTextPaidMembership() {
        upgrade_downgrade_button.text = resources.getString(R.string.update)
    }

    override fun setAmountOfClientsSilverMembership(amount: Int) {
        tier_silver_clients_amount.text = amount.toString()
    }

    override fun setAmountOfClientsGoldMembership(amount: Int) {
        tier_gold_clients_amount.text = amount.toString()
    }

    override fun setAmountOfClientsDiamondMembership(amount: Int) {
        tier_diamond_clients_amount.text = amount.toString()
    }

    override fun setPriceSilverMembership(price: String) {
        tier_silver_price.text = price
    }

    override fun setPriceGoldMembership(price: String) {
        tier_gold_price.text = price
    }

    override fun setPriceDiamondMembership(price: String) {
        tier_diamond_price.text = price
    }

    override fun hideLoader() {
        ViewUtils.hide(loader)
    }

    override fun showTiers() {
        ViewUtils.fadeIn(tier_buy_holder)
    }

    override fun showMessageMembershipBoughtOniOS() {
        // The iOS notice is inflated from its ViewStub only when needed.
        findViewById<ViewStub>(R.id.membership_ios).inflate()
    }

    /**
     * Each tier selector sets the gradient directly in both paths; when animating it disables tier
     * taps, then fades colours, swaps the spaceship and slides the selector, otherwise it sets all
     * three at once with no tap lock. isCoachCurrentMembership switches the label to your_plan.
     */
    override fun selectSilverTier(animate: Boolean, isCoachCurrentMembership: Boolean) {
        setTierGradientToSilver()
        if (animate) {
            disableTierClickListeners()
            animateTierColorsToSilver()
            animateSpaceshipToSilver()
            animateTierSelectorToSilver(isCoachCurrentMembership)
        } else {
            setTierColorsToSilver()
            setSpaceshipToSilver()
            setTierSelectorToSilver(isCoachCurrentMembership)
        }
    }

    override fun selectGoldTier(animate: Boolean, isCoachCurrentMembership: Boolean) {
        setTierGradientToGold()
        if (animate) {
            disableTierClickListeners()
            animateTierColorsToGold()
            animateSpaceshipToGold()
            animateTierSelectorToGold(isCoachCurrentMembership)
        } else {
            setTierColorsToGold()
            setSpaceshipToGold()
            setTierSelectorToGold(isCoachCurrentMembership)
        }
    }

    override fun selectDiamondTier(animate: Boolean, isCoachCurrentMembership: Boolean) {
        setTierGradientToDiamond()
        if (animate) {
            disableTierClickListeners()
            animateTierColorsToDiamond()
            animateSpaceshipToDiamond()
            animateTierSelectorToDiamond(isCoachCurrentMembership)
        } else {
            setTierColorsToDiamond()
            setSpaceshipToDiamond()
            setTierSelectorToDiamond(isCoachCurrentMembership)
        }
    }

    override fun disableActionButton() {
        upgrade_downgrade_button.disable()
    }

    override fun enableActionButton() {
        upgrade_downgrade_button.enable()
    }

    /**
     * Only turns off clickability; the listeners set in initClickListeners stay attached and are
     * reactivated by enableTierClickListeners when the fly-in ends.
     */
    private fun disableTierClickListeners() {
        tier_silver_background.isClickable = false
        tier_gold_background.isClickable = false
        tier_diamond_background.isClickable = false
    }

    private fun enableTierClickListeners() {
        tier_silver_background.isClickable = true
        tier_gold_background.isClickable = true
        tier_diamond_background.isClickable = true
    }

    /**
     * Silver sits at weight 0 and is labelled basic unless it is the coach's own plan.
     */
    private fun animateTierSelectorToSilver(coachCurrentMembership: Boolean) {
        val title = if (coachCurrentMembership) getString(R.string.your_plan) else getString(R.string.basic)
        animateTierSelectorPositionAndText(0, title)
    }

    /**
     * Gold sits at weight 1 and is labelled most_popular unless it is the coach's own plan.
     */
    private fun animateTierSelectorToGold(coachCurrentMembership: Boolean) {
        val title = if (coachCurrentMembership) getString(R.string.your_plan) else getString(R.string.most_popular)
        animateTierSelectorPositionAndText(1, title)
    }

    /**
     * Diamond sits at weight 2 and is labelled best_value unless it is the coach's own plan.
     */
    private fun animateTierSelectorToDiamond(coachCurrentMembership: Boolean) {
        val title = if (coachCurrentMembership) getString(R.string.your_plan) else getString(R.string.best_value)
        animateTierSelectorPositionAndText(2, title)
    }

    /**
     * Non-animated counterpart of animateTierSelectorToSilver; reassigning layoutParams applies
     * the new weight at once.
     */
    private fun setTierSelectorToSilver(coachCurrentMembership: Boolean) {
        val params = selector_space_left.layoutParams as LinearLayout.LayoutParams
        params.weight = 0f
        selector_space_left.layoutParams = params
        val title = if (coachCurrentMembership) getString(R.string.your_plan) else getString(R.string.basic)
        selector_text.text = title
    }

    private fun setTierSelectorToGold(coachCurrentMembership: Boolean) {
        val params = selector_space_left.layoutParams as LinearLayout.LayoutParams
        params.weight = 1f
        selector_space_left.layoutParams = params
        val title = if (coachCurrentMembership) getString(R.string.your_plan) else getString(R.string.most_popular)
        selector_text.text = title
    }

    private fun setTierSelectorToDiamond(coachCurrentMembership: Boolean) {
        val params = selector_space_left.layoutParams as LinearLayout.LayoutParams
        params.weight = 2f
        selector_space_left.layoutParams = params
        val title = if (coachCurrentMembership) getString(R.string.your_plan) else getString(R.string.best_value)
        selector_text.text = title
    }

    private fun animateSpaceshipToSilver() {
        animateSpaceshipTo(R.drawable.ic_spaceship_silver)
    }

    private fun animateSpaceshipToGold() {
        animateSpaceshipTo(R.drawable.ic_spaceship_gold)
    }

    private fun animateSpaceshipToDiamond() {
        animateSpaceshipTo(R.drawable.ic_spaceship_diamond)
    }

    private fun setSpaceshipToSilver() {
        membership_spaceship.setImageResource(R.drawable.ic_spaceship_silver)
    }

    private fun setSpaceshipToGold() {
        membership_spaceship.setImageResource(R.drawable.ic_spaceship_gold)
    }

    private fun setSpaceshipToDiamond() {
        membership_spaceship.setImageResource(R.drawable.ic_spaceship_diamond)
    }

    /**
     * These helpers only choose the colour resource and whether the change is animated;
     * changeTierColors does the work.
     */
    private fun animateTierColorsToSilver() {
        changeTierColors(R.color.membership_tier_silver, true)
    }

    private fun animateTierColorsToGold() {
        changeTierColors(R.color.membership_tier_gold, true)
    }

    private fun animateTierColorsToDiamond() {
        changeTierColors(R.color.membership_tier_diamond, true)
    }

    private fun setTierColorsToSilver() {
        changeTierColors(R.color.membership_tier_silver, false)
    }

    private fun setTierColorsToGold() {
        changeTierColors(R.color.membership_tier_gold, false)
    }

    private fun setTierColorsToDiamond() {
        changeTierColors(R.color.membership_tier_diamond, false)
    }

    /**
     * Builds a left-to-right two-colour gradient with the tier's corner radius for the selector
     * holder. Each resolved colour goes through a hex string and back; for an opaque colour such
     * as 0xFF336699 the string is "#ff336699", which parseColor reads as the same value.
     */
    private fun setTierGradient(leftGradientValue: Int, rightGradientValue: Int) {
        val leftColorRes = ContextCompat.getColor(this, leftGradientValue)
        val leftColorCode = "#" + Integer.toHexString(leftColorRes)
        val rightColorRes = ContextCompat.getColor(this, rightGradientValue)
        val rightColorCode = "#" + Integer.toHexString(rightColorRes)

        val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(Color.parseColor(leftColorCode), Color.parseColor(rightColorCode))
        )
        gradientDrawable.cornerRadius = resources.getDimension(R.dimen.membership_tier_corner)
        current_tier_selector_holder.background = gradientDrawable
    }

    private fun setTierGradientToSilver() {
        setTierGradient(R.color.membership_tier_silver_gradient_left, R.color.membership_tier_silver_gradient_right)
    }

    private fun setTierGradientToGold() {
        setTierGradient(R.color.membership_tier_gold_gradient_left, R.color.membership_tier_gold_gradient_right)
    }

    private fun setTierGradientToDiamond() {
        setTierGradient(R.color.membership_tier_diamond_gradient_left, R.color.membership_tier_diamond_gradient_right)
    }

    /**
     * One lowercased copy of the localized clients label serves all three tiers; toLowerCase uses
     * the device's default locale.
     */
    private fun initClientsText() {
        val clientsText = resources.getString(R.string.clients)
        val id = clientsText.toLowerCase()

        tier_silver_clients.text = id
        tier_gold_clients.text = id
        tier_diamond_clients.text = id
    }

    private fun initMonthlyText() {
        val monthlyText = resources.getString(R.string.monthly)
        val id = monthlyText.toLowerCase()

        tier_silver_monthly.text = id
        tier_gold_monthly.text = id
        tier_diamond_monthly.text = id
    }

    private fun initTierAlpha() {
        // The tier block starts fully transparent and becomes visible only when the presenter
        // calls showTiers.
        tier_buy_holder.alpha = 0f
    }

    companion object {

        /**
         * Shared length of the selector slide and the tier colour fade; the spaceship animations
         * take their timing from their animation resources.
         */
        private const val ANIMATION_DURATION_MILLIS = 200L

        /**
         * Builds the Intent that callers use to open this screen.
         */
        fun constructIntent(context: Context): Intent {
            return Intent(context, CoachMembershipActivity::class.java)
        }
    }
}
