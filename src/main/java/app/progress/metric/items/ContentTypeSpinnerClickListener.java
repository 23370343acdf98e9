/*
 * Click handler that calls performClick on the fragment's content type selector spinner, so clicks
 * on the attached view act as clicks on that spinner.
 */
package app.progress.metric.items;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import res.IdResources;

public final class ContentTypeSpinnerClickListener implements View.OnClickListener {
    public final MetricsFragment fragment;

    @Override
    public final void onClick(View view) {
        ((AppCompatSpinner) this.fragment._$_findCachedViewById(IdResources.content_type_selector)).performClick();
    }

    public ContentTypeSpinnerClickListener(MetricsFragment fragment) {
        this.fragment = fragment;
    }
}
