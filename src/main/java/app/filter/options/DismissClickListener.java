/*
 * Closes the filter sheet on click; the sheet attaches it to the toolbar's navigation button.
 */
package app.filter.options;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final FilterOptionsBottomSheet fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }

    public DismissClickListener(FilterOptionsBottomSheet fragment) {
        this.fragment = fragment;
    }
}
