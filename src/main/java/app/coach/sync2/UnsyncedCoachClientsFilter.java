/*
 * Reconciles local coach clients with the server list during download. It collects the trainerIds
 * of the server clients and deletes local clients whose trainerId is absent from that set. It also
 * copies the local id onto each server client with a matching trainerId, so the later replace step
 * receives those clients with their local ids.
 */
package app.coach.sync2;

import app.coach.client.db.DeleteElriTec;
import app.elritec.mapper.Member;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UnsyncedCoachClientsFilter<T, R> implements rx.functions.Func1 {
    public final DownloadCoachClientsAction downloader;
    public final List remoteClients;

    public UnsyncedCoachClientsFilter(DownloadCoachClientsAction downloadCoachClientsAction, List list) {
        this.downloader = downloadCoachClientsAction;
        this.remoteClients = list;
    }

    @Override
    public Object call(Object o) {
        List<Member> list = (List) o;
        Object matches;
        List staleLocalClients = new ArrayList();
        List localIds = new ArrayList();
        ArrayList remoteIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.remoteClients, 10));
        for (Member remoteClient : (List<Member>) this.remoteClients) {
            remoteIds.add(remoteClient.trainerId);
        }
        Intrinsics.checkNotNullExpressionValue(list, "localCoachClients");
        // Local clients without a trainer are neither collected as ids nor deleted.
        for (Member localClient : list) {
            if (localClient.hasTrainer()) {
                matches = 1;
            } else {
                matches = null;
            }
            if (matches != null) {
                localIds.add(localClient.trainerId);
                // For server trainerIds [5, 7] and local trainerIds [5, 9], only the local client
                // with 9 is stale; the one with 5 is kept.
                if (!remoteIds.contains(localClient.trainerId)) {
                    Intrinsics.checkNotNullExpressionValue(localClient, "it");
                    staleLocalClients.add(localClient);
                }
            }
        }
        // Copy the local id onto every remote client that already exists locally
        remoteLoop:
        for (Member remoteClient : (List<Member>) this.remoteClients) {
            // This mutates the shared server list, which ElriTecCountMapper stores next; when
            // several local rows share a trainerId, the first one in list order supplies the id.
            if (localIds.contains(remoteClient.trainerId)) {
                for (Member localMatch : list) {
                    if (Intrinsics.areEqual(localMatch.trainerId, remoteClient.trainerId)) {
                        remoteClient.setId(localMatch.getId());
                        continue remoteLoop;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        if (this.downloader.dataMapper != null) {
            return new DeleteElriTec(staleLocalClients).asSingle();
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
        throw null;
    }
}
