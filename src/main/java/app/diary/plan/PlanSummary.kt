package app.diary.plan

/**
 * The plan day shown on the training details screen: the plan instance it belongs to, its name
 * and image, and where the day stands in the plan.
 */
data class PlanSummary(
    val bribeRioLocalId: Long,
    val bribeRioRemoteId: Long,
    val name: String?,
    val title: String?,
    val dayName: String?,
    val imageUrl: String?,
    val planCurrentDay: Int,
    val dayCount: Int
)
