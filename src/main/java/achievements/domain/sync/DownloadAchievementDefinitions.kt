/*
 * Fetches achievement definitions through the requester and upserts them through the data mapper.
 * Both lateinit dependencies must be set before download is called.
 */
package achievements.domain.sync

import velrato.android.features.achievements.definition.AchievementDefinitionRequester
import achievements.database.definition.AchievementDefinitionDataMapper
import app.core.view.awaitObservable

open class DownloadAchievementDefinitions {
    lateinit var achievementDefinitionRequester: AchievementDefinitionRequester
    lateinit var achievementDefinitionDataMapper: AchievementDefinitionDataMapper
    suspend fun download() {
        val mapper = achievementDefinitionDataMapper
        val achievementDefinitions = achievementDefinitionRequester.getAchievementDefinitions()
        val operation = mapper.upsert(achievementDefinitions)
        // Suspends until the upsert observable completes, so download returns only after the write
        // has finished.
        awaitObservable(operation)
    }
}
