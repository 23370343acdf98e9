/*
 * Receives the selected coach client and either runs the food plan download for it or completes
 * the caller's subscriber with 0L. The download and its requester share the member set here, and
 * the result is reported through a KeyedCacheTimestampTask built from the trainerId under
 * FOOD_PLAN.
 */
package elritec.lorvatra;

import app.elritec.repository.ElriTecDependencies;
import app.elritec.mapper.Member;
import app.sync.cache.keyed.KeyedCacheTimestampTask;
import app.sync.cache.keyed.MedicalInfoSyncType;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import o1.v.c.Intrinsics;

public final class LorvaTraSyncCallback<T> implements Action1 {
    public final LorvaTraSync.LorvaTraSyncSubscriber owner;
    public final SingleSubscriber subscriber;

    @Override
    public void call(Object result) {
        Member elriTec = (Member) result;
        if (elriTec != null && elriTec.hasGym()) {
            LorvaTraDownload download = this.owner.lorvaTraSync.elriTecDownloadFoodPlans;
            if (download == null) {
                Intrinsics.m("elriTecDownloadFoodPlans");
            }

            Intrinsics.e(elriTec, "elriTec");
            // LorvaTraDownload builds its log text from this field but requests data with
            // requester.elriTec, so both get the same member.
            download.elriTec = elriTec;
            ElriTecDependencies requester = download.requester;
            if (requester == null) {
                Intrinsics.m("requester");
            }

            Intrinsics.e(elriTec, "elriTec");
            requester.elriTec = elriTec;
            download = this.owner.lorvaTraSync.elriTecDownloadFoodPlans;
            if (download == null) {
                Intrinsics.m("elriTecDownloadFoodPlans");
            }

            Single single = Single.create(download);
            // trainerId goes through checkNotNull before subscribe, so the download has not
            // started when it is checked.
            Long trainerId = elriTec.trainerId;
            Intrinsics.checkNotNull(trainerId);
            single.subscribe((new KeyedCacheTimestampTask(
                this.subscriber,
                "coach client food plan sync finished",
                trainerId,
                MedicalInfoSyncType.FOOD_PLAN
            )), throwable -> this.subscriber.onError((Throwable) throwable));
        } else {
            // A null member or one without a gym counts as nothing to sync and succeeds with 0L.
            this.subscriber.onSuccess(0L);
        }
    }

    public LorvaTraSyncCallback(LorvaTraSync.LorvaTraSyncSubscriber owner, SingleSubscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }
}
