/*
 * Shows a congratulation dialog for a coach's membership tier, with a confetti overlay behind its
 * content. onViewCreated injects the presenter, builds the content, title and buttons, and
 * registers the fragment as the presenter's view. It then asks the presenter to set the membership
 * text and icon; the tier-specific setters below are this view's side of that exchange. Resume and
 * pause go through the presenter to startConfetti and stopConfetti, which add and remove the
 * overlay.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.core.di.support.createFragmentComponent
import app.club.mapper.SubscriptionPlan
import ui.confetti.ConfettiView
import app.di.component.AppComponent
import app.coach.membership.presenter.CoachMembershipScreen
import app.dialog.base.BaseDialogFragment
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_coach_membership_confirmation.*

class CoachMembershipConfirmationFragment : BaseDialogFragment(), CoachMembershipScreen.CoachMembershipScreenView {

    // Holds the overlay added by the latest startConfetti, so stopConfetti can remove it; null
    // until the first start.
    var confettiView: ConfettiView? = null

    @Inject lateinit var presenter: CoachMembershipScreen

    private fun initClickListener() {
        // The positive button has an empty action; tapping outside the dialog fires the listener's
        // positive callback instead.
        setPositiveButton(resources.getString(R.string.continue_text)) {}
        setOutsideFieldListener {
            getListener().onPositiveClicked()
        }
    }

    private fun initTitle() {
        setTitle(R.string.congratulations)
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.fragment_coach_membership_confirmation, null)
        setContentView(view)
    }

    private fun inject() {
        createFragmentComponent<AppComponent>().inject(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.stopConfetti()
    }

    override fun onResume() {
        super.onResume()
        presenter.startConfetti()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run first because presenter is lateinit; touching it earlier would throw
        // UninitializedPropertyAccessException.
        inject()
        initView()
        initTitle()
        initClickListener()

        // The view is assigned before the presenter calls that follow, which target this fragment.
        presenter.view = this
        presenter.setMembershipText()
        presenter.setMembershipIcon()
        showDialog()
    }

    override fun setDiamondIcon() {
        icon.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_coach_icon_diamond))
    }

    override fun setDiamondMembershipText() {
        // Fills the shared confirmation string with the tier's name and its maxClients value from
        // SubscriptionPlan.Tier.
        description.text =
                resources.getString(R.string.confirmation_license_text, resources.getString(R.string.tier_diamond), SubscriptionPlan.Tier.DIAMOND.maxClients)
    }

    override fun setGoldIcon() {
        icon.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_coach_icon_gold))
    }

    override fun setGoldMembershipText() {
        description.text = resources.getString(
            R.string.confirmation_license_text,
            resources.getString(R.string.tier_gold),
            SubscriptionPlan.Tier.GOLD.maxClients
        )
    }

    override fun setSilverIcon() {
        icon.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_coach_icon_silver))
    }

    override fun setSilverMembershipText() {
        description.text = resources.getString(
            R.string.confirmation_license_text,
            resources.getString(R.string.tier_silver),
            SubscriptionPlan.Tier.SILVER.maxClients
        )
    }

    override fun showDialog() {
        show()
    }

    override fun startConfetti() {
        // Each resume builds a new overlay with the application context, replacing the reference
        // held from before.
        confettiView = ConfettiView(activity!!.applicationContext, null)

        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        // Zero width and height with all four parent constraints make the view stretch to every
        // parent edge, overriding the MATCH_PARENT given above.
        params.width = 0
        params.height = 0
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID

        confettiView!!.layoutParams = params
        // Index 0 draws the overlay beneath the dialog's other children.
        dialogView.addView(confettiView, 0)
        confettiView!!.scheduleConfetti(null)
    }

    override fun stopConfetti() {
       // Subscriptions are cleared before removal; if startConfetti never ran, both calls do
       // nothing.
       confettiView?.subscriptions?.clear()
       confettiView?.let { dialogView.removeView(it) }
    }

    companion object {
        fun newInstance() = CoachMembershipConfirmationFragment()
    }
}
