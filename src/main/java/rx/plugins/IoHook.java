package rx.plugins;

import rx.Scheduler;
import rx.functions.Func1;

/**
 * Global hook on the io scheduler; work keeps the scheduler it asked for.
 */
public final class IoHook implements Func1<Scheduler, Scheduler> {
    @Override
    public Scheduler call(Scheduler scheduler) {
        return scheduler;
    }
}
