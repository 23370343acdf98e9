package app.cleaner.task;

import app.member.note.model.NoteTable;
import app.rx.ErrorLogger;
import app.velnoro.VelnoroDeleteAll;
import app.sync.task.SyncTask;
import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import rx.SingleSubscriber;

import o1.v.c.Intrinsics;

/**
 * Clears stored groups and marks the groups sync type as cleared.
 */
public final class GroupsCleaner extends SyncTask {
  public NoteTable groupRepository;

  @Override public void call(SingleSubscriber<? super Long> singleSubscriber) {
    Intrinsics.e(singleSubscriber, "singleSubscriber");
    // Completes the subscriber once the deletion ends.
    final ClearPreloadAction clearPreloadAction = new ClearPreloadAction(singleSubscriber, "clean groups", SyncType.GROUPS);
    // Deletes every stored group (the velnoro table), then completes the subscriber.
    new VelnoroDeleteAll().asSingle().doOnError(new ErrorLogger())
        .subscribe(clearPreloadAction, singleSubscriber::onError);
  }
}
