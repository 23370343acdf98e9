/*
 * Click handler for the activity detail screen that asks the presenter's view to show its empty
 * state. It does this only when the presenter already holds the activity's editable data, so
 * clicks before then do nothing.
 */
package app.detail.listeners;

import android.view.View;

import activity.detail.presenter.ActivityDetailPresenter2;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements {@link View.OnClickListener} for the activity detail screen, once the activity's data is loaded
 */
public final class DetailDataClickListener implements View.OnClickListener {

    public final ActivityDetailActivity activity;

    public DetailDataClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityDetailPresenter2 presenter = activity.getPresenter();
        // Null editable data means nothing is loaded yet, so the click is ignored without touching
        // the view.
        if (presenter.activityEditableData != null) {
            ActivityDetailPresenter2.ActivityDetailView detailView = presenter.view;
            // Once data is loaded the view must also be set, or
            // UninitializedPropertyAccessException naming view is thrown.
            if (detailView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            detailView.showEmptyState();
        }
    }
}
