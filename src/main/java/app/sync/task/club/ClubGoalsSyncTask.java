/*
 * Clears stored club goals and reports the outcome through a ClearPreloadAction labelled clean
 * club goals, under SyncType.CLUB_GOALS. clubGoalsMapper must be set first; when it is null the
 * task throws before any deletion starts.
 */
package app.sync.task.club;

import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import app.core.view.ViewUtils;
import app.common.util.CommonUtilsKt;
import app.db.clubgoal.SyncStateHolder;
import app.club.goal.db.ClearClubGoals;
import app.sync.task.SyncTask;

import rx.SingleSubscriber;

import kotlin.jvm.internal.Intrinsics;

public final class ClubGoalsSyncTask extends SyncTask {
    public SyncStateHolder clubGoalsMapper;

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        final ClearPreloadAction preload = new ClearPreloadAction(subscriber, "clean club goals", SyncType.CLUB_GOALS);
        if (this.clubGoalsMapper == null) {
            // Throws Kotlin's UninitializedPropertyAccessException naming dataMapper, so the
            // following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
            throw null;
        }

        // ClearPreloadAction receives the result of the ClearClubGoals single and passes it on to
        // the sync subscriber.
        CommonUtilsKt.subscribeWithDefaults(new ClearClubGoals()
                .asSingle(), preload);
    }
}
