/*
 * Click handler that pauses the activity player through the presenter.
 */
package app.activity.player.listeners;

import android.view.View;

import activity.player.presenter.coroutine.ActivityPlayerControlsPresenter;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayButtonClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final ActivityPlayerActivity activity;

    public PlayButtonClickHandler(ActivityPlayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ActivityPlayerControlsPresenter activityPlayerControlsPresenter = this.activity.getPlayerComponent().playerPresenter;
        if (activityPlayerControlsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
            throw null;
        }
        // The pause is recorded with the source "button" before playback stops, so it is
        // attributed to this control.
        activityPlayerControlsPresenter.trackPause("button");
        activityPlayerControlsPresenter.pausePlayback();
        return Unit.INSTANCE;
    }
}
