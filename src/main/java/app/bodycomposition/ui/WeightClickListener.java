/*
 * Opens the detail view for the weight metric on click, always passing the fixed key "weight"
 * whatever view was clicked.
 */
package app.bodycomposition.ui;

import android.view.View;

public final class WeightClickListener implements View.OnClickListener {
    public final BodyCompositionFragment fragment;

    public WeightClickListener(BodyCompositionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getPresenter().navigateToSyveVio("weight");
    }
}
