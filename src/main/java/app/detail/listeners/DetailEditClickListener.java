/*
 * Click handler for the activity detail screen that, once editable data is loaded, chooses between
 * two view calls by the read-only flag in the activity settings. When the flag is set it clears
 * the error; otherwise it shows the loaded data for recording. Clicks before the data is loaded
 * are ignored. The presenter's view is read again before each call, and a missing view or missing
 * data throws UninitializedPropertyAccessException.
 */
package app.detail.listeners;

import android.view.View;

import activity.detail.presenter.ActivityDetailPresenter2;
import activity.editable.ActivityEditableData;
import velrato.android.virtuagym.presentation.screen.activity.detail.view.ActivityDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements {@link View.OnClickListener} for the activity detail screen, once the activity's data is loaded
 */
public final class DetailEditClickListener implements View.OnClickListener {

    public final ActivityDetailActivity activity;

    public DetailEditClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityDetailPresenter2 presenter = activity.getPresenter();
        // Null data means nothing is loaded yet, so the click does nothing.
        if (presenter.activityEditableData != null) {
            ActivityDetailPresenter2.ActivityDetailView detailView = presenter.view;
            if (detailView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            // The read-only flag is read from the view's activity settings, so the view must exist
            // before the flag can be checked.
            if (detailView.getActivitySettings().getReadOnly()) {
                ActivityDetailPresenter2.ActivityDetailView view1 = presenter.view;
                if (view1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                view1.clearError();
            } else {
                ActivityDetailPresenter2.ActivityDetailView view2 = presenter.view;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                // This was already found non-null above; reading it again keeps the same late-set
                // guard for the recording call.
                ActivityEditableData activityEditableData = presenter.activityEditableData;
                if (activityEditableData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityEditableData");
                    throw null;
                }
                // The presenter's own editable data instance is handed to the view.
                view2.showDataForRecording(activityEditableData);
            }
        }
    }
}
