package cleanup.task;

import rx.SingleSubscriber;

import app.activity.preload.ActivityDefinitionDeleteAll;
import app.activity.store.ActivityDefinitionWriter;
import app.rx.ErrorLogger;
import app.sync.task.SyncTask;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes every activity definition, then clears their last sync marks by passing the delete
 * result to ActivityDefinitionCleanTask.
 */
public final class CleanAllActivityDefinitionsTask extends SyncTask {

    @Override
    public void call(SingleSubscriber<? super Long> singleSubscriber) {
        Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");

        ActivityDefinitionCleanTask clearTimedAction = new ActivityDefinitionCleanTask(singleSubscriber, "clean all activity definitions", singleSubscriber, "clean all activity definitions");
        ActivityDefinitionWriter dataMapper2 = activityDefinitionDataMapper;
        // The injected writer is only checked for being set. The delete itself runs through a
        // fresh ActivityDefinitionDeleteAll.
        if (dataMapper2 != null) {
            ActivityDefinitionDeleteAll activityDefinitionDelete = new ActivityDefinitionDeleteAll();
            // The clear task is the success callback, so the sync marks are reset only when the
            // delete succeeds. Failures are logged and passed on to the subscriber.
            activityDefinitionDelete.asSingle().doOnError(new ErrorLogger())
                    .subscribe(clearTimedAction, singleSubscriber::onError);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activityDefinitionDataMapper");
            throw null;
        }
    }

    public ActivityDefinitionWriter activityDefinitionDataMapper;

}
