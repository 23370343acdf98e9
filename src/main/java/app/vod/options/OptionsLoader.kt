package app.vod.options

import app.base2.BaseApplication
import app.common.di.ResourceResolver
import app.filter.options.BottomSheetFilterOptionItem
import com.squareup.moshi.Moshi
import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.DifficultyJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel

/**
 * Loads the user-selectable options used to filter video-on-demand content.
 */
class OptionsLoader {

    lateinit var resourceResolver: ResourceResolver

    /**
     * Loads a list of options for the requested [OptionType].
     */
    fun loadOptions(type: OptionType): List<BottomSheetFilterOptionItem> {
        // Maps the value of the preference to an particular class and sets the id and label
        // accordingly
        return when (type) {
            // The later sortedWith decides the final order: case-insensitive by label, ties broken
            // by exact label. The earlier sort by key only orders items whose labels are
            // identical, since Kotlin sorts are stable.
            OptionType.CATEGORY -> {
                // Each stored string is one JSON object; a missing preference yields an empty set
                // and so an empty list.
                val jsonModelsAsStrings = BaseApplication.appPrefs.getStringSet(
                    type.key,
                    setOf()
                )
                val jsonAdapter = Moshi.Builder().build().adapter(CategoryJsonModel::class.java)

                // A string that parses to null throws here, so one bad entry fails the whole load.
                jsonModelsAsStrings.map { rawCategory ->
                    val categoryModel = jsonAdapter.fromJson(rawCategory)!!

                    BottomSheetFilterOptionItem(
                        categoryModel.id.toLong(),
                        categoryModel.name
                    )
                }.sortedBy { category ->
                    category.uniqueId
                }.sortedWith(
                    compareBy<BottomSheetFilterOptionItem>({ it.name.lowercase() }, { it.name })
                )
            }

            // Instructors sort by label only, which is case-sensitive, unlike categories.
            OptionType.INSTRUCTOR -> {
                val jsonModelsAsStrings = BaseApplication.appPrefs.getStringSet(
                    type.key,
                    setOf()
                )
                val jsonAdapter = Moshi.Builder().build().adapter(InstructorJsonModel::class.java)

                jsonModelsAsStrings.map { rawInstructor ->
                    val instructorModel = jsonAdapter.fromJson(rawInstructor)!!

                    // The label falls back to the first name when no full name is stored.
                    BottomSheetFilterOptionItem(
                        instructorModel.id.toLong(),
                        instructorModel.fullName ?: instructorModel.firstName
                    )
                }.sortedBy { instructor ->
                    instructor.name
                }
            }

            // Intensities keep key order, not label order.
            OptionType.INTENSITY -> {
                val jsonModelsAsStrings = BaseApplication.appPrefs.getStringSet(
                    type.key,
                    setOf()
                )
                val jsonAdapter = Moshi.Builder().build().adapter(DifficultyJsonModel::class.java)

                jsonModelsAsStrings.map { rawIntensity ->
                    val intensityModel = jsonAdapter.fromJson(rawIntensity)!!

                    BottomSheetFilterOptionItem(
                        intensityModel.id.toLong(),
                        intensityModel.name
                    )
                }.sortedBy { intensity ->
                    intensity.uniqueId
                }
            }
        }
    }

    /**
     * The equipment id of an equipment key of the filter (the reverse of [equipmentNames]); the
     * filter only offers keys from that map, so an unknown key is an error.
     */
    fun getEquipmentIdForKey(key: String): Int {
        return equipmentNames.entries.first { it.value == key }.key
    }

    /**
     * An enum representing the various video-on-demand filter options that are possible.
     */
    enum class OptionType(val key: String) {

        /** The category or categories the video belongs to. */
        CATEGORY("video_on_demand.category_options_json"),

        /** The instructor of the video. */
        INSTRUCTOR("video_on_demand.instructor_options_json"),

        /** The 'intensity' (i.e. difficulty) of the video. */
        INTENSITY("video_on_demand.difficulty_options_json")
    }

    /**
     * Keys here are numeric ids, while VideoFilter stores equipment as the string values.
     */
    companion object {
        /** Maps equipment ids to their equipment keys. */
        @JvmField
        val equipmentNames = mapOf(
            1 to "bosu",
            2 to "bicycle",
            3 to "dumbbells",
            4 to "exercise_mat",
            5 to "jump_rope",
            6 to "kettlebell",
            7 to "medicine_ball",
            8 to "resistance_band",
            9 to "exercise_ball",
            10 to "aerobic_step",
            11 to "suspension_trainer",
            12 to "yoga_mat",
            13 to "foam_roller",
            14 to "tennis_ball",
            15 to "barbell",
            16 to "weight_plate",
            17 to "boxing_gloves",
            18 to "sandbag",
            19 to "trampoline"
        )
    }
}
