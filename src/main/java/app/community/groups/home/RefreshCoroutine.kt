/*
 * Shows the empty state, waits 400 ms, then hides loading.
 */
package app.community.groups.home

import kotlinx.coroutines.delay

suspend fun GroupsHomePresenter.refresh() {
    view.showEmptyState()
    delay(400)

    view.hideLoading()
}
