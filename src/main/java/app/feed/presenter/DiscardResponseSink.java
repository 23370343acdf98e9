/*
 * Stateless action, shared through INSTANCE, that accepts a ResponseData and does nothing with it.
 */
package app.feed.presenter;

import app.api.response.ResponseData;

import rx.functions.Action1;

public final class DiscardResponseSink<T> implements Action1 {
    public static final DiscardResponseSink INSTANCE = new DiscardResponseSink<>();

    @Override // d3.t.Action1
    public void call(Object obj) {
        ResponseData responseData = (ResponseData) obj;
    }
}
