/*
 * Ignores the deletion result and has the task's cleaner remove data linked to the same clubs,
 * returning whatever cleanClubLinkedData produces.
 */
package sync.task.user;

import rx.functions.Func1;

public final class DeleteClubLinkedMapper<T, R> implements Func1 {
    public final UserSyncTask.SyncUser.UserMerger.PrimaryClubUpdater.DeleteClubs deleteClubs;

    @Override
    public Object call(Object o) {
        return deleteClubs.getSyncTask().getCleaner().cleanClubLinkedData(deleteClubs.clubs);
    }

    public DeleteClubLinkedMapper(UserSyncTask.SyncUser.UserMerger.PrimaryClubUpdater.DeleteClubs deleteClubs) {
        this.deleteClubs = deleteClubs;
    }
}
