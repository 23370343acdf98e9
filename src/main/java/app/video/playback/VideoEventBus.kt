/*
 * Holds three process-wide RxJava PublishSubjects for activity info, play and stop signals;
 * publish forwards an ActivityInfo to activityInfoRelay, and subscribers receive only items
 * emitted after they subscribe.
 */
package app.video.playback

import activity.calories.ActivityInfo2 as ActivityInfo
import app.core.util.SingleRunner

class VideoEventBus : SingleRunner() {

    companion object {
        @JvmField
        val activityInfoRelay: rx.subjects.PublishSubject<ActivityInfo> = rx.subjects.PublishSubject.create()
        @JvmField
        val playRelay: rx.subjects.PublishSubject<Void?> = rx.subjects.PublishSubject.create()
        @JvmField
        val stopRelay: rx.subjects.PublishSubject<Void?> = rx.subjects.PublishSubject.create()
    }

    fun publish(activityInfo: ActivityInfo) {
        activityInfoRelay.onNext(activityInfo)
    }

}
