package app.common.util

import activity.diary.day.list.ActivityListItem

/** List helpers over the diary's mixed list items. */
object CollectionUtils {

    /**
     * The activity rows of a diary list, in list order; headers, footers and other item kinds
     * are left out. A null list gives an empty one.
     */
    @JvmStatic
    fun filterActivities(items: Iterable<*>?): List<ActivityListItem> =
        items?.filterIsInstance<ActivityListItem>() ?: emptyList()
}
