/*
 * Fixed set of plan goals, each pairing a numeric id and a technical value with a string resource;
 * toGoal turns an entry into a Goal carrying its localized name.
 */
package app.goal

import android.content.res.Resources
import androidx.annotation.StringRes
import res.StringResources

enum class PlanGoal(
  val id: Long,
  val technicalValue: String,
  @param:StringRes val nameResId: Int,
) {
  LOSE_WEIGHT(1, "shape", StringResources.plan_goal_1_lose_weight),
  BUILD_MUSCLE(2, "power", StringResources.plan_goal_2_build_muscle),
  WELL_BEING(3, "vitality", StringResources.plan_goal_3_well_being),
  PERFORMANCE(4, "performance", StringResources.plan_goal_4_performance),
  REHAB(5, "rehab", StringResources.plan_goal_5_rehab),
  // no technical value
  GET_FIT(6, "", StringResources.plan_goal_6_get_fit),
  SHAPE_TONE(7, "tone", StringResources.plan_goal_7_shape_and_tone),
  ;

  fun toGoal(resources: Resources) = Goal(this.id, this.technicalValue, resources.getString(this.nameResId))

  companion object {
    // Checks every entry by id; an id that matches no entry, such as 0 or 8, returns null.
    fun findGoal(goalId: Long, resources: Resources) = values().find { it.id == goalId }?.toGoal(resources)
  }
}
