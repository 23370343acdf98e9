/*
 * Handles a click on the strength data view by having the presenter's navigator open the
 * instructions for the current activity's definition.
 */
package app.activity.strength;

import android.view.View;

import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataPresenter;
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataView;

import o1.v.c.Intrinsics;

public final class StrengthDataInfoClickListener implements View.OnClickListener {
    public final ActivityStrengthDataView strengthDataView;

    public StrengthDataInfoClickListener(ActivityStrengthDataView activityStrengthDataView) {
        this.strengthDataView = activityStrengthDataView;
    }

    /**
     * Opens the shown activity's instructions; before an activity is shown it reports
     * "activityInfo" (a lateinit read).
     */
    public final void onClick(View view) {
        ActivityStrengthDataPresenter presenter = this.strengthDataView.getPresenter();
        if (presenter.activityInfo == null) {
            // Either Intrinsics.m or the throw null ends this branch, so the navigator is reached
            // only when activityInfo is set.
            Intrinsics.m("activityInfo");
            throw null;
        }
        presenter.navigator.openActivityInstructions(presenter.activityInfo.definition);
    }
}
