package app.explore.search

import app.res.ViewIds
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity
import kotlinx.coroutines.delay

/**
 * Callable as a suspend function, so the keyboard request waits inside the caller's coroutine and
 * is dropped if that coroutine is cancelled first.
 */
class ExploreSearchBarCoroutine(val activity: ExploreSearchActivity) {

    suspend operator fun invoke() {
        // Wait briefly before showing the keyboard on the search bar
        delay(200)
        activity.findViewById<FixedSearchBar>(ViewIds.search_bar)!!.showKeyboard()
    }
}
