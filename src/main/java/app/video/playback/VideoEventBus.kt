package app.video.playback

import activity.calories.ActivityInfo
import app.core.util.SingleRunner

class VideoEventBus : SingleRunner() {

    companion object {
        /**
         * JvmField exposes each relay as a plain static field, so Java callers need no Companion
         * accessor.
         */
        @JvmField
        val activityInfoRelay: d3.z.a<ActivityInfo> = d3.z.a.q()
        @JvmField
        val playRelay: d3.z.a<Void?> = d3.z.a.q()
        @JvmField
        val stopRelay: d3.z.a<Void?> = d3.z.a.q()
    }

    /**
     * Every instance publishes into the same shared companion relay, so subscribers see activity
     * info from any presenter.
     */
    fun publish(activityInfo: ActivityInfo) {
        activityInfoRelay.h.a(activityInfo)
    }

}
