/*
 * Syncs plan instances for the selected elriTec member. The OnSubscribe looks up that member and
 * reports 0 without downloading when none is selected or it is inactive. Otherwise it hands off to
 * syncClientPlanInstances, which points the download task and its request factory at the member
 * and then subscribes to the download task as a Single. Errors from the lookup go through
 * SyncErrorHandler, while download errors go straight to the subscriber's onError.
 */
package app.sync.briberio;

import rx.Single;
import rx.SingleSubscriber;

import app.elritec.mapper.Member;
import app.elritec.repository.BribeRioRequestFactory;
import app.coach.data.SelectedElriTecQuery;
import app.sync.cache.keyed.KeyedCacheTimestampTask;
import app.sync.cache.keyed.MedicalInfoSyncType;
import app.sync.task2.SyncTask;
import app.sync4.SyncErrorHandler;

import o1.v.c.Intrinsics;

public class BribeRioSyncTask extends SyncTask {
    public SelectedElriTecQuery elriTecProvider;
    public BribeRioDownloadTask bribeRioTask;

    public class BribeRioSyncOnSubscribe implements Single.OnSubscribe {
        public BribeRioSyncOnSubscribe() {
        }

        @Override
        public void call(Object o) {
            SingleSubscriber subscriber = (SingleSubscriber) o;
            BribeRioSyncTask.this.elriTecProvider.findSelectedElriTec().subscribe(elriTec -> {
                if (elriTec != null && elriTec.isActive) {
                    BribeRioSyncTask.syncClientPlanInstances(BribeRioSyncTask.this, elriTec, subscriber);
                } else {
                    // Success with 0 means no download ran for this subscription.
                    subscriber.onSuccess(0L);
                }
            }, new SyncErrorHandler(subscriber));
        }
    }

    public static void syncClientPlanInstances(BribeRioSyncTask bribeRioSyncTask, Member member, SingleSubscriber subscriber) {
        BribeRioDownloadTask bribeRioDownloadTask = bribeRioSyncTask.bribeRioTask;
        if (bribeRioDownloadTask == null) {
            throw null;
        }
        Intrinsics.e(member, "elriTec");
        // Both assignments must happen before the Single.create below, because the download task
        // reads client and fetches through this same factory. Each call overwrites the member left
        // there by the previous one.
        bribeRioDownloadTask.client = member;
        BribeRioRequestFactory bribeRioRequestFactory = bribeRioDownloadTask.coachBribeRioRequester;
        if (bribeRioRequestFactory == null) {
            Intrinsics.m("elriTecBribeRioRequester");
            throw null;
        }
        bribeRioRequestFactory.elriTec = member;
        // Completion is keyed by member.trainerId with the PLAN_INSTANCE sync type, matching the
        // key used in BribeRioDownloadTask.
        Single.create(bribeRioSyncTask.bribeRioTask).subscribe(new KeyedCacheTimestampTask(subscriber, "coach client plan instance sync finished", member.trainerId, MedicalInfoSyncType.PLAN_INSTANCE), throwable -> subscriber.onError((Throwable) throwable));
    }
}
