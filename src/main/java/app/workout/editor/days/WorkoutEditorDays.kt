/*
 * Keeps the editor's day state: the day list items, the selected position in that list, and
 * activities and list items grouped by day number. The selected position is turned into a day
 * number through its list item, and that number keys both maps.
 */
package app.workout.editor.days

import activity.plan.Activity as Activity2
import app.core.list.ListItem
import app.workout.editor.adapter.WorkoutEditorDayItem

class WorkoutEditorDays() {

    @JvmField var selectedDayIndex = 0
    @JvmField var activitiesByDay = LinkedHashMap<Int, MutableList<Activity2>>()
    @JvmField val dayListItems: MutableList<ListItem> = ArrayList<ListItem>()
    @JvmField var dayListItemsByDay = LinkedHashMap<Int, MutableList<ListItem>>()

    val lastDayIndex get() = dayListItems.lastIndex
    val secondToLastDayIndex get() = dayListItems.lastIndex - 1
    val selectedDayActivities get() = getActivitiesForDay(selectedDayNumber)
    fun getActivitiesForDay(day: Int): MutableList<Activity2> = activitiesByDay[day] ?: ArrayList()
    /**
     * Throws if the item at the selected index is not a WorkoutEditorDayItem.
     */
    val selectedDayNumber get() = (dayListItems[selectedDayIndex] as WorkoutEditorDayItem).dayId
    val selectedDayListItems: List<ListItem> get() = dayListItemsByDay[selectedDayNumber] ?: ArrayList()
    fun filterActivitiesByIds(items: List<LinkedActivityItem>): List<Activity2> {
        val activities = ArrayList<Activity2>()
        val ids = items.map { it.id }
        val activitiesContainedInItemIds = selectedDayActivities.filter { it.localId in ids }
        activities.addAll(activitiesContainedInItemIds)
        return activities
    }



    fun selectDay(index: Int) {
        selectedDayIndex = index
        // Positions count only day items, so they match index only when every entry in
        // dayListItems is one.
        dayListItems.filterIsInstance<WorkoutEditorDayItem>().forEachIndexed({ dayIndex: Int, dayItem: WorkoutEditorDayItem ->
            dayItem.selected = dayIndex == index
        })
    }


    fun updateDays(daysWithActivityListItems: LinkedHashMap<Int, MutableList<ListItem>>, daysWithActivities: List<MutableList<Activity2>>) {
        activitiesByDay.clear()
        for (activities in daysWithActivities) {
            // Each group is keyed by its first activity's day index, so an empty group throws, and
            // a later group for the same day replaces an earlier one.
            activitiesByDay[activities[0].planDayIndex!!] = activities
        }
        dayListItemsByDay = daysWithActivityListItems
    }

}
