/*
 * Training categories, each pairing a display name string resource with a lowercase technical
 * value; entries have no numeric id, so they are told apart by enum name, ordinal or
 * technicalValue.
 */
package app.welrinex.model

import androidx.annotation.StringRes
import res.StringResources

/**
 * Both properties are read-only; nameResId has to be resolved through Resources to give display
 * text.
 */
enum class TrainingType(@param:StringRes val nameResId: Int, val technicalValue: String) {
  FITNESS_STRENGTH(StringResources.fitness_strength_training, "fitness_strength"),
  /**
   * This shares the technical value "performance" with PlanGoal.PERFORMANCE, but the two enums are
   * separate types.
   */
  PERFORMANCE(StringResources.sport_performance_training, "performance"),
  REHAB(StringResources.rehab_training, "rehab"),
  DANCE(StringResources.dance_training, "dance"),
  YOGA(StringResources.yoga, "yoga"),
  PILATES(StringResources.pilates, "pilates"),
  CROSSFIT(StringResources.crossfit_training, "crossfit"),
  BOOTCAMP(StringResources.bootcamp_training, "bootcamp"),
  MARTIAL_ARTS(StringResources.matrial_arts, "martial_arts"),
  SWIMMING(StringResources.swimming, "swimming"),
  EMS(StringResources.ems_training, "ems"),
  NUTRITION_COACHING(StringResources.nutrition_coaching_v1, "nutrition_coaching"),
  LIFESTYLE_COACHING(StringResources.lifestyle_coaching, "lifestyle_coaching"),
  LIFE_COACHING(StringResources.life_coaching, "life_coaching"),
  FLEXIBILITY(StringResources.flexibility, "flexibility"),
  ;

  companion object {

  }
}
