package app.core.common.base;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.FuncN;

/**
 * Subscribes to all the given Singles and emits their results as one list (empty for none), or the
 * first error.
 */
public class SinglesOnSubscribe<T> implements Single.OnSubscribe<List<T>> {
    public final List<Single<T>> singles;

    public SinglesOnSubscribe(List<Single<T>> singles) {
        this.singles = singles;
    }

    @Override
    public void call(SingleSubscriber<? super List<T>> subscriber) {
        if (singles.isEmpty()) {
            subscriber.onSuccess(new ArrayList<T>());
            return;
        }
        Single.zip(singles, new FuncN<List<T>>() {
            @Override
            public List<T> call(Object... results) {
                List<T> list = new ArrayList<>();
                for (Object result : results) {
                    list.add((T) result);
                }
                return list;
            }
        }).subscribe(subscriber);
    }
}
