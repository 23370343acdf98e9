package app.sync.flow;

import rx.Single;
import rx.SingleSubscriber;

import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import velrato.android.virtuagym.domain.sync.worker.FitnessFromBackgroundSyncWorker;

import rx.schedulers.Schedulers;

/**
 * Flow of the from background sync. It runs the Google Fit sync task and the plan and activities
 * sync task together on the io scheduler. The end of both is reported through a [TimedAction],
 * errors are passed to a [SyncErrorHandler].
 */
public final class FromBackgroundSyncFlow<T> implements Single.OnSubscribe {

    public final FitnessFromBackgroundSyncWorker worker;

    public FromBackgroundSyncFlow(FitnessFromBackgroundSyncWorker worker) {
        this.worker = worker;
    }

    @Override
    public void call(Object o) {
        // The subscriber is shared by the completion action and the error handler.
        SingleSubscriber t = (SingleSubscriber) o;

        TimedAction action = new TimedAction(t, "google fit + plan and activities sync task finished");
        final SyncErrorHandler errorHandler = new SyncErrorHandler(t);

        // Both sources are subscribed and observed on the io scheduler; emitted values are only
        // checked to be numbers, and the completion action runs once both finish without error.
        Single.concat(worker.googleFitSyncTask.syncActivities(), worker.planAndActivitiesSyncTask.sync())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(NumberIgnoringSecondAction.INSTANCE, errorHandler, action);
    }
}
