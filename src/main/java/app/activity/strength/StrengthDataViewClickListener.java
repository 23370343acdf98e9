/*
 * Opens PlayerNotesActivity from the strength data view. The presenter's current activity info
 * goes along as an intent extra, and the launch goes through the view's navigator rather than
 * through the context itself.
 */
package app.activity.strength;

import android.content.Intent;
import android.view.View;

import g.a.a.a.a.a.a.a.toolbar.PlayerNotesActivity;

import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataPresenter;
import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataView;

import o1.v.c.Intrinsics;

public final class StrengthDataViewClickListener implements View.OnClickListener {
    public final ActivityStrengthDataView strengthDataView;

    public StrengthDataViewClickListener(ActivityStrengthDataView activityStrengthDataView) {
        this.strengthDataView = activityStrengthDataView;
    }

    /**
     * Opens the shown activity's notes; before an activity is shown it reports "activityInfo"
     * (a lateinit read).
     */
    public final void onClick(View view) {
        ActivityStrengthDataPresenter presenter = this.strengthDataView.getPresenter();
        if (presenter.activityInfo == null) {
            Intrinsics.m("activityInfo");
            throw null;
        }
        Intent intent = new Intent(this.strengthDataView.getContext(), PlayerNotesActivity.class);
        // The notes screen must read the same "extra_activity_info" key to get this info back.
        intent.putExtra("extra_activity_info", presenter.activityInfo);
        // The context only builds the intent; startActivity is called on the navigator, so the
        // launch follows that object's rules.
        this.strengthDataView.getNavigator().startActivity(intent);
    }
}
