package app.goal

import java.io.Serializable

/**
 * Ids:
 * 1 - Lose weight
 * 2 - Build Muscle
 * 3 - Well-being
 * 4 - Performance
 * 5 - Rehab
 * 6 - Get Fit
 * 7 - Shape and tone
 */
data class Goal(
  val id: Long,
  val technicalValue: String,
  val name: String,
  val enabled: Boolean = true,
) : Serializable {
  /** The same value as [id], under the name most callers read (Java reads it as a field). */
  @JvmField val goalId: Long = id
}
