/*
 * Runs a delete-all operation and passes its result straight to the subscriber as a Long, with no
 * timed action around it.
 */
package app.cleanup.club;

import app.club.member.ClubMemberOperation;
import app.sync.task.SyncTask;
import app.sync.task.db.DeleteAllTask;
import rx.SingleSubscriber;

import o1.v.c.Intrinsics;

public final class ClubCountQuery extends SyncTask {
  public ClubMemberOperation dataMapper;

  @Override public void call(SingleSubscriber<? super Long> singleSubscriber) {
    Intrinsics.e(singleSubscriber, "singleSubscriber");
    // dataMapper must be injected. A null field ends the call with a NullPointerException, and
    // nothing runs.
    if (dataMapper != null) {
      // The count arrives as an Integer and is delivered as a Long
      new DeleteAllTask().asSingle().map(IntegerToLongMapper.INSTANCE).subscribe(singleSubscriber);
      return;
    }
    Intrinsics.m("dataMapper");
    throw null;
  }
}
