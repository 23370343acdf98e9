package app.club.finder.action

import app.club.finder.list.ClubItemClick
import app.priderel.search.PrideRelSearchDialog
import app.priderel.search.ServiceViewHolder
import app.core.util.SingleRunner
import app.core.view.ViewUtils
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity

/**
 * Each publish method forwards its event to the matching shared stream in the companion, so every
 * subscriber sees it.
 */
class PrideRelBus : SingleRunner() {
    fun onClubListItemClicked(prideRelListItemClicked: ClubItemClick) {
        ViewUtils.publish(sOnClubListItemClicked, prideRelListItemClicked)
    }

    fun onServiceCheckChanged(serviceResponse: ServiceViewHolder.CheckedChangeEvent) {
        ViewUtils.publish(sOnServiceCheckChanged, serviceResponse)
    }

    /**
     * These streams live in the companion and are shared across all bus instances, so a subscriber
     * gets events published from any of them.
     */
    companion object {
        val sOnSearchClicked: d3.z.a<PrideRelSearchDialog.SearchDialogResult> = d3.z.a.q<PrideRelSearchDialog.SearchDialogResult>()
        val sOnClubsLoaded: d3.z.a<PrideRelState.StateEvent> = d3.z.a.q<PrideRelState.StateEvent>()
        val sOnServicesLoaded: d3.z.a<Unit> = d3.z.a.q<kotlin.Unit>()
        val sOnRefresh: d3.z.a<Unit> = d3.z.a.q<kotlin.Unit>()
        val sOnClubListItemClicked: d3.z.a<ClubItemClick> = d3.z.a.q<app.club.finder.list.ClubItemClick>()
        val sOnClubSelected: d3.z.a<PrideRelActivity.ClubSelection> = d3.z.a.q<velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity.ClubSelection>()
        val sOnServiceCheckChanged: d3.z.a<ServiceViewHolder.CheckedChangeEvent> = d3.z.a.q<app.priderel.search.ServiceViewHolder.CheckedChangeEvent>()
    }
}
