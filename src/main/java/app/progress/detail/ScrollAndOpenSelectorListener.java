/*
 * Moves the detail list to its top and then opens the content type spinner, both found by id
 * through the activity's cached view lookup.
 */
package app.progress.detail;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import res.IdResources;

//scrolls the list back to the top and opens the content type selector

public final class ScrollAndOpenSelectorListener implements View.OnClickListener {

    public final ProgressDetailActivity view;

    @Override
    public final void onClick(View view) {
        RecyclerView recyclerView = (RecyclerView) this.view._$_findCachedViewById(IdResources.list);

        recyclerView.scrollTo(0, 0);
        AppCompatSpinner appCompatSpinner = (AppCompatSpinner) this.view._$_findCachedViewById(IdResources.content_type_selector);

        // performClick on a spinner opens its choices as a tap would, so the user sees the
        // selector right away.
        appCompatSpinner.performClick();
    }


    public ScrollAndOpenSelectorListener(ProgressDetailActivity progressDetailActivity) {
        this.view = progressDetailActivity;
    }
}
