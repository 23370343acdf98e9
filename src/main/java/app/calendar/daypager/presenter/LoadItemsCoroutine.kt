/*
 * Reloads the selected day's diary items and compares them with the presenter's selectableItems
 * from the previous load. If the list shrank, it is treated as a deletion and reported through
 * updateSelectionCount. Otherwise, a single-activities group or a workout that has just become
 * complete and now sits later than its old position is sent to updateItem as a strong update. Only
 * when neither case happened are items matching the optional query flagged as new or updated, and
 * the whole list shown. An empty result shows loading and the activity view for the day instead,
 * leaving selectableItems unchanged.
 */
package app.calendar.daypager.presenter

import app.core.list.ListItem
import app.diary.item.DiaryEventItem
import app.diary.item.DiaryModifiedActivitiesData
import app.diary.item.DiarySingleActivitiesItem
import app.diary.item.DiaryWorkoutItem

class LoadItemsCoroutine(
    private val presenter: CalendarDayPagePresenter,
    private val query: DiaryModifiedActivitiesData?
) {
    suspend operator fun invoke() {
        val selectedDay = presenter.view.getSelectedTimestamp()
        val items: List<ListItem> = presenter.dayPageInteractor.getDiaryItemsForDay(selectedDay)

        if (items.isNotEmpty()) {
            var strongUpdate = false

            // Did an activity get DELETED?
            var updatedSelectionCount = false
            // Only a drop in size counts as a deletion, so an equal-size list where one item
            // replaced another goes to the else branch.
            if (presenter.selectableItems.size > items.size) {
                // Yes? Then figure out where we need to update the selection count and do it.
                val deletedItemPosition = presenter.selectableItems.indexOfFirst { oldItem ->
                    items.none { it.itemId == oldItem.itemId }
                }

                // For example, old [A,B,C] and new [A,C] give position 1 for B; the result is -1
                // when every old id is still present.
                if (deletedItemPosition >= 0) {
                    presenter.view.updateSelectionCount(deletedItemPosition)
                    updatedSelectionCount = true
                }
                // The list is replaced even when no removed id was found, so the next load
                // compares against this list.
                presenter.selectableItems = items
            } else if (presenter.selectableItems.isNotEmpty()) {
                // Did anything else just get completed?
                // Check for any completed Activities/Workouts and flag them 'strong update'.
                items.forEachIndexed { index, item ->
                    if (item is DiarySingleActivitiesItem) {
                        // Takes the first old single-activities group without comparing ids.
                        val matchPosition = presenter.selectableItems.indexOfFirst {
                            it is DiarySingleActivitiesItem
                        }
                        if (matchPosition < 0) {
                            return@forEachIndexed
                        }

                        // Check if we just completed a new Activity
                        val oldActivityGroup = presenter.selectableItems[matchPosition] as DiarySingleActivitiesItem
                        // For example, a group that was not all done at old position 0 and is now
                        // all done at position 2 gives updateItem(item, 0, 2). A group that
                        // completed without moving later is not a strong update.
                        if (item.allActivitiesDone && index > matchPosition && !oldActivityGroup.allActivitiesDone) {
                            presenter.view.updateItem(item, matchPosition, index)
                            strongUpdate = true
                        }
                    } else if (item is DiaryWorkoutItem) {
                        // Do we have a match for this workout?
                        val matchPosition = presenter.selectableItems.indexOfFirst {
                            // Workouts are matched by itemId, unlike activity groups.
                            it is DiaryWorkoutItem && it.itemId == item.itemId
                        }
                        if (matchPosition < 0) {
                            return@forEachIndexed
                        }
                        // yes! have we just completed any new workouts?
                        val oldWorkout = presenter.selectableItems[matchPosition] as DiaryWorkoutItem
                        // Same rule as for groups: it must be newly complete and have moved to a
                        // later index.
                        if (item.isComplete && index > matchPosition && !oldWorkout.isComplete) {
                            presenter.view.updateItem(item, matchPosition, index)
                            strongUpdate = true
                        }
                    }
                }

                presenter.selectableItems = items
            }

            // Flag new or updated items and show them if this isn't a strong update
            if (!strongUpdate && !updatedSelectionCount) {
                // With no query, items are shown without changing their flags.
                if (query != null) {
                    items.forEach {
                        // Only items whose view type equals the query's view type can be flagged.
                        if (it.viewType == query.diaryViewType) {
                            when (it) {
                                is DiarySingleActivitiesItem -> {
                                    if (it.timestamp.isSameDay(query.timestamp)) {
                                        // The two flags are exclusive. With a query count of 3, an
                                        // item count of 3 sets isNewAdded, while 4 sets
                                        // hasUpdatedData. Groups on a different day keep their
                                        // flags.
                                        it.isNewAdded = it.amountOfActivities == query.amountOfActivities
                                        it.hasUpdatedData = it.amountOfActivities != query.amountOfActivities
                                    }
                                }
                                is DiaryEventItem -> {
                                    // Flag the item if it was just added.
                                    it.isNewAdded = it.eventId == query.eventId
                                }
                                is DiaryWorkoutItem -> {
                                    // Flag the item if it was just added.
                                    it.isNewAdded = it.bribeRioLocalId == query.bribeRioLocalId
                                }
                            }
                        }
                    }
                }

                // Reassigned here because, when selectableItems was empty, neither branch above
                // stored the new list.
                presenter.selectableItems = items
                presenter.view.hideLoading()
                presenter.view.showEmptyView()
                presenter.view.showDayItems(items)
            }
        } else {
            // An empty day never reaches the comparison logic above.
            presenter.view.showLoading()
            presenter.view.showActivity(selectedDay)
        }
    }
}
