package app.sync3;

import app.rx.ErrorLogger;
import app.sync4.TimedAction;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.ScalarSynchronousSingle;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Runs every clean task together and reports how many ran.
 */
public class SyncAllTask implements Single.OnSubscribe {

    public List<LongSyncResult> items;

    public SyncAllTask(List<LongSyncResult> items) {
        this.items = items;
    }

    @Override
    public void call(Object o) {
        final SingleSubscriber singleSubscriber = (SingleSubscriber) o;
        // With no tasks this emits 0 directly, since zipping an empty list would emit nothing.
        Single<Integer> cleanObservable = ScalarSynchronousSingle.create(0);
        if (!items.isEmpty()) {
            // Waits for all clean tasks and emits how many of them ran
            CountFunc callable = new CountFunc(this);
            cleanObservable = Single.zip(items, callable);
        }
        TimedAction<Integer> action = new TimedAction<>(singleSubscriber, "total clean");

        // Work runs on the io scheduler, and results are delivered on the scheduler from AndroidSchedulers.mainThread();
        // errors are only logged.
        cleanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, new ErrorLogger());
    }
}
