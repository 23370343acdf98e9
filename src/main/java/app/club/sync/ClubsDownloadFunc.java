/*
 * First flatMap stage of the non-global club sync. After downloadClubs emits, it returns the
 * repository's Single of all locally stored clubs.
 */
package app.club.sync;

import rx.functions.Func1;

import app.database.club.ClubQuery;

import kotlin.jvm.internal.Intrinsics;

public final class ClubsDownloadFunc<T, R> implements Func1 {

    public final ClubSyncTask syncTask;

    public ClubsDownloadFunc(ClubSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public Object call(Object l) {
        // The emitted value must be a Long for this cast; apart from that it is ignored.
        Long it = (Long) l;

        ClubQuery clubRepository = this.syncTask.clubRepository;
        if (clubRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubRepository");
            throw null;
        }
        return clubRepository.getAllClubs();
    }
}
