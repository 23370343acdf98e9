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
        val sOnSearchClicked: rx.subjects.PublishSubject<PrideRelSearchDialog.SearchDialogResult> = rx.subjects.PublishSubject.q<PrideRelSearchDialog.SearchDialogResult>()
        val sOnClubsLoaded: rx.subjects.PublishSubject<PrideRelState.StateEvent> = rx.subjects.PublishSubject.q<PrideRelState.StateEvent>()
        val sOnServicesLoaded: rx.subjects.PublishSubject<Unit> = rx.subjects.PublishSubject.q<kotlin.Unit>()
        val sOnRefresh: rx.subjects.PublishSubject<Unit> = rx.subjects.PublishSubject.q<kotlin.Unit>()
        val sOnClubListItemClicked: rx.subjects.PublishSubject<ClubItemClick> = rx.subjects.PublishSubject.q<app.club.finder.list.ClubItemClick>()
        val sOnClubSelected: rx.subjects.PublishSubject<PrideRelActivity.ClubSelection> = rx.subjects.PublishSubject.q<velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity.ClubSelection>()
        val sOnServiceCheckChanged: rx.subjects.PublishSubject<ServiceViewHolder.CheckedChangeEvent> = rx.subjects.PublishSubject.q<app.priderel.search.ServiceViewHolder.CheckedChangeEvent>()
    }
}
