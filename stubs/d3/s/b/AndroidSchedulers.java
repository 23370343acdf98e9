package d3.s.b;

import rx.Scheduler;

/**
 * Shrunk name d3.s.b.AndroidSchedulers: rx.android.schedulers.AndroidSchedulers (RxAndroid 1). A thin class that
 * hands each called member on to the real library (see stubs/README.md).
 */
public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    /** AndroidSchedulers.mainThread */
    public static Scheduler a() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    public static Scheduler mainThread() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }
}
