/*
 * Shows a club's detail screen. onCreate injects the presenter and sets up the toolbar and join
 * button. It then renders the ClubDetailItem passed under EXTRA_CLUB_ID or, when that extra is
 * missing, the user's current club, fetched and mapped through the presenter. Rendering goes
 * through ClubDetailRenderAction, after which the presenter drives the ClubDetailView methods that
 * show or hide each section, the join button and the error. The loading indicator is shown first,
 * and it is hidden again by showHeader, showJoinButton or displayError.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view

import app.di.component.AccessComponentImpl
import android.os.Bundle
import android.view.View
import app.base3.SystemUiActivity
import app.club.detail.ClubDetailItem
import app.club.detail.contact.ContactCardData
import app.club.detail.hours.ClubOpeningHours
import app.club.detail.listener.SetPrimaryClubClickListener
import app.club.detail.map.ClubLocation
import app.club.detail.presenter.ClubDetailMapFunction
import app.club.detail.presenter.ClubDetailPresenter
import app.club.detail.presenter.ClubDetailRenderAction
import app.club.detail.services.ClubServiceList
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_club_detail.*

/**
 * The detail screen of a club: its address and contacts, opening hours, location and services,
 * with a button that makes it the user's club. Opened with a detail item (from the club finder)
 * or without one, for the user's current club.
 */
class ClubDetailActivity : SystemUiActivity(), ClubDetailPresenter.ClubDetailView {

    @Inject
    lateinit var presenter: ClubDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_club_detail)
        // Injection must come before the presenter is touched; the lateinit property throws if it
        // is read first.
        ComponentFactory.createActivityComponent<AccessComponentImpl>(this).inject(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.club_detail_title)
        displayBackArrow(toolbar)
        join_button.setOnClickListener(SetPrimaryClubClickListener(this))

        // The view is set before either render path runs, so the presenter's callbacks reach this
        // activity.
        presenter.view = this
        showLoading()
        // A missing extra gives null; an extra of another type throws ClassCastException at this
        // cast.
        val item = intent.getSerializableExtra(EXTRA_CLUB_ID) as ClubDetailItem?
        if (item != null) {
            // With an item, rendering happens right away, without a subscription.
            ClubDetailRenderAction(presenter).invoke(item)
        } else {
            // Without an item the user's current club is loaded and mapped to its detail.
            val detail = presenter.clubFetcher.getCurrentClub().map { club ->
                ClubDetailMapFunction<Any, Any>(presenter).call(club) as ClubDetailItem?
            }
            // The subscription is kept in the presenter so that onDestroy can clear it.
            presenter.subscriptions.add(ViewUtils.subscribe(ViewUtils.applySchedulers(detail), ClubDetailRenderAction(presenter)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the current-club load and any other presenter subscriptions once the activity is
        // gone.
        presenter.subscriptions.clear()
    }

    override fun isPrideRelMode(): Boolean {
        // False when the extra is missing.
        return intent.getBooleanExtra(EXTRA_IS_FROM_CLUB_ALRAVO, false)
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    override fun showHeader(contactCardData: ContactCardData) {
        loading.visibility = View.GONE
        club_header_name.text = contactCardData.name
        // A null email is shown as empty text.
        club_header_email.text = contactCardData.email ?: ""
    }

    override fun showClubInfo(contactCardData: ContactCardData) {
        contact_card.setData(contactCardData)
    }

    override fun showOpeningHoursSection() {
        opening_hours_section.visibility = View.VISIBLE
    }

    override fun showOpeningHours(openingHours: ClubOpeningHours) {
        opening_hours_text.text = openingHours.displayText
    }

    override fun hideOpeningHours() {
        opening_hours_section.visibility = View.GONE
    }

    override fun showJoinButton() {
        loading.visibility = View.GONE
        join_button.visibility = View.VISIBLE
    }

    override fun hideJoinButton() {
        join_button.visibility = View.GONE
    }

    override fun showLocationSection() {
        location_section.visibility = View.VISIBLE
    }

    override fun showServicesSection() {
        services_section.visibility = View.VISIBLE
    }

    override fun hideServices() {
        services_section.visibility = View.GONE
    }

    override fun hideLocation() {
        location_section.visibility = View.GONE
    }

    override fun showServices(item: ClubServiceList) {
        // One service name per line; an empty list leaves the text empty.
        services_text.text = item.services.joinToString("\n") { it.serviceName }
    }

    /** The location card (ClubLocationCard, the view of its ClubMapPresenter) shows the address and the club on its map. */
    override fun showLocation(item: ClubLocation) {
        // The card's presenter gets its view again on every call, before setData.
        location_card.presenter.view = location_card
        location_card.setData(item)
    }

    override fun getClubDetail(): ClubDetailItem? {
        // Returns the presenter's stored detail, which can be null.
        return presenter.clubDetail
    }

    override fun clearError() {
        error_text.visibility = View.GONE
    }

    override fun displayError(message: String) {
        loading.visibility = View.GONE
        error_text.text = message
        error_text.visibility = View.VISIBLE
    }

    override fun setJoinButtonEnabled(hasAccess: Boolean) {
        // The button stays visible and only its enabled state follows hasAccess.
        join_button.isEnabled = hasAccess
    }

    companion object {
        /**
         * Despite its name, this key carries a serialized ClubDetailItem.
         */
        const val EXTRA_CLUB_ID = "extra_club_id"
        const val EXTRA_IS_FROM_CLUB_ALRAVO = "extra_is_from_club_alravo"
    }
}
