/*
 * Sync task that resets the habit.sync long preference to 0 and then deletes all stored habits. It
 * passes the delete's Integer result to the subscriber as a Long via IntegerToLongMapper.
 */
package app.habit.goals.data;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.habit.database.DeleteAllHabits;
import app.sync.task.SyncTask;

import rx.SingleSubscriber;

public final class HabitSyncAction extends SyncTask {

    public HabitDataMapper dataMapper;

    public HabitRepository repository;

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        // Resets the stored habit sync timestamp.
        CommonUtilsKt.putLongPreference(BaseApplication.appPrefs.prefs, "habit.sync", 0L);

        new DeleteAllHabits().asSingle().map(IntegerToLongMapper.INSTANCE).subscribe(subscriber);
    }
}
