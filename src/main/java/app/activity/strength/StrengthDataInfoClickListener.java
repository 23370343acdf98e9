package app.activity.strength;

import android.view.View;

import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataView;

import o1.v.c.Intrinsics;

public final class StrengthDataInfoClickListener implements View.OnClickListener {
    public final ActivityStrengthDataView strengthDataView;

    public StrengthDataInfoClickListener(ActivityStrengthDataView activityStrengthDataView) {
        this.strengthDataView = activityStrengthDataView;
    }

    /**
     * Every path of this handler throws: with a presenter it reports "activityInfo", otherwise it
     * throws null.
     */
    public final void onClick(View view) {
        if (this.strengthDataView.getPresenter() != null) {
            Intrinsics.m("activityInfo");
            throw null;
        }
        throw null;
    }
}
