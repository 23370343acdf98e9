/*
 * Keeps only the notes whose memberId is set and returns them in a new list, in their original
 * order. Because it holds no state, one shared INSTANCE serves every call.
 */
package elritec.sync;

import java.util.ArrayList;
import java.util.List;

import app.member.note.entity.MemberNote;
import o1.v.c.Intrinsics;

public final class NotesWithMemberIdFilter<T, R> implements rx.functions.Func1 {

  public static final NotesWithMemberIdFilter INSTANCE = new NotesWithMemberIdFilter();

  @Override public Object call(Object obj) {
    Iterable it = (List) obj;
    Intrinsics.d(it, "it");
    List arrayList = new ArrayList();
    for (Object item : it) {
      // Only notes that know their client's remote member id can be sent.
      if (((MemberNote) item).memberId != null) {
        arrayList.add(item);
      }
    }
    return arrayList;
  }
}
