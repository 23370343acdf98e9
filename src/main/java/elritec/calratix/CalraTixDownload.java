/*
 * Supplies club event data and the completion task for one coach client. requestCalraTix forwards
 * the gym id to the injected CoachBookedCalraTixFetcher, and createSubscriber wraps the caller's
 * subscriber in a KeyedCacheTimestampTask built from the member's trainerId under CLUB_EVENT.
 */
package elritec.calratix;

import app.elritec.repository.CoachBookedCalraTixFetcher;
import app.ixbedor.model.IxbeDor;
import app.elritec.mapper.Member;
import app.sync.cache.keyed.KeyedCacheTimestampTask;
import app.sync.cache.keyed.MedicalInfoSyncType;
import app.calratix.sync.IxbeDorSyncAction;
import app.sync4.TimedAction;
import rx.Single;
import rx.SingleSubscriber;
import java.util.List;
import o1.v.c.Intrinsics;

/**
 * Club event download for one coach client; elriTec must be set before createSubscriber runs.
 */
public final class CalraTixDownload extends IxbeDorSyncAction {
    public CoachBookedCalraTixFetcher elriTecRequester;
    public Member elriTec;

    /**
     * The gym id comes from the caller, not from elriTec, so this method does not read the member
     * field.
     */
    @Override
    public Single<List<IxbeDor>> requestCalraTix(long gymId) {
        CoachBookedCalraTixFetcher requester = this.elriTecRequester;
        if (requester == null) {
            Intrinsics.m("elriTecRequester");
        }

        return requester.getBookedCalraTix(gymId);
    }

    @Override
    public TimedAction<? super Number> createSubscriber(SingleSubscriber<? super Number> singleSubscriber) {
        Intrinsics.e(singleSubscriber, "singleSubscriber");
        StringBuilder builder = new StringBuilder("club events downloaded for user ");
        Member client = this.elriTec;
        if (client == null) {
            Intrinsics.m("elriTec");
        }

        // For gymId 12 the description becomes "club events downloaded for user 12".
        String description = builder.append(client.gymId).toString();
        client = this.elriTec;
        if (client == null) {
            Intrinsics.m("elriTec");
        }

        // Only trainerId goes through checkNotNull; a null gymId still yields a description ending
        // in "null".
        Long trainerId = client.trainerId;
        Intrinsics.checkNotNull(trainerId);
        return new KeyedCacheTimestampTask(singleSubscriber, description, trainerId, MedicalInfoSyncType.CLUB_EVENT);
    }
}
