package app.common.rx;

import rx.subjects.PublishSubject;

/** Publishes an event on one of the app's shared event streams (the club finder's PrideRelBus). */
public final class RxBusUtils {

    private RxBusUtils() {
    }

    public static <T> void publish(PublishSubject<T> stream, T event) {
        stream.onNext(event);
    }
}
