package app.activity.origin;

import java.util.ArrayList;
import java.util.List;

import activity.plan.Activity2;
import d3.Observable;
import d3.Subscriber;

import rx.schedulers.Schedulers;

/**
 * Combines the per-activity observables into one list emission.
 */
public class MergedObservableSource implements Observable.OnSubscribe<List<Activity2>> {

    public List<Observable<Activity2>> sources;

    public MergedObservableSource(List<Observable<Activity2>> sources) {
        this.sources = sources;
    }


    @Override
    public void call(Subscriber<? super List<Activity2>> subscriber) {

        // Zipping an empty source list would emit nothing, so an empty list is emitted directly
        // instead.
        if (!sources.isEmpty()) {
            NonNullListCollector collectFn = new NonNullListCollector(this);

            // Every source is subscribed, and the result is delivered on the io scheduler.
            Observable.m(sources, collectFn)
                    .k(Schedulers.io())
                    .e(Schedulers.io())
                    .i(subscriber);

        } else {
            List<Activity2> emptyList = new ArrayList<>();
            subscriber.b(emptyList);
        }
    }
}
