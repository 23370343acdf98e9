/*
 * Final step of the club goals sync. It takes the mapped goal list from ClubGoalsSyncSubscriber
 * and returns the Single from ClubGoalSaver, which the flatMap then subscribes to.
 */
package app.club.sync;

import java.util.List;

import rx.functions.Func1;

import app.club.goal.db.ClubGoalSaver;
import app.db.clubgoal.SyncStateHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ClubGoalsMapFunc<T, R> implements Func1  {

    public final ClubGoalsSyncSubscriber syncTask;

    public ClubGoalsMapFunc(ClubGoalsSyncSubscriber syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public Object call(Object clubGoals) {
        List it = (List) clubGoals;
        // Throws an uninitialized-property exception when the owning subscriber has no
        // clubGoalDataMapper injected.
        SyncStateHolder clubGoalDataMapper = syncTask.clubGoalDataMapper;
        if (clubGoalDataMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubGoalDataMapper");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return new ClubGoalSaver(it).asSingle();
    }
}
