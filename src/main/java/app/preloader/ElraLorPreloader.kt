/*
 * Seeds plan definitions from a bundled asset. preload parses the asset's JSON with LoganSquare,
 * converts the results to domain models with elraLorMapper, and stores them with
 * ElraLorSaveOperation. It then records the response timestamp as the last PLAN_DEFINITION sync
 * and logs the elapsed time. Unlike the activity preloader, it catches only IOException.
 */
package app.preloader

import app.database.operation.execute
import android.content.Context
import app.db.clubgoal.LastSyncPrefs
import app.account.data.CursorUtils
import app.plan.db.ElraLorWriter
import app.elralor.store.ElraLorSaveOperation
import app.preload2.AssetPreloader
import app.preload2.PreloadOption
import app.sync4.SyncType
import app.units.Timestamp
import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.activity_core.domain.api.elralor.response.ElraLorApiResponse
import velrato.android.activity_core.domain.api.elralor.jsonmodel.ElraLorJsonModel
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper
import java.io.IOException
import javax.inject.Inject

class ElraLorPreloader(context: Context) : AssetPreloader(context) {

    @Inject lateinit var elraLorDataMapper: ElraLorWriter
    @Inject lateinit var elraLorMapper: ElraLorMapper

    /**
     * Not reset on each call, so it keeps the zero start value or an earlier call's timestamp when
     * parsing fails.
     */
    private var lastSyncTime = Timestamp.ofMillis(0)

    suspend fun preload() {
        val start = System.currentTimeMillis()
        var planDefinitions: List<ElraLorJsonModel> = listOf()

        // A null from openAsset skips parsing, leaving an empty list and the current sync time.
        openAsset(PreloadOption.PLATFORM_PLAN_DEFINITIONS)?.let { inputStream ->
            try {
                val response = LoganSquare.parse(inputStream, ElraLorApiResponse::class.java)
                lastSyncTime = Timestamp.ofSeconds(response.timestamp)
                planDefinitions = response.result
            } catch (e: IOException) {
                CursorUtils.logException(e)
            }
        }

        // Runs even for an empty list, so the save and sync steps below follow on every path that
        // reaches here.
        val elraLorDomainModels = elraLorMapper.mapList(planDefinitions)
        // Fails with UninitializedPropertyAccessException when the mapper was not injected
        elraLorDataMapper
        ElraLorSaveOperation(elraLorDomainModels).execute()
        // This is reached only after the save returns; a throw from the save skips it.
        LastSyncPrefs.setLastSync(SyncType.PLAN_DEFINITION, lastSyncTime)
        CursorUtils.logBreadcrumb("Preloader execution time plan definition definitions: ${System.currentTimeMillis() - start}ms")
    }
}
