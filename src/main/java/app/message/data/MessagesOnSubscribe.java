/*
 * Bridges a coroutine lookup into an RxJava Observable. On subscribe, it blocks the subscribing
 * thread until GetByRemoteIdCoroutine has filled a shared reference. It then emits that value and
 * completes.
 */
package app.message.data;

import o1.a.a.a.v0.m.j1.CoroutineHelpers;
import rx.Observable;
import rx.Subscriber;

import kotlin.jvm.internal.Ref;

import app.feed.video.SocialPostPreview;

public final class MessagesOnSubscribe<T> implements Observable.OnSubscribe<SocialPostPreview> {
    public final MessageRepository repository;
    public final int sourceId;

    public MessagesOnSubscribe(MessageRepository repository, int sourceId) {
        this.repository = repository;
        this.sourceId = sourceId;
    }

    @Override
    public void call(Subscriber<? super SocialPostPreview> subscriber) {
        // Ref.ObjectRef lets the coroutine write a result that this method reads after runBlocking
        // returns. The result stays null unless the coroutine sets it.
        Ref.ObjectRef<SocialPostPreview> result = new Ref.ObjectRef<>();
        result.element = null;
        // Runs the fetch coroutine blocking and stores its outcome in result
        CoroutineHelpers.runBlocking(null, (scope, continuation) -> new GetByRemoteIdCoroutine(this, result).invokeSuspend((kotlin.coroutines.Continuation) continuation), 1, null);
        // Emits exactly one item, possibly null, then calls onCompleted.
        subscriber.onNext(result.element);
        subscriber.onCompleted();
    }
}
