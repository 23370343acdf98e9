package velrato.android.ui.activity.presentation.screen.activity.detail.view;

import activity.detail.presenter.ActivityDetailPresenter2;

/**
 * The activity detail as its history row sees it (HistoryClickListener): the presenter that holds
 * the shown activity and the navigator. ActivityDetailActivity is it.
 */
public interface ActivityDetailHistoryView {

    ActivityDetailPresenter2 getPresenter();
}
