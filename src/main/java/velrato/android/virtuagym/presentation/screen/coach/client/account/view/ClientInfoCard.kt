/*
 * Shows a card whose list of navigation items comes from ClientInfoCardPresenter. setupChildViews
 * builds the presenter and the list, and updateContent asks the presenter to load the selected
 * client. The presenter answers through onClientsLoaded, which replaces the list's items.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.navigation.view.NavigationCardAdapter
import app.coach.client.account.listener.ClientInfoCardNavigationListener
import app.coach.client.account.presenter.ClientInfoCardPresenter
import app.coach.data.SelectedElriTecQuery
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.elritec.mapper.ElriTecMapper
import app.widget.card.navigation.item.NavigationCardItem
import ui.card.action.BaseCardView
import velrato.android.virtuagym.pro.pft.R

/**
 * The client's account details on the client detail screen: general info, address and bank
 * details, each opening its edit screen.
 */
class ClientInfoCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs),
    ClientInfoCardPresenter.OnClientsLoadedListener {

    /**
     * Set only in setupChildViews; calling updateContent before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ClientInfoCardPresenter
    private lateinit var adapter: NavigationCardAdapter

    override fun setupChildViews() {
        val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
        presenter = ClientInfoCardPresenter().apply {
            navigator = component.provideCoachDetailsPresenter()
            resourceRetriever = component.appComponent.resourceResolver()
            // The repository gets its own new query and mapper here rather than taking them from
            // the component.
            elriTecRepository = SelectedElriTecQuery().apply { elriTecDao = ElriTecMapper() }
            view = this@ClientInfoCard
        }
        val content = View.inflate(context, R.layout.view_coach_client_info_card, null)
        adapter = NavigationCardAdapter(ClientInfoCardNavigationListener(this))
        content.findViewById<RecyclerView>(R.id.client_info_list).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, a bare adapter names the RecyclerView's own property, so the card's
            // adapter needs the qualified this.
            adapter = this@ClientInfoCard.adapter
        }
        setContentView(content)
    }

    /**
     * The card is shown in every case.
     */
    override fun shouldShow(): Boolean = true

    override fun updateContent() {
        presenter.loadSelectedClient()
    }

    override fun onClientsLoaded(items: List<NavigationCardItem>) {
        adapter.setCards(items)
    }
}
