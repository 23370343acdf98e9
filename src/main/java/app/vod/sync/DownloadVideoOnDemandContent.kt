/*
 * Fetches every video-on-demand entry from the requester, caches the distinct difficulties,
 * categories, equipment and instructors as JSON string sets in the app's shared preferences, then
 * hands the full list to VideoOnDemandInserter. Both injected fields must be set before download
 * runs. The caches are written before the insert, so an insert that throws still leaves them
 * updated.
 */
package app.vod.sync

import app.base2.BaseApplication
import app.database.operation.execute
import app.vod.api.VideoOnDemandRequester
import app.vod.data.DataMapper
import app.vod.data.db.VideoOnDemandInserter
import com.squareup.moshi.Moshi
import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.DifficultyJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel
import javax.inject.Inject

class DownloadVideoOnDemandContent {

    @Inject
    lateinit var requester: VideoOnDemandRequester

    @Inject
    lateinit var dataMapper: DataMapper

    /**
     * Any exception from the request or the insert propagates to the caller, because nothing here
     * catches it.
     */
    suspend fun download() {
        val allVideos = requester.getVideos()
        cacheMetaData(allVideos)

        dataMapper.run {
            // The imported execute extension runs with dataMapper as its receiver scope.
            VideoOnDemandInserter(allVideos).execute()
        }
    }


    private fun cacheMetaData(allVideos: List<VideoOnDemandVideoJsonModel>) {
        // 1. Difficulties
        val difficultyAdapter = Moshi.Builder().build().adapter(DifficultyJsonModel::class.java)
        // distinctBy keeps the first model seen for each id, so ten videos sharing difficulty id 2
        // yield one entry. toSet then also drops identical JSON strings.
        val uniqueDifficulties = allVideos.map { it.difficulty }
            .distinctBy { it.id }
        uniqueDifficulties.map { difficulty -> difficultyAdapter.toJson(difficulty) }
            .toSet()
            .saveTo("video_on_demand.difficulty_options_json")

        // 2. Categories
        val categoryAdapter = Moshi.Builder().build().adapter(CategoryJsonModel::class.java)
        allVideos.flatMap { it.category }
            .distinctBy { it.id }
            .filterNot { it.id == 158 }
            .map {
                categoryAdapter.toJson(it)
            }
            .toSet()
            .saveTo("video_on_demand.category_options_json")

        // 3. Equipment
        val equipmentAdapter = Moshi.Builder().build().adapter(EquipmentJsonModel::class.java)
        allVideos.flatMap { it.equipment }
            .distinctBy { it.id }
            .map {
                equipmentAdapter.toJson(it)
            }
            .toSet()
            .saveTo("video_on_demand.equipment_options_json")

        // 4. Instructors
        val instructorAdapter = Moshi.Builder().build().adapter(InstructorJsonModel::class.java)
        allVideos.flatMap { it.instructors }
            .distinctBy { it.id }
            .map { instructorAdapter.toJson(it) }
            .toSet()
            .saveTo("video_on_demand.instructor_options_json")
    }

    // Stores the JSON set in the shared preferences under the given key
    private fun Set<String>.saveTo(key: String) {
        // putStringSet replaces any set already stored under the key. apply commits
        // asynchronously, so the new values can be read from the in-memory prefs at once but may
        // reach disk later.
        BaseApplication.appPrefs.prefs.edit().putStringSet(key, this).apply()
    }
}
