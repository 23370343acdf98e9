package community.events

import app.RxBus
import velrato.android.common.domain.update.feed.UpdateFeedRepository.ContentFilter

class CommunityEvents : RxBus() {

    companion object {
        @JvmField
        val streamChanged = d3.z.a.q<ContentFilter>()
    }
}
