/*
 * Runs after NoteUploadMapper's update request succeeds. It ignores the response and marks the
 * local note clean by its local id, so the note no longer matches the dirty query.
 */
package elritec.sync;

import app.member.note.entity.MemberNote;
import app.member.note.cache.op.MarkNoteClean;
import o1.v.c.Intrinsics;

public final class NoteDeleteMapper<T, R> implements rx.functions.Func1 {

  public final MemberNotesSync memberNoteSync;

  public final MemberNote note;

  public NoteDeleteMapper(MemberNotesSync memberNoteSync, MemberNote note) {
    this.memberNoteSync = memberNoteSync;
    this.note = note;
  }

  @Override public Object call(Object obj) {
    if (this.memberNoteSync.dataMapper == null) {
      Intrinsics.m("dataMapper");
      throw null;
    }
    Long noteId = this.note.id;
    Intrinsics.c(noteId);
    long longValue = noteId;
    return new MarkNoteClean(longValue).asSingle();
  }
}
