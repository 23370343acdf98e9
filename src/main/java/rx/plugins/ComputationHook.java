package rx.plugins;

import rx.Scheduler;
import rx.functions.Func1;

/**
 * Global hook on the computation scheduler; work keeps the scheduler it asked for.
 */
public final class ComputationHook implements Func1<Scheduler, Scheduler> {
    @Override
    public Scheduler call(Scheduler scheduler) {
        return scheduler;
    }
}
