/*
 * Lists challenges in a horizontal RecyclerView and builds all of its child views in init. Its
 * presenter calls back showProgress, showContent, showMessage and showChallenges. The host drives
 * it with resume() and pause(): resume marks the presenter attached, subscribes once to clicks on
 * ChallengeOverviewEvents.challengeSubject through presenter.cardRouter, and loads data. pause
 * marks it detached and drops that subscription, so clicks are handled only between the two calls.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.challenge.mapper.Challenge
import app.challenge.overview.ChallengeOverviewEvents
import app.core.di.support.ComponentFactory
import app.core.list.ListItem
import app.di.component.WelriNexHeaderComponent
import app.explore.challenge.presenter.ChallengeClickAction
import app.explore.challenge.presenter.ChallengeExploreCardPresenter
import app.explore.challenge.view.CardAdapter
import app.explore.challenge.view.ChallengeShowAllClickListener
import velrato.android.virtuagym.pro.pft.R

/**
 * Explore tab card listing challenges the user has not joined (CardAdapter's grid cells). The
 * explore tab reloads it through presenter and drives it with resume()/pause(); WelriNexHeaderComponent
 * wires its presenter. A cell's click (ChallengeOverviewEvents' subject) goes to ChallengeClickAction
 * while the card is resumed; "Show all" (ChallengeShowAllClickListener) opens the challenges overview.
 */
class ChallengeExploreCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ChallengeExploreCardPresenter.ChallengeExploreCardView {

    /**
     * Created as soon as the card is constructed, so it exists before init wires and injects it.
     */
    val presenter = ChallengeExploreCardPresenter()

    /**
     * These are declared above init, and Kotlin runs initializers in declaration order, so they
     * are already set when init adds them to the layout.
     */
    private val adapter = CardAdapter()
    private val progress = ProgressBar(context)
    private val message = TextView(context)
    private val list = RecyclerView(context)
    private var clicks: rx.Subscription? = null

    init {
        orientation = VERTICAL
        val showAll = TextView(context)
        showAll.id = R.id.top_action_text
        showAll.setText(R.string.social_show_all)
        showAll.setOnClickListener(ChallengeShowAllClickListener(this))
        // The list scrolls horizontally and is not reversed.
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        addView(showAll)
        addView(progress)
        addView(message)
        addView(list)
        // Hidden until showMessage; the ProgressBar is visible by default, so the card opens in a
        // loading state.
        message.visibility = View.GONE
        (context as? LifecycleOwner)?.let { presenter.lifecycle = it.lifecycle }
        presenter.view = this
        // Injection is skipped in the layout editor, where isInEditMode is true.
        if (!isInEditMode) {
            (ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent).inject(this)
        }
    }

    fun resume() {
        presenter.isAttached = true
        // The null check stops a second resume without a pause from adding a duplicate click
        // subscription.
        if (clicks == null) {
            clicks = presenter.cardRouter.subscribe(ChallengeOverviewEvents.challengeSubject, ChallengeClickAction<Challenge>(presenter))
        }
        // Data is reloaded on every resume, even when the subscription already existed.
        presenter.loadData()
    }

    fun pause() {
        presenter.isAttached = false
        // Clearing the field lets the next resume subscribe again.
        clicks?.unsubscribe()
        clicks = null
    }

    override fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progress.visibility = View.GONE
    }

    override fun showContent() {
        // Also makes the whole card visible, besides swapping the message for the list.
        visibility = View.VISIBLE
        hideProgress()
        message.visibility = View.GONE
        list.visibility = View.VISIBLE
    }

    /**
     * Leaves the progress bar as it is; only hideProgress or showContent hides it.
     */
    override fun showMessage(stringId: Int) {
        message.setText(stringId)
        message.visibility = View.VISIBLE
        list.visibility = View.GONE
    }

    override fun showChallenges(challenges: List<ListItem>) {
        adapter.setItems(challenges)
    }
}
