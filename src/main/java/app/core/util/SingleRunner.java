package app.core.util;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

import app.rx.ErrorLogger;

public abstract class SingleRunner {
    public Subscription subscribeIo(PublishSubject relay, Action1 action) {
        return relay.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(action, new ErrorLogger());
    }

    /** The same subscription as subscribeIo, under the name the Kotlin callers use. */
    public Subscription subscribe(PublishSubject relay, Action1 action) {
        return subscribeIo(relay, action);
    }
}
