/*
 * Lets a coach end coaching for a client through a DisconnectClientPresenter that setupChildViews
 * builds from view-component providers and a fresh ClubMemberCoachesRepository. Tapping the bottom
 * action card calls presenter.disconnectClient(); a tap on the card body goes instead to
 * DisconnectClientClickHandler. The presenter reports back through three callbacks: showError
 * shows a toast, showEmptyState reveals the explanation, and onClientDisconnected is forwarded to
 * the listener. If setListener has not been called by the time of that callback, the result is
 * dropped.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.Toast
import app.coach.disconnect.DisconnectClientPresenter
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import g.a.d.d.c.club.coaches.parser.ClubMemberCoachesResponseParser
import g.a.d.d.c.club.coaches.repository.ClubMemberCoachesRepository
import ui.card.action.BaseCardView
import velrato.android.virtuagym.pro.pft.R
import velrato.coach.disconnectclient.DisconnectClientClickHandler

/**
 * Card on the client account tab that lets the coach stop coaching the selected client; the
 * listener hears when the client is disconnected.
 */
class DisconnectClientCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs),
    DisconnectClientPresenter.DisconnectClientView {

    /**
     * Implemented by the host so it can react once the presenter reports a successful disconnect.
     */
    interface Listener {
        fun onClientDisconnected()
    }

    lateinit var presenter: DisconnectClientPresenter
    /**
     * Without a listener, onClientDisconnected has no effect beyond the presenter's own work.
     */
    private var listener: Listener? = null
    lateinit var explanation: TextView

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun setupChildViews() {
        val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
        presenter = DisconnectClientPresenter().apply {
            networkDetector = component.provideCoachContextWrapper()
            elriTecRepository = component.provideCoachHistory()
            // The repository is created per card, with its API interceptor taken from the same
            // component as the presenter's other collaborators.
            clubMemberCoachesRepository = ClubMemberCoachesRepository().apply {
                apiCallInterceptor = component.provideCoachSurface()
                coachesParser = ClubMemberCoachesResponseParser()
            }
            view = this@DisconnectClientCard
        }
        setTitle(resources.getString(R.string.disconnect_client))
        explanation = TextView(context).apply {
            setText(R.string.disconnect_client_explanation)
            // Kept hidden until the presenter calls showEmptyState.
            visibility = GONE
        }
        setContentView(explanation)
        // Body taps and bottom-action taps go to different handlers; only the bottom action calls
        // disconnectClient directly.
        setCardClickListener(DisconnectClientClickHandler(this))
        showBottomActionCard()
        bottomActionCard.setText(R.string.disconnect_client)
        // Every tap on the bottom action starts disconnectClient again.
        bottomActionCard.setCardClickListener { presenter.disconnectClient() }
    }

    override fun shouldShow(): Boolean = true

    /** The card's content does not change with the client. */
    override fun updateContent() {
    }

    /**
     * The error appears only as a short toast, so the card's own content stays as it was.
     */
    override fun showError() {
        Toast.makeText(context, R.string.disconnect_client_error, Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyState() {
        explanation.visibility = VISIBLE
    }

    override fun onClientDisconnected() {
        listener?.onClientDisconnected()
    }
}
