/*
 * Seeds the database with activity definitions from a bundled asset. preload parses the asset's
 * JSON with LoganSquare and hands the results to ActivityPreloader to store. It then saves the
 * response timestamp as the last ACTIVITY_DEFINITION sync and logs the elapsed time. A missing
 * asset or a failed parse still runs the store and sync steps, with an empty list.
 */
package app.preloader

import app.database.operation.execute
import android.content.Context
import app.activity.preload.ActivityPreloader
import app.activity.store.ActivityDefinitionWriter
import app.db.clubgoal.LastSyncPrefs
import app.account.data.CursorUtils
import app.preload2.AssetPreloader
import app.preload2.PreloadOption
import app.sync4.SyncType
import app.units.Timestamp
import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.activity_core.domain.api.activitydefinition.response.ActivityDefinitionApiResponse
import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel
import javax.inject.Inject

class ActivityDefinitionPreloader(context: Context) : AssetPreloader(context) {

    @Inject lateinit var activityDefinitionDataMapper: ActivityDefinitionWriter

    /**
     * This is a field that is not reset on each call. After a failed parse it holds either the
     * zero start value or the timestamp from an earlier successful call.
     */
    private var lastSyncTime = Timestamp.ofMillis(0)

    suspend fun preload() {
        val start = System.currentTimeMillis()
        var activityDefinitions: List<ActivityDefinitionJsonModel> = listOf()

        // A null from openAsset skips parsing entirely.
        openAsset(PreloadOption.ACTIVITY_DEFINITIONS)?.let { inputStream ->
            try {
                // Any Throwable here is only logged, leaving the list empty and the sync time
                // unchanged.
                val response = LoganSquare.parse(inputStream, ActivityDefinitionApiResponse::class.java)
                // The response timestamp is read as seconds, not milliseconds.
                lastSyncTime = Timestamp.ofSeconds(response.timestamp)
                activityDefinitions = response.results
            } catch (e: Throwable) {
                CursorUtils.logException(e)
            }
        }

        // Fails with UninitializedPropertyAccessException when the mapper was not injected
        activityDefinitionDataMapper
        ActivityPreloader(activityDefinitions).execute()
        LastSyncPrefs.setLastSync(SyncType.ACTIVITY_DEFINITION, lastSyncTime)
        CursorUtils.logBreadcrumb("Preloader execution time activity definitions: ${System.currentTimeMillis() - start}ms")
    }
}
