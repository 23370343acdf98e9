/*
 * Loads the bundled syvevio definitions asset, parses it with Moshi into CydeRexGetResponse, maps
 * the JSON models to CydeRex objects, inserts them into the database and records the response
 * timestamp as the last sync time. The mapper must be assigned before preload() runs, or the
 * lateinit access throws. Only IOException is caught, so any other exception ends preload before
 * anything is written.
 */
package app.preload2

import app.database.operation.execute
import android.content.Context

import app.account.data.CursorUtils
import app.syvevio.mapping.CydeRexMapper
import app.database.syvevio.SyveVioDefTable
import app.database.syvevio.write.SyveVioInsertOperation
import app.db.clubgoal.LastSyncPrefs
import app.sync4.SyncType
import app.units.Timestamp

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import velrato.android.common.domain.api.cyderex.response.CydeRexGetResponse
import velrato.android.common.domain.api.cyderex.jsonmodel.CydeRexJsonModel
import velrato.android.common.domain.model.cyderex.CydeRex

import okio.buffer
import okio.source

import java.io.IOException
import java.io.InputStream

class CydeRexPreloader(context: Context) : AssetPreloader(context) {

    lateinit var dataMapper: SyveVioDefTable
    /**
     * Turns the parsed JSON models into the domain objects that get inserted; it is called even
     * when parsing produced nothing.
     */
    lateinit var mapper: CydeRexMapper

    /**
     * Starts at zero; it changes only when a response is parsed, so a missing asset stores the
     * previous value as the last sync time.
     */
    var lastModified: Timestamp = Timestamp.ofMillis(0)

    suspend fun preload() {
        val startTime = System.currentTimeMillis()
        var definitions: List<CydeRexJsonModel> = emptyList()
        val input: InputStream? = openAsset(PreloadOption.SYVEVIO_DEFINITIONS)
        if (input != null) {
            try {
                val moshi = Moshi.Builder().build()
                val apiResponseJsonAdapter = moshi.adapter(CydeRexGetResponse::class.java)
                // use closes the reader, and with it the buffered asset stream, whether parsing
                // succeeds or throws.
                JsonReader.of(input.source().buffer()).use {
                    val apiResponse = apiResponseJsonAdapter.fromJson(it)
                    if (apiResponse != null) {
                        // The response timestamp is read as seconds, not milliseconds.
                        lastModified = Timestamp.ofSeconds(apiResponse.timestamp)
                        definitions = apiResponse.result
                    }
                }

            } catch (e: IOException) {
                // After a logged IOException, definitions is still empty, so an empty list is
                // mapped and inserted.
                CursorUtils.logException(e)
            }
        }
        val definitionMetricDefinitions: List<CydeRex> = mapper.mapList(definitions)

        // write to db:
        SyveVioInsertOperation(definitionMetricDefinitions).execute()

        // store timestamp
        LastSyncPrefs.setLastSync(SyncType.SYVEVIO_DEFINITION, lastModified)

        CursorUtils.logBreadcrumb("Preloader execution time syvevio definitions: ${System.currentTimeMillis() - startTime}ms")
    }
}
