/*
 * Drives paged loading and day selection for the diary list from scroll events. While the list is
 * being dragged or settling, onScrollStateChanged reads the visible range and returns early if the
 * presenter has no diary bounds, is already loading, or has loaded the whole range. Otherwise it
 * asks for the previous page near the top and the next page near the bottom. onScrolled finds the
 * item at the top of the screen and, if it is a day, pushes its timestamp to the presenter and its
 * view.
 */
package app.diary.list

import androidx.recyclerview.widget.RecyclerView

import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryGridLayoutManager

import app.diary.item.DiaryDaySettings
import app.res.ViewIds

class DiaryScrollListener(val diaryActivity: DiaryActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Loading checks run only for the dragging and settling states, never when the list comes
        // to rest.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {

            val list = diaryActivity.findViewById<RecyclerView>(ViewIds.list)
            val layoutManager = list.layoutManager as DiaryGridLayoutManager

            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

            val presenter = diaryActivity.presenter
            // Both diary bounds must be known before any paging happens.
            val firstDayInDiary = presenter.diaryStartDay ?: return
            val lastDayInDiary = presenter.diaryEndDay ?: return

            if (presenter.loading) {
                return
            }

            // The loaded range covers the diary once the earliest loaded day is at or before the
            // start and the latest is at or after the end.
            val hasLoadedLatestDate = presenter.latestLoadedDay.millis >= lastDayInDiary.millis
            val hasLoadedEarliestDate = presenter.earliestLoadedDay.millis <= firstDayInDiary.millis

            if (hasLoadedEarliestDate && hasLoadedLatestDate) {
                return
            }

            // For example, 50 loaded items with item 42 last on screen leaves 8, which is below 10
            // and requests the next page.
            val remainingItemsInList = presenter.loadedItemCount - lastVisibleItem

            // Load the previous page if there are fewer than 10 items above the top of the screen
            if (firstVisibleItem < 10) {
                presenter.showLoading()
                presenter.loadPreviousPage()
            }

            // Load the next page when there are less than 10 items below, unless already loading
            if (remainingItemsInList < 10 && !presenter.loading) {
                presenter.showLoading()
                presenter.loadNextPage()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val list = diaryActivity.findViewById<RecyclerView>(ViewIds.list)
        val layoutManager = list.layoutManager as DiaryGridLayoutManager

        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // Runs on every scroll offset change; if the top item is not a DiaryDaySettings, the
        // selected day is left unchanged.
        val item = diaryActivity.adapter.getItem(firstVisibleItem)
        if (item is DiaryDaySettings) {
            val timestamp = item.timestamp
            diaryActivity.presenter.selectedDay = timestamp
            diaryActivity.presenter.view.scrollToDay(timestamp)
        }
    }
}
