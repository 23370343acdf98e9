/*
 * Deletes all member notes and runs a plain TimedAction on success. A failed deletion is only
 * logged and is not passed to the subscriber's onError.
 */
package app.cleanup.coach.notes;

import app.member.note.cache.NoteRepository;
import app.member.note.cache.op.DeleteAllNotes;
import app.rx.ErrorLogger;
import app.sync.task.SyncTask;
import app.sync4.TimedAction;
import rx.SingleSubscriber;

public class MemberNotesCleaner extends SyncTask {
  public NoteRepository memberNoteRepository;

  @Override public void call(SingleSubscriber<? super Long> singleSubscriber) {
    TimedAction clearPreloadAction = new TimedAction<>(singleSubscriber,
        "clean all member notes");

    // A null repository throws a NullPointerException before the deletion starts.
    if (memberNoteRepository == null) {
      throw null;
    }
    new DeleteAllNotes().asSingle()
        .subscribe(clearPreloadAction, new ErrorLogger());
  }
}
