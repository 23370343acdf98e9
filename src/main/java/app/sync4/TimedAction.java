/*
 * Times an action from construction to call, logs the label and duration as a breadcrumb, and
 * passes the duration to an optional subscriber.
 */
package app.sync4;

import androidx.annotation.Nullable;

import rx.SingleSubscriber;
import rx.functions.Action0;
import rx.functions.Action1;

import app.account.data.CursorUtils;

import java.util.Locale;

public class TimedAction<ActionType> implements Action0, Action1<ActionType> {

    public long startTime;
    public SingleSubscriber<? super Long> subscriber;
    public String label;


    public TimedAction(String label) {
        this.label = label;
        this.startTime = System.currentTimeMillis();
    }

    public TimedAction(@Nullable SingleSubscriber<? super Long> subscriber, String label) {
        this.subscriber = subscriber;
        this.label = label;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void call() {
        long endTime = System.currentTimeMillis();
        long elapsed = (endTime - startTime);
        CursorUtils.logBreadcrumb(String.format(Locale.ENGLISH,"%s : %dms", label, elapsed));
        if (subscriber != null) {
            // For example, an action built at 1000 ms and called at 1250 ms logs "label : 250ms"
            // and emits 250. With no subscriber, only the log is written.
            subscriber.onSuccess(endTime - startTime);
        }
    }

    @Override
    public void call(ActionType s) {
        // The incoming value is discarded, so timing and reporting work the same for any type.
        call();
    }
}
