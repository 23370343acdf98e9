package app.base.util.reactive.extension.observable.subscription;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Subscribes an action to a stream of events and hands back the subscription to keep.
 */
public final class SubscriptionHelper {

    private SubscriptionHelper() {
    }

    public static <T> Subscription subscribe(Observable<T> events, Action1<? super T> onEvent) {
        return events.subscribe(onEvent);
    }
}
