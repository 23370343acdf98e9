/*
 * Click handler that skips the current playlist item while the player is running. It reports the
 * skip to analytics, stops the player, and then sets the view's progress according to the kind of
 * item that is current. When the player is not playing, the click does nothing.
 */
package app.activity.player.listeners;

import android.view.View;

import activity.player.presenter.coroutine.ActivityPlayerControlsPresenter;
import app.activity.playlist.Playlist;
import app.activity.playlist.TransitionItem;
import app.activityplayer.PlaylistPlayer;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SkipButtonClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final ActivityPlayerActivity activity;

    public SkipButtonClickHandler(ActivityPlayerActivity activity) {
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
        PlaylistPlayer activityPlayerController = activityPlayerControlsPresenter.activityPlayerController;
        if (activityPlayerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityPlayerController");
            throw null;
        }
        // The playing flag is read before stop(), since stopping would clear the condition that
        // allows the skip.
        if (activityPlayerController.playing) {
            AnalyticsTracker analyticsInteractor = activityPlayerControlsPresenter.analyticsInteractor;
            if (analyticsInteractor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
                throw null;
            }
            analyticsInteractor.trackAction(AnalyticsEvent.ACTION_PLAYER_SKIP);
            // The controller is read again from the presenter after the analytics call.
            PlaylistPlayer controller = activityPlayerControlsPresenter.activityPlayerController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityPlayerController");
                throw null;
            }
            controller.stop();
            Playlist playlist = activityPlayerControlsPresenter.playlist;
            if (playlist == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playlist");
                throw null;
            }
            // A current TransitionItem sets the progress to 0.0 with 8, and any other item sets it
            // to 100.0 with 7.
            if (playlist.currentItem() instanceof TransitionItem) {
                ActivityPlayerControlsPresenter.PlayerView2 playerView = activityPlayerControlsPresenter.view;
                if (playerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                playerView.setProgressValue(0.0f, 8);
            } else {
                ActivityPlayerControlsPresenter.PlayerView2 playerView = activityPlayerControlsPresenter.view;
                if (playerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                playerView.setProgressValue(100.0f, 7);
            }
        }
        return Unit.INSTANCE;
    }
}
