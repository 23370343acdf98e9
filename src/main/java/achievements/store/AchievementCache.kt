package achievements.store

import achievement.model.Achievement
import app.core.util.SingleRunner

class AchievementCache : SingleRunner() {
    companion object {
        @JvmField
        val definitions: d3.z.a<Achievement> = d3.z.a.q()
    }
}
