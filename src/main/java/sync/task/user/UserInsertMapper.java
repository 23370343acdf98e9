package sync.task.user;

import rx.functions.Func1;

import app.measure.quantity.UserProfile;

/**
 * Ignores its input and returns insertUser's Single for the captured user, so a flatMap inserts
 * that user only after the preceding club cleanup succeeds.
 */
public final class UserInsertMapper<T, R> implements Func1 {
    public final UserSyncTask.SyncUser.UserMerger userMerger;
    public final UserProfile user;

    @Override
    public Object call(Object o) {
        return userMerger.insertUser(user);
    }

    public UserInsertMapper(UserSyncTask.SyncUser.UserMerger userMerger, UserProfile user) {
        this.userMerger = userMerger;
        this.user = user;
    }
}
