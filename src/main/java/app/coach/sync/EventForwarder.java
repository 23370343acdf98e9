/*
 * Fails a waiting Single subscriber with the error value it receives from the sync bus; the value
 * must be an ApiException2, or the cast throws.
 */
package app.coach.sync;

import rx.SingleSubscriber;
import rx.functions.Action1;

import app.account.data.error.ApiException2;

public final class EventForwarder<T> implements Action1 {

    @Override
    public void call(Object value) {
        ApiException2 exception = (ApiException2) value;
        subscriber.onError(exception);
    }

    public EventForwarder(SingleSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public final SingleSubscriber subscriber;
}
