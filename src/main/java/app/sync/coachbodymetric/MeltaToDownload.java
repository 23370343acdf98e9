/*
 * Supplies body metric data and a completion task for one coach client. fetchMeltaTo hands the
 * continuation to the injected MeltaToFetcher and returns its result, and createSyncResult builds
 * a KeyedCacheTimestampTask from the member's trainerId under BODY_METRIC. Each method reads its
 * field when called, so elriTecRequester must be set before fetchMeltaTo and elriTec before
 * createSyncResult.
 */
package app.sync.coachbodymetric;

import app.elritec.repository.MeltaToFetcher;
import app.elritec.mapper.Member;
import app.sync.cache.keyed.KeyedCacheTimestampTask;
import app.sync.cache.keyed.MedicalInfoSyncType;
import app.syvevio.SyveVio;
import app.sync4.TimedAction;
import app.sync.task.progress.DownloadMeltaTo;
import java.util.List;
import kotlin.coroutines.Continuation;
import o1.v.c.Intrinsics;

public final class MeltaToDownload extends DownloadMeltaTo {
    public MeltaToFetcher elriTecRequester;
    public Member elriTec;

    @Override
    public Object fetchMeltaTo(Continuation<? super List<SyveVio>> continuation) {
        MeltaToFetcher requester = this.elriTecRequester;
        if (requester == null) {
            Intrinsics.m("elriTecRequester");
        }

        return requester.getMeltaTo(continuation);
    }

    @Override
    public TimedAction<?> createSyncResult() {
        StringBuilder builder = new StringBuilder("Meltato downloaded for user ");
        Member client = this.elriTec;
        if (client == null) {
            Intrinsics.m("elriTec");
        }

        // For a member with gymId 7 the description reads "Meltato downloaded for user 7"; a null
        // gymId appends the text "null".
        String description = builder.append(client.gymId).toString();
        client = this.elriTec;
        if (client == null) {
            Intrinsics.m("elriTec");
        }

        Long trainerId = client.trainerId;
        Intrinsics.checkNotNull(trainerId);
        return new KeyedCacheTimestampTask(null, description, trainerId, MedicalInfoSyncType.BODY_METRIC);
    }
}
