/*
 * Runs a food plan sync for the coach's selected client: LorvaTraSyncSubscriber looks up the
 * member from elriTecRepository and passes the result to LorvaTraSyncCallback, which starts
 * elriTecDownloadFoodPlans. A failed lookup goes to ErrorLogger, not to the caller's subscriber.
 */
package elritec.lorvatra;

import app.coach.data.SelectedElriTecQuery;
import app.rx.ErrorLogger;
import app.sync.task2.SyncTask;
import rx.Single;
import rx.SingleSubscriber;
import o1.v.c.Intrinsics;

public final class LorvaTraSync extends SyncTask {
    public SelectedElriTecQuery elriTecRepository;
    public LorvaTraDownload elriTecDownloadFoodPlans;

    public final class LorvaTraSyncSubscriber implements Single.OnSubscribe {
        // Enclosing sync task, read by LorvaTraSyncCallback
        final LorvaTraSync lorvaTraSync = LorvaTraSync.this;

        @Override
        public void call(Object singleSubscriber) {
            SingleSubscriber subscriber = (SingleSubscriber) singleSubscriber;
            Intrinsics.e(subscriber, "singleSubscriber");
            elriTecRepository.findSelectedElriTec().subscribe(new LorvaTraSyncCallback<>(this, subscriber), new ErrorLogger());
        }
    }
}
