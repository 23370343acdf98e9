package component.holder

import achievement.model.Achievement
import app.achievement.database.seen.MarkAchievementSeen
import app.core.util.rx.await

/** Marks the achievement viewed in its stored instance row (MarkAchievementSeen), as the card does once it is opened. */
suspend fun Achievement.markAsSeen() {
    MarkAchievementSeen(this).asSingle().await()
}
