/*
 * Shows a selected client's club product state and service credits. updateContent asks the
 * presenter to load the selected client, and the presenter answers through the view callbacks.
 * productText shows exactly one of four messages: no product card, a product card until a date, a
 * plan from a date, or a plan with no end. Credits fill a RecyclerView through
 * ProductCreditsAdapter, and a tapped credit goes through ClubMemberProductListener to
 * showClientItem, which opens its history. The presenter decides whether the top edit action is
 * shown, and that action starts ProStartActivity.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.club.credit.repository.ClubMilaLinRepository
import app.core.di.support.ComponentFactory
import app.core.view.hide
import app.core.view.show
import app.di.component.WelriNexHeaderComponent
import app.units.Timestamp
import app.util.PermissionChecker
import app.products.credits.view.ProductCreditsAdapter
import club.milalin.ClubMilaLin
import coach.client.view.ProStartActivity
import credit.history.ui.CreditHistoryActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.coach.clubmember.product.ClubMemberProductListener
import ui.card.action.BaseCardView
import velrato.android.virtuagym.pro.pft.R
import velrato.coach.clubmember.product.ClubMemberProductPresenter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Card on the client account tab with the selected client's club product (its end or start date)
 * and the credits of the client's services; coaches allowed to edit members get an edit action
 * that opens the client's pro start and end (ProStartActivity).
 */
class ClubMemberProductCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs),
    ClubMemberProductPresenter.ClubMemberProductView {

    /**
     * Assigned in setupChildViews; updateContent and the edit action both read it, so they need
     * setupChildViews to have run first.
     */
    lateinit var presenter: ClubMemberProductPresenter
    private lateinit var productText: TextView
    private lateinit var creditsText: TextView
    private lateinit var loading: ProgressBar
    private lateinit var creditsAdapter: ProductCreditsAdapter

    override fun setupChildViews() {
        val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
        // The PermissionChecker supplies the member permissions the presenter uses to choose
        // between showEditButton and hideEditButton.
        presenter = ClubMemberProductPresenter().apply {
            elriTecRepository = component.provideCoachHistory()
            memberPermissionsRepository = PermissionChecker()
            apiRequester = component.provideCoachFilter()
            userDetails = component.provideCoachContextFacade()
            view = this@ClubMemberProductCard
        }
        setTitle(resources.getString(R.string.club_member_product))
        creditsAdapter = ProductCreditsAdapter(ClubMemberProductListener(this))
        productText = TextView(context)
        creditsText = TextView(context)
        // Starts hidden; only showLoading makes it appear.
        loading = ProgressBar(context).apply { hide() }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(productText)
            addView(loading)
            addView(creditsText)
            // The list is not kept in a field; it is reached only through creditsAdapter.
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = creditsAdapter })
        })
    }

    override fun shouldShow(): Boolean = true

    override fun updateContent() {
        // Each content update reloads the selected client, so the card reflects whichever client
        // is selected at that moment.
        presenter.loadSelectedClient()
    }

    /**
     * Builds a new formatter in the device's default locale for each call and passes it to
     * Timestamp.format; the pattern gives the day without a leading zero, an abbreviated month
     * name and a four-digit year.
     */
    private fun formatDate(date: Timestamp): String = date.format(SimpleDateFormat("d MMM yyyy", Locale.getDefault()))

    override fun showNoProductCard() {
        productText.setText(R.string.club_member_product_none)
    }

    override fun showProductCard(expirationDate: Timestamp) {
        // The formatted date fills the string resource's format argument, and the same applies in
        // showProductPlan.
        productText.text = resources.getString(R.string.club_member_product_until, formatDate(expirationDate))
    }

    override fun showProductPlan(date: Timestamp) {
        productText.text = resources.getString(R.string.club_member_product_from, formatDate(date))
    }

    override fun showNoProductPlan() {
        productText.setText(R.string.club_member_product_no_end)
    }

    override fun showLoading() {
        loading.show()
    }

    override fun hideLoading() {
        loading.hide()
    }

    /** The card shows the selected client's pro membership: its edit opens the selected client's pro start and end. */
    override fun openClientDetail(clientId: Long) {
        // clientId is not put into the intent; ProStartActivity is started with no extras.
        context.startActivity(Intent(context, ProStartActivity::class.java))
    }

    override fun showClients(credits: List<ClubMilaLin>) {
        // Hides the spinner itself, then replaces all items and redraws the whole list.
        loading.hide()
        creditsAdapter.items = credits
        creditsAdapter.notifyDataSetChanged()
    }

    /** A tapped credit opens its history, where its balance can be adjusted. */
    override fun showClientItem(item: ClubMilaLin) {
        // CreditHistoryActivity.intent builds the intent from the tapped credit item.
        context.startActivity(CreditHistoryActivity.intent(context, item))
    }

    override fun showError() {
        // The error replaces the credits text, but any credits already in the adapter stay listed.
        loading.hide()
        creditsText.setText(R.string.club_member_credits_error)
    }

    override fun showEditButton() {
        setTopAction(resources.getString(R.string.club_member_product_edit)) {
            // A null client falls back to id 0.
            openClientDetail(presenter.client?.id ?: 0L)
        }
    }

    override fun hideEditButton() {
        hideTopAction()
    }
}
