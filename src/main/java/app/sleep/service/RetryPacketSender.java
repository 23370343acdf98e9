/*
 * Runs on each timer tick and writes the head of the shared queue, keeping at most one unanswered
 * packet. It stops after repeated failures.
 */
package app.sleep.service;

import app.account.data.CursorUtils;
import rx.functions.Action1;

public class RetryPacketSender implements Action1 {
    public final SyncQueueHolder queue;

    public int retryCount;

    public RetryPacketSender(SyncQueueHolder queue) {
        this.queue = queue;

        retryCount = 0;
    }

    @Override
    public void call(Object _void) {
        PacketQueue packetQueue = queue.packetQueue;

        // While sending is true a reply is still outstanding, so the tick only counts as a retry;
        // SyncState clears the flag when the reply completes.
        if (!packetQueue.sending) {
            SyncPacket event = packetQueue.packets.isEmpty() ? null : packetQueue.packets.get(0);
            if (event != null) {
                if (((AbstractSyncService.ServiceQueueCallback) queue.callback).service.gattManager.writePacket(event)) {
                    queue.packetQueue.sending = true;

                    CursorUtils.logBreadcrumb("Next packet in line send");

                    // Only a successful write resets the count, so failed writes and waiting ticks
                    // add up together.
                    retryCount = 0;
                } else {
                    CursorUtils.logBreadcrumb("Package unsuccessfully send");
                    retryCount++;

                    CursorUtils.logBreadcrumb("------------------------------------------------");
                }
            }
        } else {
            CursorUtils.logBreadcrumb("Queue closed");
            retryCount++;
        }

        // An empty queue stops the timer.
        if (queue.packetQueue.packets.isEmpty()) {
            CursorUtils.logBreadcrumb("Nothing in queue");

            queue.reset();
        } else if (retryCount > 60) {
            CursorUtils.logBreadcrumb("Retry count reached");

            retryCount = 0;
            queue.reset();

            ((AbstractSyncService.ServiceQueueCallback) queue.callback).service.gattManager.disconnect(null);
        }
    }
}
