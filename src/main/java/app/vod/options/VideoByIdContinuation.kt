/*
 * Builds the details of one video on demand from its row in the video_on_demand_video table,
 * reading on the IO dispatcher. Plain columns give the id, thumbnail, name, calories and
 * description, while the interactor's mapper supplies the subtitle, category names and upgrade
 * flag. Instructor and equipment names come from JSON string sets in app preferences, parsed with
 * Moshi and matched against the row's comma-separated id columns. The matches are joined with ",
 * ", and the first mapped row is returned.
 */
package app.vod.options

import app.base2.BaseApplication
import app.database.query.SqlBuilder as SqlQueryBuilder
import app.database.query.executeQuery
import app.database.query.mapRows
import com.squareup.moshi.Moshi
import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * withContext(Dispatchers.IO) keeps the blocking query and cursor reads off the caller's thread
 * while the function suspends.
 */
internal suspend fun VideoOnDemandVideoInteractor.getVideoById(videoId: Long): VodDetails =
    withContext(Dispatchers.IO) {
        val query = SqlQueryBuilder()
            .selectAll()
            .appendColumns("FROM", "video_on_demand_video")
            .appendCondition("WHERE", "remote_id")
            .whereEquals(videoId)
            .build()

        // first() throws if no row has remote_id equal to videoId, so callers need an id that
        // exists.
        query.executeQuery().mapRows { cursor ->
            val videoMapper = mapper
            val id = cursor.getLong(cursor.getColumnIndexOrThrow("remote_id"))
            val thumbUrl: String = cursor.getString(cursor.getColumnIndexOrThrow("thumb_url"))
            val isUpgradeRequired = videoMapper.isUpgradeRequired
            val name: String = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            val time = videoMapper.getSubtitle(cursor, false)
            val calories = cursor.getInt(cursor.getColumnIndexOrThrow("calories"))
            val categories = videoMapper.getCategoryNames(cursor)
            val description = cursor.getString(cursor.getColumnIndexOrThrow("description")) ?: ""

            // Get the string of instructor ids
            val instructorAdapter = Moshi.Builder().build().adapter(InstructorJsonModel::class.java)
            // Sorting by id means the joined names follow instructor id order, not the order in
            // the instructor_ids column.
            val instructors = BaseApplication.appPrefs.prefs
                .getStringSet("video_on_demand.instructor_options_json", setOf())
                .mapNotNull { instructorAdapter.fromJson(it) }
                .sortedBy { it.id }
            val idsString: String = cursor.getString(cursor.getColumnIndexOrThrow("instructor_ids"))

            // The empty case is needed because "".split(",") gives [""], and toInt on that would
            // throw a NumberFormatException.
            val instructorsString = if (idsString.isNotEmpty()) {
                // Split the raw string into a list of individual ids. Then, filter for only the
                // relevant instructors
                val idsList = idsString.split(",").map { it.toInt() }
                // For example, instructor_ids "3,1" with stored instructors 1, 2 and 3 keeps 1 and
                // 3 and joins them as "name1, name3". Ids with no stored instructor are skipped.
                val filteredInstructors = instructors.filter {
                    it.id.toInt() in idsList
                }

                // Map them to strings to join them into a single string
                filteredInstructors.joinToString(", ", transform = { it.fullName ?: it.firstName })
            } else {
                // The video has no instructors
                ""
            }

            val equipmentAdapter = Moshi.Builder().build().adapter(EquipmentJsonModel::class.java)
            val equipmentCounts = BaseApplication.appPrefs.prefs
                .getStringSet("video_on_demand.equipment_options_json", setOf())
                .mapNotNull { equipmentAdapter.fromJson(it) }
                .sortedBy { it.id }
            val eIdsString: String = cursor.getString(cursor.getColumnIndexOrThrow("equipment_ids"))

            // This follows the same rules as instructors. Equipment is ordered by id, and an empty
            // column gives "".
            val equipmentString = if (eIdsString.isNotEmpty()) {
                val eIdsList = eIdsString.split(",").map { it.toInt() }
                val filteredEquipment = equipmentCounts.filter {
                    it.id.toInt() in eIdsList
                }
                filteredEquipment.joinToString(", ", transform = { it.name })
            } else {
                ""
            }

            VodDetails(
                id,
                thumbUrl,
                isUpgradeRequired,
                name,
                time,
                calories,
                categories,
                description,
                instructorsString,
                equipmentString
            )
        }.first()
    }
