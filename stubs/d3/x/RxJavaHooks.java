package d3.x;

import rx.Single;
import rx.functions.Func1;

/**
 * Shrunk name d3.x.RxJavaHooks: rx.plugins.RxJavaHooks. Its callers read the onSingleCreate hook field
 * (shrunk c) and call it; the real field is private, so c here is a function that hands each call on
 * to RxJavaHooks.onCreate(Single.OnSubscribe), which applies the installed hook (see stubs/README.md).
 */
@SuppressWarnings("rawtypes")
public final class RxJavaHooks {
    private RxJavaHooks() {
    }

    /** the onSingleCreate hook */
    public static final Func1<Single.OnSubscribe, Single.OnSubscribe> c = rx.plugins.RxJavaHooks::onCreate;
}
