/*
 * Holds one shared PublishSubject of Achievement values in the companion object. Each subscriber
 * receives only the items emitted after it subscribes.
 */
package achievements.store

import achievement.model.Achievement
import app.core.util.SingleRunner

class AchievementCache : SingleRunner() {
    companion object {
        @JvmField
        val definitions: rx.subjects.PublishSubject<Achievement> = rx.subjects.PublishSubject.create()
    }
}
