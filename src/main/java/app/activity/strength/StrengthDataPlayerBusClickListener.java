/*
 * On click, posts a null event to VideoEventBus's static stop relay. It does so only after the
 * presenter's player bus has been set, so the instance field just gates a call that is made on the
 * class.
 */
package app.activity.strength;

import android.view.View;

import app.video.playback.VideoEventBus;

import velrato.android.ui.activity.presentation.widget.activity.strength.ActivityStrengthDataView;

import o1.v.c.Intrinsics;

public final class StrengthDataPlayerBusClickListener implements View.OnClickListener {
    public final ActivityStrengthDataView strengthDataView;

    public StrengthDataPlayerBusClickListener(ActivityStrengthDataView activityStrengthDataView) {
        this.strengthDataView = activityStrengthDataView;
    }

    public final void onClick(View view) {
        VideoEventBus videoEventBus = this.strengthDataView.getPresenter().playerBus;
        if (videoEventBus != null) {
            VideoEventBus.stopRelay.onNext(null);
        } else {
            // An unset bus is reported as "activityPlayerViewBus", and the click throws instead of
            // posting.
            Intrinsics.m("activityPlayerViewBus");
            throw null;
        }
    }
}
