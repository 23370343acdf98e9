package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The @Json names are the JSON keys, so changing one breaks Moshi parsing; only Description may
 * be absent, defaulting to empty.
 */
@JsonClass(generateAdapter = true)
data class VideoOnDemandVideoJsonModel(
    @Json(name = "ID") @JvmField val id: Int,
    @Json(name = "Name") @JvmField val name: String,
    @Json(name = "Duration") @JvmField val duration: Int,
    @Json(name = "Difficulty") @JvmField val difficulty: DifficultyJsonModel,
    @Json(name = "Calories") @JvmField val estimatedCalories: Int,
    @Json(name = "Description") @JvmField val description: String? = "",
    @Json(name = "Images") @JvmField val thumbnail: ImagesJsonModel,
    @Json(name = "Focus") @JvmField val pillar: List<FocusJsonModel>,
    @Json(name = "Category") @JvmField val category: List<CategoryJsonModel>,
    @Json(name = "Equipment") @JvmField val equipment: List<EquipmentJsonModel>,
    @Json(name = "Instructors") @JvmField val instructors: List<InstructorJsonModel>
)
