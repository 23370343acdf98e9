/*
 * Loads at most ten video-on-demand items off the main thread. getVideoItems builds a query on the
 * video_on_demand_video table with createDefaultBuilder, runs it on Dispatchers.IO, and passes the
 * cursor to mapCursor, which turns each row into a VodItem through the injected mapper and then
 * closes the cursor. mapper must be set before getVideoItems is called.
 */
package explore.vod.model

import android.database.Cursor
import app.core.logging.logBreadcrumb
import app.core.view.ViewUtils
import app.vod.text.VideoOnDemandCursorMapper
import app.vod.options.VodItem
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.common.util.createDefaultBuilder

/**
 * This interactor allows you to obtain data to populate the VOD section of the App.
 */
class VideoOnDemandExploreInteractor {

    companion object

    /**
     * lateinit, so using it before injection throws UninitializedPropertyAccessException inside
     * mapCursor.
     */
    @Inject
    lateinit var mapper: VideoOnDemandCursorMapper

    suspend fun getVideoItems(): List<VodItem> = withContext(Dispatchers.IO) {

        val query = createDefaultBuilder().apply {
            appendColumns("FROM", "video_on_demand_video")
        }.build()

        val cursor = app.common.util.executeQuery(query)
        mapCursor(cursor)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun mapCursor(cursor: Cursor): List<VodItem> {
        val result = ArrayList<VodItem>()

        // This caps the rows that are read: with count 25 only positions 0 to 9 are mapped, and
        // with count 4 positions 0 to 3 are mapped.
        val max = 10
        val count = cursor.count

        if (count > 0) {

            (0 until count).toList().take(min(count, max)).forEach {

                // When a row fails to map, the message is logged and the row is skipped, so the
                // list can be shorter than the rows that were read.
                try {
                    cursor.moveToPosition(it)
                    val video = mapper.mapVideo(cursor, false)
                    result.add(video)
                } catch (e: Exception) {
                    logBreadcrumb(e.message)
                }
            }
        }
        // we are done, close the cursor and return the list.
        cursor.close()
        return result
    }
}
