/*
 * Turns video table rows into VodItem entries, reading columns by name from a Cursor positioned on
 * the row. The subtitle joins the duration in minutes, the difficulty name and, when swipe is
 * enabled, the category names, with " • " between them. Difficulty and category options come from
 * JSON string sets in app preferences, parsed once with Moshi and sorted by count. That count is
 * the id matched against the row's columns. The injected fields must be set before
 * isUpgradeRequired or any mapping method is first used.
 */
package app.vod.text

import android.database.Cursor
import app.base2.BaseApplication
import app.club.mapper.ClubFeatureFlags
import app.common.di.ResourceResolver
import app.core.util.MapperBase
import res.StringResources as StringIds
import app.userprofile.UserProfileManager
import app.vod.api.model.VideoCountProvider
import app.vod.data.VideoOnDemandSchema
import app.vod.options.VodItem
import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.DifficultyJsonModel
import javax.inject.Inject
import com.squareup.moshi.Moshi

/**
 * Maps video on demand rows to list items and builds their subtitle texts.
 */
class VideoOnDemandCursorMapper : MapperBase() {

    @Inject
    lateinit var userDetails: UserProfileManager

    @Inject
    lateinit var clubFeatures: ClubFeatureFlags

    @Inject
    lateinit var resourceRetriever: ResourceResolver

    /**
     * This is computed once. A pro user without the metric preference gets false. A user with the
     * metric preference gets true unless the non-pro on-demand flag is on. Anyone with neither
     * gets true.
     */
    val isUpgradeRequired: Boolean by lazy {
        when {
            userDetails.hasMetricWeightPref() || userDetails.isProUser() -> {
                userDetails.hasMetricWeightPref() && !clubFeatures.isFitnessOnDemandForNonProEnabled()
            }
            else -> true
        }
    }

    /**
     * A missing preference gives an empty list. Entries that parse to null are dropped.
     */
    private val difficulties: List<DifficultyJsonModel> by lazy {
        val json = Moshi.Builder().build()
                .adapter(DifficultyJsonModel::class.java)
        BaseApplication.getAppPrefs().getStringSet("video_on_demand.difficulty_options_json", setOf())
                .mapNotNull(json::fromJson)
                .sortedBy { it.count }
    }

    private val categories: List<CategoryJsonModel> by lazy {
        val json = Moshi.Builder().build()
                .adapter(CategoryJsonModel::class.java)
        BaseApplication.getAppPrefs().getStringSet("video_on_demand.category_options_json", setOf())
                .mapNotNull(json::fromJson)
                .sortedBy { it.count }
    }

    fun mapVideo(cursor: Cursor, swipeEnabled: Boolean): VodItem {
        return VodItem(cursor.getLong(cursor.getColumnIndexOrThrow(VideoOnDemandSchema.COLUMN_REMOTE_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(VideoOnDemandSchema.THUMB_URL)),
                isUpgradeRequired,
                cursor.getString(cursor.getColumnIndexOrThrow(VideoOnDemandSchema.NAME)),
                getSubtitle(cursor, swipeEnabled))
    }

    fun getSubtitle(cursor: Cursor, swipeEnabled: Boolean): String {
        // Integer division truncates, so 1859 seconds shows as 30 minutes.
        val subtitleVideoLength = resourceRetriever.getFormattedLong(StringIds.duration_minute_short, cursor.getLong(cursor.getColumnIndexOrThrow(VideoOnDemandSchema.DURATION)) / 60)
        val subtitleDifficultyId = cursor.getInt(cursor.getColumnIndexOrThrow(VideoOnDemandSchema.DIFFICULTY_ID))
        // If no option matches, the name is empty and its segment is left out.
        val subtitleDifficulty = difficulties.firstOrNull { it.count == subtitleDifficultyId }?.name.orEmpty()

        // The result has the form "<minutes> • <difficulty> • <categories>", with empty parts
        // skipped.
        return "$subtitleVideoLength"
                .let { if (subtitleDifficulty.isNotEmpty()) "$it • $subtitleDifficulty" else it }
                .let {
                    if (swipeEnabled) {
                        val subtitleCategory = getCategoryNames(cursor)
                        if (subtitleCategory.isNotEmpty()) "$it • $subtitleCategory" else it
                    } else it
                }
    }

    fun getCategoryNames(cursor: Cursor): String {
        val idsString = cursor.getString(cursor.getColumnIndexOrThrow(VideoOnDemandSchema.CATEGORY_IDS))
        return if (idsString.isNotEmpty()) {
            // Each comma-separated piece must parse as an Int.
            val categoryIds = idsString.split(",").map(String::toInt)
            // Names come out in the sorted order of categories, not the row's order. Ids with no
            // matching option are skipped.
            categories.filter { categoryIds.contains(it.count) }
                    .joinToString(", ", transform = { it.name })
        } else ""
    }

    // This method creates a comma separated string, e.g. "2,7,8,14"
    fun joinIdsSorted(ids: List<VideoCountProvider>): String {
        // This produces the format that getCategoryNames parses. Counts 14, 2 and 8 give "2,8,14",
        // and an empty list gives "".
        return ids.sortedBy { it.count }.joinToString(",", transform = { it.count.toString() })
    }
}
