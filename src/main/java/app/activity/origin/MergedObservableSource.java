/*
 * Combines a list of single-activity Singles into one Single that emits a list. Non-empty sources
 * are zipped and collected by NonNullListCollector, which drops null results. An empty source list
 * succeeds at once with an empty list and subscribes to nothing.
 */
package app.activity.origin;

import java.util.ArrayList;
import java.util.List;

import activity.plan.Activity;
import rx.Single;
import rx.SingleSubscriber;

import rx.schedulers.Schedulers;

public class MergedObservableSource implements Single.OnSubscribe<List<Activity>> {

    public List<Single<Activity>> sources;

    public MergedObservableSource(List<Single<Activity>> sources) {
        this.sources = sources;
    }


    @Override
    public void call(SingleSubscriber<? super List<Activity>> subscriber) {

        if (!sources.isEmpty()) {
            NonNullListCollector collectFn = new NonNullListCollector(this);

            // Both subscription and zip delivery run on the io scheduler, so the subscriber
            // receives the list off the caller's thread.
            Single.zip(sources, collectFn)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(subscriber);

        } else {
            List<Activity> emptyList = new ArrayList<>();
            subscriber.onSuccess(emptyList);
        }
    }
}
