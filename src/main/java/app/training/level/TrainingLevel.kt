/*
 * Training levels, each with a numeric id, a technical name and title and description string
 * resources; fromInt maps stored integer levels back to entries.
 */
package app.training.level

import androidx.annotation.StringRes
import res.StringResources

/**
 * Ids run from 0 to 4 in declaration order and so equal each ordinal, but fromInt matches by id,
 * not by ordinal.
 */
enum class TrainingLevel(
  val id: Int,
  val technicalName: String,
  @StringRes val titleResId: Int,
  @StringRes val descriptionResId: Int,
) {
  NOVICE(
    id = 0,
    technicalName = "novice",
    titleResId = StringResources.level_novice,
    descriptionResId = StringResources.level_novice_description),
  BEGINNER(
    id = 1,
    technicalName = "beginner",
    titleResId = StringResources.level_beginner,
    descriptionResId = StringResources.level_beginner_description),
  INTERMEDIATE(
    id = 2,
    technicalName = "intermediate",
    titleResId = StringResources.level_intermediate,
    descriptionResId = StringResources.level_intermediate_description),
  ADVANCED(
    id = 3,
    technicalName = "advanced",
    titleResId = StringResources.level_advanced,
    descriptionResId = StringResources.level_advanced_description),
  EXPERT(
    id = 4,
    technicalName = "expert",
    titleResId = StringResources.level_expert,
    descriptionResId = StringResources.level_expert_description
  );

  /**
   * Because fromInt is JvmStatic, Java can call TrainingLevel.fromInt directly; for example, both
   * -1 and 5 give EXPERT.
   */
  companion object {
    // Unknown ids fall back to EXPERT
    @JvmStatic
    fun fromInt(level: Int) = TrainingLevel.values().find { it.id == level } ?: EXPERT
  }
}
