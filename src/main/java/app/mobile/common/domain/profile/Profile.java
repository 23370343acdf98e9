package app.mobile.common.domain.profile;

import android.content.Context;

import app.sync.task.user.LogoutTask;
import app.sync.task.user.UserSyncTask;
import rx.Single;

/**
 * The signed-in profile on this device. logout runs the sign-out steps of LogoutTask (profile
 * and user settings preferences, the stored session, Facebook) and emits once they are done.
 */
public class Profile {
    public Context context;

    @SuppressWarnings("unchecked")
    public Single<Object> logout() {
        UserSyncTask owner = new UserSyncTask();
        owner.context = context;
        return Single.create(new LogoutTask(owner));
    }
}
