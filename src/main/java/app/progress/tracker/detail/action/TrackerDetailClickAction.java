/*
 * A one-argument Kotlin function used as a click handler. It does nothing with the clicked view
 * beyond a non-null check and forwards the tap to the activity's presenter as a log-value button
 * click.
 */
package app.progress.tracker.detail.action;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.progress.graphdetail.view.FitnessProgressTrackerDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrackerDetailClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final FitnessProgressTrackerDetailActivity activity;

    public TrackerDetailClickAction(FitnessProgressTrackerDetailActivity fitnessProgressTrackerDetailActivity) {
        super(1);
        this.activity = fitnessProgressTrackerDetailActivity;
    }

    @Override
    public Unit invoke(View view) {
        // A null view throws here, before the presenter is ever reached.
        Intrinsics.checkNotNullParameter(view, "it");
        this.activity.getPresenter().onLogValueButtonClicked();
        return Unit.INSTANCE;
    }
}
