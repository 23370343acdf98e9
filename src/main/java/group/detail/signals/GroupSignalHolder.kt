package group.detail.signals

import app.group.detail.model.GroupMembersItem
import app.core.util.SingleRunner

/**
 * Holds a permanent relay instance to send/receive signals.
 */
class GroupSignalHolder : SingleRunner() {
    /**
     * The relay lives in the companion object, so every holder instance shares one stream of group
     * items.
     */
    companion object {
        /** The relay to push events into and subscribe to. */
        @JvmField
        val groupSignal: rx.subjects.PublishSubject<GroupMembersItem> = rx.subjects.PublishSubject.create()
    }
}
