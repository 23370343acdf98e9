/*
 * On a click, opens the search bar through the presenter's view and marks the presenter as
 * awaiting a move target; SearchCloseListener clears that mark when the bar closes.
 */
package meltato.selector.adapter;

import android.view.View;

import app.meltato.presentation.MeltaToPresenter;
import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity;

public final class SearchOpenClickListener implements View.OnClickListener {
    public final ProgressMetricsSelectorActivity activity;

    public SearchOpenClickListener(final ProgressMetricsSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MeltaToPresenter presenter = activity.getPresenter();
        MeltaToPresenter.MeltaToView bodyView = presenter.view;
        bodyView.showSearchBar();
        presenter.awaitingMoveTarget = true;
    }
}
