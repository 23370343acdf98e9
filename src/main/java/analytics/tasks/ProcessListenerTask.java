/*
 * Wraps one onProcessed notification as a Callable. The constructor captures the listener, event,
 * status and error. call() hands them to the listener unchanged and returns Boolean.TRUE, so
 * whoever runs the task gets a non-null result once the listener has returned.
 */
package analytics.tasks;

import com.brightcove.player.analytics.AnalyticsEvent;
import com.brightcove.player.analytics.IAnalyticsHandler;

import java.util.concurrent.Callable;

public final class ProcessListenerTask implements Callable {
    public final IAnalyticsHandler.ProcessListener listener;
    public final AnalyticsEvent event;
    public final int status;
    public final Exception error;

    public ProcessListenerTask(IAnalyticsHandler.ProcessListener listener, AnalyticsEvent event, int status, Exception error) {
        this.listener = listener;
        this.event = event;
        this.status = status;
        this.error = error;
    }

    @Override
    public final Object call() {
        listener.onProcessed(event, status, error);
        return Boolean.TRUE;
    }
}
