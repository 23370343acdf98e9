/*
 * Reacts to a change from one playlist item to the next, received as a (previous, next) pair. It
 * finds where the next item's activity sits in the presenter's activityInfos. It then asks the
 * presenter, on the configured schedulers, whether the previous item should be marked done, and
 * passes that answer, both items and the index to PreviousNextUpdater. The subscription is stored
 * in the presenter's subscriptions so it can be released with the others.
 */
package activity.player.presenter.coroutine;

import activity.calories.ActivityInfo2;
import activity.plan.Activity;
import android.util.Pair;
import app.activity.playlist.PlaylistItem;
import app.core.view.ViewUtils;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;
import rx.functions.Action1;

public final class PairCallback<T> implements Action1<Pair<PlaylistItem, PlaylistItem>> {
    public final ActivityPlayerControlsPresenter presenter;

    public PairCallback(ActivityPlayerControlsPresenter activityPlayerControlsPresenter) {
        this.presenter = activityPlayerControlsPresenter;
    }

    @Override
    public void call(Pair<PlaylistItem, PlaylistItem> pair) {
        Subscription subscription;
        PlaylistItem playlistItem = pair.first;
        PlaylistItem playlistItem2 = pair.second;
        List<ActivityInfo2> activityInfos = this.presenter.activityInfos;
        // Linear search by activity localId; for localIds [5, 9, 12] and a next item with localId
        // 9 the loop breaks at i = 1.
        Iterator<ActivityInfo2> it = activityInfos.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                // No match leaves the index at -1, and that -1 is passed on unchanged to the view.
                i = -1;
                break;
            }
            Activity activity = it.next().activity;
            // Every info in the list must carry an activity, otherwise checkNotNull throws.
            Intrinsics.checkNotNull(activity);
            Long localId = activity.localId;
            Activity activity2 = playlistItem2.activityInfo.activity;
            Intrinsics.checkNotNull(activity2);
            if (Intrinsics.areEqual(localId, activity2.localId)) {
                break;
            }
            i++;
        }
        ActivityPlayerControlsPresenter activityPlayerControlsPresenter = this.presenter;
        Intrinsics.checkNotNullExpressionValue(playlistItem, "previousItem");
        subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(activityPlayerControlsPresenter.shouldMarkPreviousDone(playlistItem)), new PreviousNextUpdater(this, playlistItem, playlistItem2, i));
        this.presenter.subscriptions.add(subscription);
    }
}
