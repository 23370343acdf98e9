/*
 * Single source that, on each subscription, runs the scanned-content insertion coroutine to
 * completion with runBlocking and hands its result to the subscriber through onSuccess.
 */
package app.scanner.activity;

import rx.Single;
import rx.SingleSubscriber;

import velrato.android.virtuagym.presentation.screen.scanner.model.QrContentJsonModel;

import o1.a.a.a.v0.m.j1.CoroutineHelpers;

public final class QrContentSubscriber<T> implements Single.OnSubscribe<T> {
    public final JsonQrContentInteractor owner;
    public final QrContentJsonModel qrContent;

    public QrContentSubscriber(JsonQrContentInteractor jsonQrContentInteractor, QrContentJsonModel qrContentJsonModel) {
        this.owner = jsonQrContentInteractor;
        this.qrContent = qrContentJsonModel;
    }

    @Override
    public final void call(SingleSubscriber<? super T> subscriber) {
        // runBlocking holds the subscribing thread until the insertion finishes, so the thread
        // chosen for subscription is the one that waits.
        subscriber.onSuccess((T) CoroutineHelpers.<Object>runBlocking(null, (scope, continuation) -> new InsertScannedContentLambda(this).invoke((kotlin.coroutines.Continuation) continuation), 1, null));
    }
}
