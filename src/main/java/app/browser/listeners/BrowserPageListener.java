/*
 * Load-more callback that passes each requested page number to the presenter's next-page loader.
 * It runs each time the scrolling list asks for more items, and it reads the presenter from the
 * activity on every call.
 */
package app.browser.listeners;

import app.activity.browser.filter.ActivityBrowserPresenter;
import app.activity.browser.filter.LoadNextPageCoroutineKt;
import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserActivity;

import ui.scroll.LoadMoreState;

/**
 * Implements {@link ui.scroll.LoadMoreState.OnLoadMoreListener} to paginate the activity browser list
 */
public final class BrowserPageListener implements LoadMoreState.OnLoadMoreListener {

    public final ActivityBrowserActivity activity;

    public BrowserPageListener(ActivityBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(int page) {
        ActivityBrowserPresenter presenter = activity.getPresenter();
        // The page index from the load-more state is passed on unchanged.
        LoadNextPageCoroutineKt.onLoadNextPage(presenter, page);
    }
}
