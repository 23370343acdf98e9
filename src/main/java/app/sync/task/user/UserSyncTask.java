/*
 * Wraps LogoutTask in a Single and reports its outcome under SyncType.USER through a
 * ClearPreloadAction labelled clean user.
 */
package app.sync.task.user;

import android.content.Context;

import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import app.sync.task.SyncTask;

import rx.Single;
import rx.SingleSubscriber;

import app.common.util.CommonUtilsKt;

public class UserSyncTask extends SyncTask {

    /**
     * Must be set before call, because LogoutTask uses it to reach AuthStateManager.
     */
    public Context context;

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        final ClearPreloadAction preload = new ClearPreloadAction(subscriber, "clean user", SyncType.USER);
        LogoutTask logoutTask = new LogoutTask(this);
        // LogoutTask emits null, so this Single<Long> succeeds with a null value.
        Single<Long> cleanUser = Single.create(logoutTask);
        CommonUtilsKt.subscribeWithDefaults(cleanUser, preload);
    }
}
