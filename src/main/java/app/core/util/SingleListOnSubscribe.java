/*
 * Emits how many singles a list holds once all of them succeed. It does this by zipping them with
 * ListSizeFunc, with both subscribing and observing on the IO scheduler.
 */
package app.core.util;

import rx.Single;
import rx.SingleSubscriber;

import java.util.List;

import o1.v.c.Intrinsics;

import rx.schedulers.Schedulers;

public final class SingleListOnSubscribe<T extends Number, S extends Single<T>> implements Single.OnSubscribe {
    public final List<S> items;

    public SingleListOnSubscribe(List<? extends S> singles) {
        Intrinsics.e(singles, "singles");
        this.items = (List<S>) (List) singles;
    }

    @Override
    public void call(Object obj) {
        SingleSubscriber singleSubscriber = (SingleSubscriber) obj;
        Intrinsics.e(singleSubscriber, "singleSubscriber");
        // An empty list succeeds at once with 0 and subscribes to nothing.
        if (this.items.isEmpty()) {
            singleSubscriber.onSuccess(0);
            return;
        }
        ListSizeFunc listSizeFunc = new ListSizeFunc(this);
        // If any single fails, the zip fails and the subscriber receives that error instead of a
        // count.
        Single zipped = Single.zip(this.items, listSizeFunc);
        Single subscribed = zipped.subscribeOn(Schedulers.io());
        subscribed.observeOn(Schedulers.io()).subscribe(singleSubscriber);
    }
}
