/*
 * Fetches achievement instances through the requester and upserts them through the data mapper,
 * suspending until the write completes. Both lateinit fields must be set before download is
 * called.
 */
package achievements.domain.sync

import velrato.android.features.achievements.instance.AchievementInstanceRequester
import achievements.database.instance.AchievementInstanceDataMapper
import app.core.view.awaitObservable

class DownloadAchievementInstances {
    lateinit var achievementInstanceRequester: AchievementInstanceRequester
    lateinit var achievementInstanceDataMapper: AchievementInstanceDataMapper
    suspend fun download() {
        val mapper = achievementInstanceDataMapper
        val achievementInstances = achievementInstanceRequester.getAchievementInstances()
        val operation = mapper.upsert(achievementInstances)
        awaitObservable(operation)
    }
}
