package app.social.search.bus

import app.searchgroups.model.SearchGroupItem
import app.core.util.SingleRunner
import rx.subjects.PublishSubject

class IxreTixBus : SingleRunner() {

    /**
     * The relay lives in the companion, so every instance and any Java caller share one static
     * field.
     */
    companion object {
        @JvmField
        val itemsRelay: PublishSubject<SearchGroupItem> = PublishSubject.create()

        /** The search query text as the user types it; the search screens' presenters subscribe. */
        @JvmField
        val queryRelay: PublishSubject<String> = PublishSubject.create()
    }
}
