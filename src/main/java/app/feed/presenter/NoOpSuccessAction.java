/*
 * Stateless action, shared through INSTANCE, that accepts a ResponseData and discards it, so a
 * subscription has nothing to do on success.
 */
package app.feed.presenter;

import app.api.response.ResponseData;

import rx.functions.Action1;

public final class NoOpSuccessAction<T> implements Action1 {
    public static final NoOpSuccessAction INSTANCE = new NoOpSuccessAction<>();

    @Override // d3.t.Action1
    public void call(Object obj) {
        ResponseData responseData = (ResponseData) obj;
    }
}
