/*
 * Clears every stored on-demand video as a sync task. It wraps the subscriber in a TimedAction
 * labelled with the job's description and passes an ErrorLogger as the second subscribe handler.
 */
package app.vod.action;

import rx.SingleSubscriber;

import app.rx.ErrorLogger;
import app.sync4.TimedAction;
import app.sync.task.SyncTask;
import app.vod.data.DataMapper;
import app.vod.data.db.VideoOnDemandDeleter;

import o1.v.c.Intrinsics;

public final class ClearVideoOnDemandAction extends SyncTask {
    public DataMapper dataMapper;

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        TimedAction timedSubscriber = new TimedAction<>(subscriber, "clean all video on demand videos");
        // With no dataMapper set, the method ends by throwing and no rows are deleted.
        if (this.dataMapper != null) {
            VideoOnDemandDeleter deleter = new VideoOnDemandDeleter();
            deleter.asSingle().subscribe(timedSubscriber, new ErrorLogger());
        } else {
            Intrinsics.m("dataMapper");
            throw null;
        }
    }
}
