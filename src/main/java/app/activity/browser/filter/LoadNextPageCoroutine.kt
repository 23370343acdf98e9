package app.activity.browser.filter

import kotlinx.coroutines.launch

fun ActivityBrowserPresenter.onLoadNextPage(page: Int) {
    presenterScope.launch {
        val items = model.loadItems(page)

        // Selection is restored before the page is handed to the view.
        refreshItems(items)

        view.showActivities(items)
    }
}
