/*
 * Each change of the search text launches its own OnSearchQueryChangedCoroutine, carrying the
 * activity's presenter and the new text. The listener keeps no reference to earlier launches.
 */
package meltato.selector.adapter;

import app.meltato.presentation.MeltaToPresenter;
import app.meltato.presentation.OnSearchQueryChangedCoroutine;
import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity;
import velrato.android.common.presentation.widget.search.SearchBar;

public final class SearchTextListener implements SearchBar.OnQueryTextChangedListener {
    public final ProgressMetricsSelectorActivity activity;

    public SearchTextListener(final ProgressMetricsSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryTextChanged(String s) {
        MeltaToPresenter presenter = activity.getPresenter();
        new OnSearchQueryChangedCoroutine(presenter, s).launch();
    }
}
