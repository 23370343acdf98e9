package app.feed.load;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

/** Lets a Kotlin function be used as an Rx map function. */
public final class MapFunctionAdapter<T, R> implements Func1<T, R> {
    public final Function1<T, R> function;

    public MapFunctionAdapter(Function1<T, R> function) {
        this.function = function;
    }

    @Override
    public R call(T value) {
        return function.invoke(value);
    }
}
