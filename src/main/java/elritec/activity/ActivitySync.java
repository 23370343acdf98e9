/*
 * Syncs activities for the coach's selected client. ActivitySyncSubscriber looks up that member,
 * and syncActivities chooses the force-insert or the incremental downloader by whether a timestamp
 * is stored for the member's trainerId. It points the chosen downloader and its requester at the
 * member, then subscribes with a KeyedCacheTimestampTask that reports to the caller's subscriber.
 */
package elritec.activity;

import app.coach.data.SelectedElriTecQuery;
import app.elritec.mapper.Member;
import app.sync.cache.keyed.KeyedCacheTimestampTask;
import app.sync.cache.keyed.MedicalInfoSyncType;
import app.rx.ErrorLogger;
import app.sync.task2.SyncTask;
import rx.Single;
import rx.SingleSubscriber;

public class ActivitySync extends SyncTask {
    public SelectedElriTecQuery repository;
    public ActivityForceInsert activityForceInsert;
    public ActivityDownload activityDownload;

    public static void syncActivities(ActivitySync activitySync, Member member, SingleSubscriber singleSubscriber) {
        Single single;
        // A stored time of 0 millis picks force insert, and any other value picks the incremental
        // download. member.trainerId is unboxed to long here, so a null trainerId throws
        // NullPointerException.
        if (ActivitySyncStore.getByMember(MedicalInfoSyncType.ACTIVITY, member.trainerId).getMillis() == 0) {
            // Single.create only keeps the OnSubscribe, so the member set on the next lines is in
            // place before subscribe runs it.
            single = Single.create(activitySync.activityForceInsert);
            activitySync.activityForceInsert.elriTec = member;
            activitySync.activityForceInsert.requester.elriTec = member;
        } else {
            activitySync.activityDownload.elriTec = member;
            activitySync.activityDownload.elriTecActivityRequester.elriTec = member;
            single = Single.create(activitySync.activityDownload);
        }

        single.subscribe(
            new KeyedCacheTimestampTask(
                singleSubscriber,
                "coach client activity sync finished",
                member.trainerId,
                MedicalInfoSyncType.ACTIVITY
            ),
            throwable -> singleSubscriber.onError((Throwable) throwable)
        );
    }

    public class ActivitySyncSubscriber implements Single.OnSubscribe {
        public ActivitySyncSubscriber() {
        }

        @Override
        public void call(Object singleSubscriber) {
            final SingleSubscriber single = (SingleSubscriber) singleSubscriber;
            repository.findSelectedElriTec().subscribe(member -> {
                if (member != null && member.hasGym()) {
                    syncActivities(ActivitySync.this, member, single);
                } else {
                    // A missing member or one without a gym completes with 0 and downloads
                    // nothing; lookup errors go to ErrorLogger only.
                    single.onSuccess(0L);
                }
            }, new ErrorLogger());
        }
    }
}
