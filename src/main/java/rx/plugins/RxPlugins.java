/*
 * Forwards error and scheduler hooks to RxJava 1's RxJavaHooks. The class keeps no state and
 * cannot be instantiated.
 */
package rx.plugins;

import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The application's entry to RxJava's global hooks, installed once at start.
 */
public final class RxPlugins {
    private RxPlugins() {
    }

    /**
     * Each setter replaces the hook installed before it, so the last call wins.
     */
    public static void setErrorHook(Action1<Throwable> hook) {
        RxJavaHooks.setOnError(hook);
    }

    public static void setComputationHook(Func1<Scheduler, Scheduler> hook) {
        RxJavaHooks.setOnComputationScheduler(hook);
    }

    public static void setIoHook(Func1<Scheduler, Scheduler> hook) {
        RxJavaHooks.setOnIOScheduler(hook);
    }
}
