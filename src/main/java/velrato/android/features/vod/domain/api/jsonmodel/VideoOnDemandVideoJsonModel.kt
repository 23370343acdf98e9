package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

/**
 * Property names match the JSON keys exactly, so renaming one breaks Moshi parsing; only
 * Description may be absent, defaulting to empty.
 */
@JsonClass(generateAdapter = true)
data class VideoOnDemandVideoJsonModel(
    val ID: Int,
    val Name: String,
    val Duration: Int,
    val Difficulty: DifficultyJsonModel,
    val Calories: Int,
    val Description: String? = "",
    val Images: ImagesJsonModel,
    val Focus: List<FocusJsonModel>,
    val Category: List<CategoryJsonModel>,
    val Equipment: List<EquipmentJsonModel>,
    val Instructors: List<InstructorJsonModel>
)
