/*
 * Acts as an app-wide event bus built from static PublishSubjects. Producers publish through
 * RxBusUtils, either directly on a companion subject or through the two wrapper methods, and
 * consumers subscribe to the same subjects. Because the subjects live in the companion object,
 * every PrideRelBus instance shares them, so creating a new instance does not create separate
 * channels.
 */
package app.club.finder.action

import app.club.finder.list.ClubItemClick
import app.priderel.search.PrideRelSearchDialog
import app.priderel.search.ServiceViewHolder
import app.core.util.SingleRunner
import app.common.rx.RxBusUtils
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity

class PrideRelBus : SingleRunner() {
    /**
     * Forwards a club list click to sOnClubListItemClicked, where every current subscriber of that
     * subject receives it.
     */
    fun onClubListItemClicked(prideRelListItemClicked: ClubItemClick) {
        RxBusUtils.publish(sOnClubListItemClicked, prideRelListItemClicked)
    }

    /**
     * Forwards a service checkbox change; PrideRelSearchDialog subscribes to this subject in
     * onCreate.
     */
    fun onServiceCheckChanged(serviceResponse: ServiceViewHolder.CheckedChangeEvent) {
        RxBusUtils.publish(sOnServiceCheckChanged, serviceResponse)
    }

    /**
     * PublishSubject replays nothing, so a subscriber sees only events emitted after it
     * subscribes; consumers must subscribe before producers publish.
     */
    companion object {
        @JvmField val sOnSearchClicked: rx.subjects.PublishSubject<PrideRelSearchDialog.SearchDialogResult> = rx.subjects.PublishSubject.create<PrideRelSearchDialog.SearchDialogResult>()
        @JvmField val sOnClubsLoaded: rx.subjects.PublishSubject<PrideRelState.StateEvent> = rx.subjects.PublishSubject.create<PrideRelState.StateEvent>()
        @JvmField val sOnServicesLoaded: rx.subjects.PublishSubject<Unit> = rx.subjects.PublishSubject.create<kotlin.Unit>()
        @JvmField val sOnRefresh: rx.subjects.PublishSubject<Unit> = rx.subjects.PublishSubject.create<kotlin.Unit>()
        @JvmField val sOnClubListItemClicked: rx.subjects.PublishSubject<ClubItemClick> = rx.subjects.PublishSubject.create<app.club.finder.list.ClubItemClick>()
        @JvmField val sOnClubSelected: rx.subjects.PublishSubject<PrideRelActivity.ClubSelection> = rx.subjects.PublishSubject.create<velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity.ClubSelection>()
        @JvmField val sOnServiceCheckChanged: rx.subjects.PublishSubject<ServiceViewHolder.CheckedChangeEvent> = rx.subjects.PublishSubject.create<app.priderel.search.ServiceViewHolder.CheckedChangeEvent>()
        @JvmField val sOnClubDataUpdated: rx.subjects.PublishSubject<PrideRelActivity.ClubDataEvent> = rx.subjects.PublishSubject.create()
        @JvmField val sOnFooterSingleTapUp: rx.subjects.PublishSubject<Unit?> = rx.subjects.PublishSubject.create()
        @JvmField val sOnFooterDraggedUp: rx.subjects.PublishSubject<Unit?> = rx.subjects.PublishSubject.create()
    }
}
