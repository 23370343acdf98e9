/*
 * Owns the 500 ms send timer over the shared PacketQueue, and the callback that RetryPacketSender
 * casts to reach the service.
 */
package app.sleep.service;

import java.util.concurrent.TimeUnit;

import app.account.data.CursorUtils;
import app.rx.ErrorLogger;
import rx.Observable;
import rx.Subscription;

public class SyncQueueHolder {
    public Subscription timer;
    public PacketQueue packetQueue;
    public QueueCallback callback;

    void handleSendPackets() {
        // Any running timer is cancelled first, so only one sender ticks at a time.
        if (timer != null && !timer.isUnsubscribed()) {
            timer.unsubscribe();
        }

        timer = Observable.interval(500L, TimeUnit.MILLISECONDS).subscribe(new RetryPacketSender(this), new ErrorLogger());
    }

    public final void reset() {
        if (timer != null && !timer.isUnsubscribed()) {
            timer.unsubscribe();
        }

        // The queue contents are kept; clearing the flag lets the next timer write the head packet
        // again.
        packetQueue.sending = false;

        CursorUtils.logBreadcrumb("Stopped");
    }

    public interface QueueCallback {
    }
}
