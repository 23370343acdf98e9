/*
 * Holds the four id lists a schedule filter applies, optionally parsed from a query-style string,
 * and reports whether any is set.
 */
package app.schedule.overview.model

import app.account.data.CursorUtils
import java.io.Serializable

class ScheduleFilterSelection(val rawParams: String? = null) : Serializable {


    public var eventTypeIds: List<Long> = listOf()
    public var activityIds: List<Long> = listOf()
    public var instructorIds: List<Long> = listOf()
    public var locationIds: List<Long> = listOf()

    init {
        if (!rawParams.isNullOrEmpty()){
            try {
                // Example: "event_types=1,x,2&activity_ids=5" gives eventTypeIds [1, 2] and
                // activityIds [5]. A pair without "=" throws before any list is set, so the error
                // is logged and all lists stay empty. Other keys are ignored, and a repeated key
                // keeps its last value.
                val params: Map<String, List<String>> = rawParams.split("&").associate {
                    it.split("=").let { it[0] to it[1].split(",") }
                }

                params.entries.forEach { entry ->
                    val ids = entry.value.mapNotNull {
                        try {
                            it.toLong()
                        } catch (exc: NumberFormatException) { null }
                    }

                    when (entry.key) {
                        "event_types" -> eventTypeIds = ids
                        "instructor_member_ids" -> instructorIds = ids
                        "activity_ids" -> activityIds = ids
                    }
                }
            } catch (exc: Throwable) {
                CursorUtils.logError("Incorrect schedule filter parameters : $rawParams")
            }
        }
    }

    /**
     * True when at least one of the four lists is non-empty.
     */
    fun hasFilters(): Boolean =
            !eventTypeIds.isEmpty() ||
            !activityIds.isEmpty() ||
            !instructorIds.isEmpty() ||
            !locationIds.isEmpty()

    companion object
}
