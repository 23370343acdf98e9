package app.social.search.bus

import app.searchgroups.model.SearchGroupItem
import app.core.util.SingleRunner
import d3.z.a

class IxreTixBus : SingleRunner() {

    /**
     * The relay lives in the companion, so every instance and any Java caller share one static
     * field.
     */
    companion object {
        @JvmField
        val itemsRelay: a<SearchGroupItem> = a.q()
    }
}
