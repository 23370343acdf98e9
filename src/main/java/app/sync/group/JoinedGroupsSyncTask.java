/*
 * Runs the joined groups download and then announces completion. The OnSubscribe subscribes to
 * JoinedGroupsDownloader as its own inner Single. Only when that inner Single succeeds does
 * GroupsSyncCompletion post GROUPS on syncBus and run its TimedAction call for the outer
 * subscriber. Inner errors go to SyncErrorHandler on that same subscriber.
 */
package app.sync.group;

import rx.Single;
import rx.SingleSubscriber;

import app.sync4.SyncBus;
import app.sync4.SyncErrorHandler;
import app.sync.task2.SyncTask;

import o1.v.c.Intrinsics;

public final class JoinedGroupsSyncTask extends SyncTask {
    public JoinedGroupsDownloader downloadJoinedGroups;
    public SyncBus syncBus;

    public final class JoinedGroupsSyncOnSubscribe implements Single.OnSubscribe {
        // Lets GroupsSyncCompletion reach the sync bus of this task.
        final JoinedGroupsSyncTask syncTask = JoinedGroupsSyncTask.this;

        public JoinedGroupsSyncOnSubscribe() {
        }

        @Override
        public void call(Object o) {
            SingleSubscriber subscriber = (SingleSubscriber) o;
            Intrinsics.e(subscriber, "singleSubscriber");
            // The same subscriber fills both subscriber parameters, and the message labels the
            // finished task.
            GroupsSyncCompletion completion = new GroupsSyncCompletion(this, subscriber, subscriber, "joined groups sync task finished");
            SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
            JoinedGroupsDownloader downloader = JoinedGroupsSyncTask.this.downloadJoinedGroups;
            if (downloader == null) {
                Intrinsics.m("downloadJoinedGroups");
                throw null;
            }
            Single.create(downloader).subscribe(completion, errorHandler);
        }
    }
}
