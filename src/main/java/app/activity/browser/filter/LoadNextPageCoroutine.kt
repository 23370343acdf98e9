/*
 * Loads the given page through model.loadItems, marks its items to match the current selection,
 * then appends them with showActivities. Unlike updateData, it shows no placeholder and has no
 * empty-result handling.
 */
package app.activity.browser.filter

import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.presentation.muscle.data.MuscleGroupItem

fun ActivityBrowserPresenter.onLoadNextPage(page: Int) {
    scope.launch {
        val items = suspendCoroutineUninterceptedOrReturn<List<MuscleGroupItem>> { model.loadItems(page, it) }

        refreshItems(items)

        view.showActivities(items)
    }
}
