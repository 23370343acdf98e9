/*
 * Clears the subscribed club content through ClubClearer and reports the result through a
 * ClearPreloadAction for the subscribed club plan definition sync type.
 */
package cleanup.task;

import rx.SingleSubscriber;

import app.common.util.CommonUtilsKt;
import app.db.club.ClubTable;
import app.db.club.clear.ClubClearer;
import app.sync.task.SyncTask;
import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;

import kotlin.jvm.internal.Intrinsics;

public final class ClubSubscribedContentCleanTask extends SyncTask {

    @Override
    public void call(SingleSubscriber<? super Long> singleSubscriber) {
        Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");

        // Unlike the other clean tasks, this action also takes Boolean.TRUE as an extra argument.
        ClearPreloadAction preloadAction = new ClearPreloadAction(singleSubscriber, "clean subscribed content", SyncType.PLAN_DEFINITION_SUBSCRIBED_CLUB, Boolean.TRUE);
        ClubTable dataMapper2 = clubSubscribedContentDataMapper;
        // clubSubscribedContentDataMapper must be set; otherwise
        // UninitializedPropertyAccessException is thrown and no clearing starts.
        if (dataMapper2 != null) {
            ClubClearer clearer = new ClubClearer();
            // The clear runs as a Single whose result goes to the preload action and from there to
            // the subscriber.
            CommonUtilsKt.subscribeWithDefaults(clearer.asSingle(), preloadAction);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("clubSubscribedContentDataMapper");
            throw null;
        }
    }

    public ClubTable clubSubscribedContentDataMapper;

}
