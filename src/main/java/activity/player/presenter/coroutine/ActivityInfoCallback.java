/*
 * Applies freshly loaded activity info to the playlist item that is playing and may start
 * playback. The presenter passed in supplies the playlist and the player, and both must be
 * initialized before the first call or it throws UninitializedPropertyAccessException. The call
 * copies only the data field, so the current item keeps its own activity and definition.
 */
package activity.player.presenter.coroutine;

import activity.calories.ActivityInfo2;
import app.activity.playlist.Playlist;
import app.activityplayer.PlaylistPlayer;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class ActivityInfoCallback<T> implements Action1<ActivityInfo2> {
    public final ActivityPlayerControlsPresenter presenter;

    public ActivityInfoCallback(ActivityPlayerControlsPresenter activityPlayerControlsPresenter) {
        this.presenter = activityPlayerControlsPresenter;
    }

    @Override
    public void call(ActivityInfo2 activityInfo) {
        ActivityPlayerControlsPresenter activityPlayerControlsPresenter = this.presenter;
        Intrinsics.checkNotNullExpressionValue(activityInfo, "activityInfo");
        Playlist playlist = activityPlayerControlsPresenter.playlist;
        if (playlist == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playlist");
            throw null;
        }
        // The data goes onto whatever item is current when this runs, so it assumes the received
        // info belongs to that item.
        playlist.currentItem().activityInfo.data = activityInfo.data;
        PlaylistPlayer activityPlayerController = activityPlayerControlsPresenter.activityPlayerController;
        if (activityPlayerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityPlayerController");
            throw null;
        }
        // Playback starts only if the player is idle and the received definition asks for
        // auto-play, so play() is never called twice on a running player.
        if (!activityPlayerController.playing && activityInfo.definition.shouldAutoPlay()) {
            PlaylistPlayer controller = activityPlayerControlsPresenter.activityPlayerController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityPlayerController");
                throw null;
            }
            controller.play();
        }
    }
}
