/*
 * Builds the habits sync as a Single over a HabitsSyncOnSubscribe tied to this task. Nothing runs
 * until the Single is subscribed, and each subscription runs the sync again.
 */
package app.sync.habit;

import rx.Single;

import app.sync.permission.SyncPermissionInteractor;
import app.sync.task2.SyncTask;

import o1.v.c.Intrinsics;

public final class HabitsSyncTask extends SyncTask {
    public SyncPermissionInteractor habitsSyncer;

    public Single<Number> syncHabits() {
        HabitsSyncOnSubscribe onSubscribe = new HabitsSyncOnSubscribe<>(this);
        Single create = Single.create(onSubscribe);
        Intrinsics.d(create, "Single.create {\n\n       ….onSuccess(0L)\n\n        }");
        return create;
    }
}
