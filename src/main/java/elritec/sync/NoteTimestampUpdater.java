package elritec.sync;

import app.elritec.mapper.Member;
import app.member.note.entity.MemberNote;

/**
 * Copies the coach client's trainer id onto the note when the client was found.
 */
public final class NoteTimestampUpdater<T, R> implements rx.functions.Func1 {

  public final MemberNote note;

  public NoteTimestampUpdater(MemberNote note) {
    this.note = note;
  }

  @Override public Object call(Object obj) {
    Member elriTec = (Member) obj;
    if (elriTec != null) {
      // Member keeps the client's remote member id in trainerId; MemberNote keeps it in memberId.
      this.note.memberId = elriTec.trainerId;
    }
    return this.note;
  }
}
