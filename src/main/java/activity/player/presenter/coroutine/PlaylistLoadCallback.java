/*
 * Takes a freshly loaded list of activity infos and turns it into the presenter's playlist. It
 * then hands that playlist to the player and shows it. If a playlist already exists, it is rebuilt
 * around the activity now playing, and the factories wrap the old playlist. Otherwise a new
 * playlist is built from the start position given at construction. The order at the end matters:
 * stop the player, swap its playlist, select the current item, then refresh the view.
 */
package activity.player.presenter.coroutine;

import activity.calories.ActivityInfo2;
import activity.plan.Activity;
import app.activity.playlist.CardioItemMapper;
import app.activity.playlist.Playlist;
import app.activity.playlist.PlaylistBuilder;
import app.activity.playlist.PlaylistItem;
import app.activity.playlist.PlaylistRepsItemFactory;
import app.activity.playlist.PlaylistTransitionFactory;
import app.activity.playlist.RepsItemFactory;
import app.activity.playlist.TimedItemFactory;
import app.activity.playlist.TransitionFactory;
import app.activity.playlist.TransitionItem;
import app.activityplayer.PlaylistPlayer;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class PlaylistLoadCallback<T> implements Action1<List<ActivityInfo2>> {
    public final ActivityPlayerControlsPresenter presenter;
    /**
     * Start index used only on a first load; a rebuild computes its own start.
     */
    public final int position;

    public PlaylistLoadCallback(ActivityPlayerControlsPresenter activityPlayerControlsPresenter, int i) {
        this.presenter = activityPlayerControlsPresenter;
        this.position = i;
    }

    @Override
    public void call(List<ActivityInfo2> list) {
        ActivityPlayerControlsPresenter presenter = this.presenter;
        Intrinsics.checkNotNullExpressionValue(list, "activityInfos");
        // Stored before building so that the view call at the end shows this same list.
        presenter.activityInfos = list;
        if (presenter.playlist != null) {
            PlaylistBuilder playlistBuilder = presenter.playlistState;
            if (playlistBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityPlaylistFactory");
                throw null;
            }
            Playlist playlist = presenter.playlist;
            // Rebuild the playlist starting at the activity that is currently playing
            Iterator<ActivityInfo2> it = list.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                Activity activity = it.next().activity;
                Intrinsics.checkNotNull(activity);
                Long localId = activity.localId;
                Activity currentActivity = playlist.currentItem().activityInfo.activity;
                Intrinsics.checkNotNull(currentActivity);
                if (Intrinsics.areEqual(localId, currentActivity.localId)) {
                    break;
                }
                i++;
            }
            // An activity that is no longer in the list gives -1, which is clamped to 0 so the
            // rebuild starts at the first activity; for localIds [3, 7, 8] with 8 current, the
            // start is 2.
            int max = Math.max(i, 0);
            boolean hasTransitions = false;
            // Transitions are kept in the rebuild only if the old playlist had at least one
            // TransitionItem; a first load always enables them.
            for (PlaylistItem playlistItem : playlist.items) {
                if (playlistItem instanceof TransitionItem) {
                    hasTransitions = true;
                    break;
                }
            }
            // The playlist-backed factories receive the old playlist.
            presenter.playlist = playlistBuilder.buildItems(list, max, hasTransitions,
                    new PlaylistBuilder.ItemFactories(new PlaylistRepsItemFactory(playlist), new CardioItemMapper(playlist), new PlaylistTransitionFactory(playlist)));
        } else {
            PlaylistBuilder playlistBuilder = presenter.playlistState;
            if (playlistBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityPlaylistFactory");
                throw null;
            }
            // A first load uses the shared stateless factories and the position given at
            // construction.
            presenter.playlist = playlistBuilder.buildItems(list, this.position, true, new PlaylistBuilder.ItemFactories(RepsItemFactory.INSTANCE, TimedItemFactory.INSTANCE, TransitionFactory.INSTANCE));
        }
        PlaylistPlayer activityPlayerController = presenter.activityPlayerController;
        if (activityPlayerController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityPlayerController");
            throw null;
        }
        Playlist newPlaylist = presenter.playlist;
        // Stopping before replacing the playlist keeps the player from continuing on an item of
        // the old playlist.
        activityPlayerController.stop();
        activityPlayerController.playlist = newPlaylist;
        // Selects the player for the new current item; it does not start playback.
        activityPlayerController.selectPlayer(newPlaylist.currentItem());
        ActivityPlayerControlsPresenter.PlayerView2 view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        List<ActivityInfo2> activityInfos = presenter.activityInfos;
        Playlist currentPlaylist = presenter.playlist;
        if (currentPlaylist == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playlist");
            throw null;
        }
        // The view receives the stored list and the new current item, so the list on screen
        // matches the index the playlist was built from.
        view.showPlaylist(activityInfos, currentPlaylist.currentItem());
    }
}
