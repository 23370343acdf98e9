/*
 * Exposes one companion-level PublishSubject of content filters, shared by every instance of this
 * bus.
 */
package community.events

import app.core.util.SingleRunner as RxBus
import velrato.android.common.domain.update.feed.UpdateFeedRepository.ContentFilter

class CommunityEvents : RxBus() {

    companion object {
        @JvmField
        val streamChanged = rx.subjects.PublishSubject.create<ContentFilter>()
    }
}
