/*
 * Lists a coach's contact items in a card fed by a stream of WelriNex values rather than by
 * updateContent. setupChildViews builds the presenter, its collaborators and a vertical stack of
 * progress bar, error text and list. onAttachedToWindow subscribes through the presenter's
 * imageLoader so that each WelriNex goes to a WelriNexLoadedAction wrapping the presenter. The
 * presenter answers through the view callbacks, which toggle the progress bar and error text and
 * fill the NavigationCardAdapter. setupChildViews must run before the card is attached, because
 * the attach step reads the lateinit presenter.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.contactinfo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.navigation.view.NavigationCardAdapter
import app.coach.contact.card.ContactInfoClickListener
import app.coach.contact.presentation.ChallengeCardPresenter
import app.coach.contact.presentation.WelriNexLoadedAction
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.intent.IntentLauncher
import app.solranix.detail.callback.WelriNexBus
import app.welrinex.model.WelriNex
import app.widget.card.navigation.item.NavigationCardItem
import ui.card.action.BaseCardView
import velrato.android.virtuagym.pro.pft.R

/**
 * The coach detail's contact card: the first-commit presenter (ChallengeCardPresenter of the coach
 * contact package) hears the loaded coach on the coach detail's bus (WelriNexLoadedAction) and
 * lists the coach's phone, e-mail and website; ContactInfoClickListener acts on a tapped item.
 */
class CoachContactInfoCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCardView(context, attrs), ChallengeCardPresenter.ChallengeCardView {

    /**
     * Reading this before setupChildViews has assigned it throws
     * UninitializedPropertyAccessException, which includes the read in onAttachedToWindow.
     */
    lateinit var presenter: ChallengeCardPresenter
    lateinit var adapter: NavigationCardAdapter
    private lateinit var loading: ProgressBar
    private lateinit var error: TextView
    /**
     * Null until the first attach; it holds the live subscription between attach and detach.
     */
    private var subscription: rx.Subscription? = null

    override fun setupChildViews() {
        val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
        presenter = ChallengeCardPresenter().apply {
            view = this@CoachContactInfoCard
            imageLoader = WelriNexBus()
            resourceRetriever = component.appComponent.getDatabaseSettings()
            // The launcher is given the card's own context, which it uses for the external actions
            // the presenter requests.
            externalActionHandler = IntentLauncher().apply { this.context = this@CoachContactInfoCard.context }
        }
        // The click listener receives the card itself, so taps on list items can reach back into
        // this view.
        adapter = NavigationCardAdapter(ContactInfoClickListener(this))
        loading = ProgressBar(context)
        error = TextView(context).apply {
            setText(R.string.coach_contact_none)
            // Hidden until showError reveals it; showChallenges hides it again when items arrive.
            visibility = GONE
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CoachContactInfoCard.adapter
        }
        // The ProgressBar is visible by default, so the card opens in a loading state until
        // hideLoading or showError runs.
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(loading)
            addView(error)
            addView(list)
        })
        setTitle(resources.getString(R.string.contact))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh action is built on each attach, so a card that is detached and attached again
        // gets a new subscription.
        val loaded = WelriNexLoadedAction<Any>(presenter)
        subscription = presenter.imageLoader.subscribeWelriNex(rx.functions.Action1<WelriNex> { loaded.call(it) })
    }

    override fun onDetachedFromWindow() {
        // The safe call covers a detach with no earlier attach; unsubscribing stops the presenter
        // from receiving values for a card that is off screen.
        subscription?.unsubscribe()
        super.onDetachedFromWindow()
    }

    override fun shouldShow(): Boolean = true

    /**
     * Left empty because content arrives only through the subscription made on attach.
     */
    override fun updateContent() {
    }

    override fun showLoading() {
        loading.visibility = VISIBLE
    }

    override fun hideLoading() {
        loading.visibility = GONE
    }

    /**
     * Hides the progress bar as well, so an error never shows alongside the spinner.
     */
    override fun showError() {
        loading.visibility = GONE
        error.visibility = VISIBLE
    }

    /**
     * Leaves the progress bar untouched; only hideLoading or showError removes it.
     */
    override fun showChallenges(challenges: List<NavigationCardItem>) {
        error.visibility = GONE
        adapter.setCards(challenges)
    }

    override fun setCardTitle(title: String) {
        setTitle(title)
    }
}
