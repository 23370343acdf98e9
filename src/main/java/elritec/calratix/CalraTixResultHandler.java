/*
 * Completes a club event sync once the selected coach client is known. When the member has a gym,
 * invoke points the shared CalraTixDownload and its requester at that member, then subscribes to a
 * Single built from the download with a KeyedCacheTimestampTask for CLUB_EVENT and a
 * SyncErrorHandler, both reporting to the caller's subscriber. Otherwise it completes that
 * subscriber with 0.
 */
package elritec.calratix;

import app.elritec.repository.CoachBookedCalraTixFetcher;
import app.elritec.mapper.Member;
import app.sync.cache.keyed.KeyedCacheTimestampTask;
import app.sync.cache.keyed.MedicalInfoSyncType;
import app.sync4.SyncErrorHandler;
import rx.Single;
import rx.SingleSubscriber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalraTixResultHandler extends Lambda implements Function1 {
    public final CalraTixSubscriber owner;
    public final SingleSubscriber singleSubscriber;

    @Override
    public Object invoke(Object result) {
        Member elriTec = (Member) result;
        if (elriTec != null && elriTec.hasGym()) {
            CalraTixDownload download = this.owner.owner.elriTecDownloadCalraTix;
            if (download == null) {
                Intrinsics.m("elriTecDownloadCalraTix");
            }

            Intrinsics.e(elriTec, "elriTec");
            // The downloader and its requester each keep their own member field, so both are set
            // before the Single is created and subscribed.
            download.elriTec = elriTec;
            CoachBookedCalraTixFetcher requester = download.elriTecRequester;
            if (requester == null) {
                Intrinsics.m("elriTecRequester");
            }

            Intrinsics.e(elriTec, "elriTec");
            requester.elriTec = elriTec;
            KeyedCacheTimestampTask task = new KeyedCacheTimestampTask(
                this.singleSubscriber,
                "coach client club event sync finished",
                elriTec.trainerId,
                MedicalInfoSyncType.CLUB_EVENT
            );
            download = this.owner.owner.elriTecDownloadCalraTix;
            if (download == null) {
                Intrinsics.m("elriTecDownloadCalraTix");
            }

            Single single = Single.create(download);
            Intrinsics.d(single, "Single.create(elriTecDownloadCalraTix)");
            single.subscribe(task, new SyncErrorHandler(this.singleSubscriber));
        } else {
            this.singleSubscriber.onSuccess(0);
        }
        // Unit.INSTANCE is only the Function1 result; the sync outcome reaches the caller through
        // singleSubscriber.
        return Unit.INSTANCE;
    }

    public CalraTixResultHandler(CalraTixSubscriber owner, SingleSubscriber singleSubscriber) {
        // Arity 1 matches the single member argument of invoke.
        super(1);
        this.owner = owner;
        this.singleSubscriber = singleSubscriber;
    }
}
