/*
 * Second stage of the non-global club sync. Given the locally stored club list, it skips entity
 * downloads when the list is empty and otherwise runs the SyncTasksBuilder injected into the
 * owning ClubSyncTask.
 */
package app.club.sync;

import rx.functions.Func1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClubEntitiesDownloadFunc<T, R> implements Func1 {

    public final ClubSyncTask syncTask;

    public ClubEntitiesDownloadFunc(ClubSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public Object call(Object ids) {
        List it = (List) ids;
        ClubSyncTask task = this.syncTask;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (task == null) {
            throw null;
        }
        Object single;
        // With no clubs stored there is nothing to download, so the stage completes without
        // touching downloadClubEntities.
        if (it.isEmpty()) {
            single = com.android.tools.r8.GeneratedOutlineSupport.A0(0, "Single.just(0 as Number)");
        } else {
            Long l = 0L;
            // SyncTasksBuilder receives the value 0L as its input, not a particular club id.
            rx.internal.util.ScalarSynchronousSingle obs = rx.internal.util.ScalarSynchronousSingle.create(l);
            SyncTasksBuilder downloadEntities = task.downloadClubEntities;
            if (downloadEntities == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadClubEntities");
                throw null;
            }
            single = obs.flatMap(downloadEntities);
            Intrinsics.checkNotNullExpressionValue(single, "Single.just(0L).flatMap(downloadClubEntities)");
        }
        return single;
    }
}
