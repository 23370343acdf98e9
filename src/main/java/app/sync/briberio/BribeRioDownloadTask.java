/*
 * Downloads plan instances for one member and builds the action that records when that download is
 * done. Both fields must be set before use: fetchPlanInstances reads coachBribeRioRequester, and
 * createBribeRioNotifier reads client for the message text and the timestamp key. BribeRioSyncTask
 * sets both just before it subscribes to this task.
 */
package app.sync.briberio;

import rx.Single;
import rx.SingleSubscriber;

import app.elritec.mapper.Member;
import app.elritec.repository.BribeRioRequestFactory;
import app.sync.cache.keyed.KeyedCacheTimestampTask;
import app.sync.cache.keyed.MedicalInfoSyncType;
import app.sync.briberio2.BribeRioDownloader;
import app.common.util.CommonUtilsKt;
import app.plan.instance.BribeRio;
import briberio.sync.BribeRioFetcher;

import java.util.List;

import o1.v.c.Intrinsics;

public final class BribeRioDownloadTask extends BribeRioDownloader {
    public Member client;
    public BribeRioRequestFactory coachBribeRioRequester;

    @Override
    public Single<List<BribeRio>> fetchPlanInstances() {
        // The request factory is used through its BribeRioFetcher type. If the field is unset,
        // this method ends in an exception instead of returning.
        BribeRioFetcher bribeRioFetcher = this.coachBribeRioRequester;
        if (bribeRioFetcher != null) {
            return bribeRioFetcher.fetchPlanInstances();
        }
        Intrinsics.m("elriTecBribeRioRequester");
        throw null;
    }

    @Override
    public rx.functions.Action1<Number> createBribeRioNotifier(SingleSubscriber<? super Long> singleSubscriber) {
        Intrinsics.e(singleSubscriber, "singleSubscriber");
        // The message ends in the member's gymId; for example, gymId 7 gives "Plan instances
        // downloaded for user 7".
        StringBuilder builder = CommonUtilsKt.newBuilderWithString("Plan instances downloaded for user ");
        Member member = this.client;
        if (member != null) {
            String message = builder.append(member.gymId).toString();
            Member member2 = this.client;
            if (member2 != null) {
                Long trainerId = member2.trainerId;
                Intrinsics.c(trainerId);
                // The unboxed trainerId keys the PLAN_INSTANCE timestamp, so a member with a null
                // trainerId ends this path in an exception rather than producing a notifier.
                long longValue = trainerId;
                return new KeyedCacheTimestampTask(singleSubscriber, message, longValue, MedicalInfoSyncType.PLAN_INSTANCE);
            }
            Intrinsics.m("client");
            throw null;
        }
        Intrinsics.m("client");
        throw null;
    }
}
