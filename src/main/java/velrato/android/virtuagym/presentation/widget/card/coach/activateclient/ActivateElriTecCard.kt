/*
 * Card that asks a coach to activate the selected client by invitation or manually, driven by
 * ActivateElriTecPresenter through the ActivateElriTecView callbacks. BaseCardView's constructor
 * first calls setupChildViews, which builds the presenter and inflates the content. The init block
 * then reads the collapsed attribute, attaches a two-button action card below the card, and lays
 * out the title. The presenter reports back through the show*State and title callbacks, and
 * showActivatedState hides the card. loadDataOnResume subscribes to the activation bus and
 * onViewPaused clears the subscriptions, so the two should be called in pairs.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.core.view.hide
import app.core.view.readAttributes
import app.core.view.show
import ui.card.action.BaseCardView
import app.coach.activation.ActivateElriTecPresenter as ActivateElriTecCardPresenter
import app.coach.activation.ActivateElriTecSelectedAction
import app.coach.activation.CardEvents
import ui.card.action.DoubleButtonActionCard
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import velrato.android.virtuagym.pro.pft.R

class ActivateElriTecCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), ActivateElriTecCardPresenter.ActivateElriTecView {

    /**
     * Set by inject() while BaseCardView's constructor is still running. Because it is lateinit
     * with no initializer, this class's own initialization does not reset it afterwards.
     */
    lateinit var presenter: ActivateElriTecCardPresenter

    /**
     * Comes from the isCollapsedCard XML attribute and defaults to false. A collapsed card hides
     * the icon and pins the title to the top of the parent.
     */
    private var isCollapsedCard = false

    init {
        attrs.readAttributes(this.context, R.styleable.ActivateElriTecCard) {
            isCollapsedCard = it.getBoolean(R.styleable.ActivateElriTecCard_isCollapsedCard, false)
        }

        // Reuse the existing action card, or create one below the card
        doubleButtonBottomActionCard.let {
            it?.show() ?: DoubleButtonActionCard(this.context).apply {
                doubleButtonActionCard = this
                this@ActivateElriTecCard.findViewById<ConstraintLayout>(R.id.root_view).addView(this)
                // These params are read after addView, which gives the new child ConstraintLayout
                // params from root_view. The constraints centre the action card horizontally and
                // place it below the card view.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.leftToLeft = ConstraintSet.PARENT_ID
                params.rightToRight = ConstraintSet.PARENT_ID
                params.topToBottom = this@ActivateElriTecCard.findViewById<CardView>(R.id.card).id
                layoutParams = params
            }
        }

        // Left and right buttons forward to the presenter, which was already built by
        // setupChildViews.
        doubleButtonBottomActionCard?.apply {
            setLeftButtonClickListener {
                presenter.onSendInvitationClicked()
            }
            setRightButtonClickListener {
                presenter.onActivateManuallyClicked()
            }
        }

        findViewById<TextView>(R.id.title_text).let {
            val contentParams = it.layoutParams as ConstraintLayout.LayoutParams
            findViewById<TextView>(R.id.explanation_text).apply {
                text = resources.getString(R.string.coach_client_not_activated)
                gravity = Gravity.CENTER_HORIZONTAL
            }

            // Collapsed: the title is attached to the parent top and the icon is hidden. Expanded:
            // the title sits below the icon, the left button gets its style, and the icon is
            // shown.
            if (isCollapsedCard){
                contentParams.topToTop = ConstraintSet.PARENT_ID
                findViewById<ImageView>(R.id.icon).hide()
            }
            else {
                contentParams.topToBottom = findViewById<ImageView>(R.id.icon).id
                doubleButtonBottomActionCard?.styleLeftButton()
                findViewById<ImageView>(R.id.icon).show()
            }
            // The params are assigned back so the changed constraints are applied.
            it.layoutParams = contentParams
        }
    }

    fun isCollapsedCard() = isCollapsedCard

    override fun showInactiveState() {
        doubleButtonBottomActionCard?.apply {
            setLeftButtonText(R.string.send_invitation)
            setRightButtonText(R.string.activate_manually)
        }
    }

    /** Runs from BaseCardView's constructor, before this class's init block. */
    override fun setupChildViews() {
        inject()
        onViewCreated()
    }

    /**
     * shouldShowView always returns true, so visibility is controlled only through
     * showActivatedState.
     */
    override fun shouldShow(): Boolean = shouldShowView()

    override fun updateContent() = loadDataOnResume()

    fun inject() {
        val viewComponent = ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent
        accentColor = viewComponent.appComponent.accentColor()

        presenter = ActivateElriTecCardPresenter().apply {
            preferences = viewComponent.provideCoachContextFacade()
            elriTecRepository = viewComponent.provideCoachHistory()
            model = viewComponent.provideActivateElriTecModel()
            activateClientBus = CardEvents()
        }
    }

    fun loadDataOnResume() {
        // The first branch loads the client and keeps the bus subscription so onViewPaused can
        // clear it. Otherwise the presenter's view is told directly to show the activated state.
        if (presenter.areElriTecCardDetailsNotLoaded()){
            presenter.loadSelectedClient()

            val subscriptions = presenter.activateClientBus.subscribe(CardEvents.elriTecActivatedBus, ActivateElriTecSelectedAction<Any>(presenter))
            presenter.subscriptions.add(subscriptions)
        } else {
            presenter.view.showActivatedState()
        }
    }

    fun onViewCreated() {
        val view = View.inflate(context, R.layout.view_activate_coach_client_card, null)
        setContentView(view)
        presenter.onViewCreated(this)
    }

    fun shouldShowView(): Boolean {
        return true
    }

    /**
     * A client counts as activated only when it has a renewal date. A null selected client counts
     * as not activated.
     */
    override fun isClientActivated(): Boolean = presenter.selectedClient?.renewalDate != null

    /** Loads the selected client again, which redraws the card. */
    override fun refresh() {
        presenter.loadSelectedClient()
    }

    fun onViewPaused() {
        // A later loadDataOnResume subscribes again only if the presenter still reports the
        // details as not loaded.
        presenter.subscriptions.clear()
    }

    override fun showMaleState() {
        // On a collapsed card the icon stays hidden, so gender callbacks change nothing.
        if (!isCollapsedCard) {
            findViewById<ImageView>(R.id.icon).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gender_profiles_male))
            findViewById<ImageView>(R.id.icon).show()
        }
    }

    /**
     * Only the left label changes to "resend". The right label matches showInactiveState.
     */
    fun setInviteEmailButtonResendText() {
        doubleButtonBottomActionCard?.apply {
            setLeftButtonText(R.string.resend_invitation)
            setRightButtonText(R.string.activate_manually)
        }
    }


    override fun showActivatedState() {
        // GONE removes the card from layout entirely once the client is activated.
        visibility = View.GONE
    }

    override fun setActivationCardTitle(userName: String) {
        findViewById<TextView>(R.id.title_text).apply {
            // userName is formatted into the client_not_activated_yet string.
            text = resources.getString(R.string.client_not_activated_yet, userName)
        }
    }

    override fun showFemaleState() {
        if (!isCollapsedCard) {
            findViewById<ImageView>(R.id.icon).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gender_profiles_female))
            findViewById<ImageView>(R.id.icon).show()
        }
    }
}
