package app.cleaner.task;

import app.member.note.model.NoteTable;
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

  @Override public void call(Object o) {
    SingleSubscriber singleSubscriber = (SingleSubscriber) o;
    Intrinsics.e(singleSubscriber, "singleSubscriber");
    // Handed to the coroutine job, which completes the subscriber once deletion ends.
    final ClearPreloadAction clearPreloadAction = new ClearPreloadAction(singleSubscriber, "clean groups", SyncType.GROUPS);
    // The deletion runs in a coroutine
    o1.a.a.a.v0.m.j1.a.j1(null, new GroupsCleanJob(this, clearPreloadAction, null), 1, null);
  }
}
