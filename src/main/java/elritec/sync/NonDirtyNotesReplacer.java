/*
 * Takes the note list downloaded for the client held in the downloader's elriTec, drops notes
 * flagged deleted, and ties the rest to that client. It then rewrites local storage:
 * MemberNoteDelete runs first, and MemberNotesSaver inserts the kept notes after it. When no
 * client was set it yields a Single of 0 and changes nothing.
 */
package elritec.sync;

import java.util.ArrayList;
import java.util.List;

import app.common.util.CommonUtilsKt;
import app.elritec.mapper.Member;
import app.member.note.entity.MemberNote;
import app.member.note.cache.MemberNotesSaver;
import app.member.note.cache.NoteRepository;
import app.member.note.cache.op.MemberNoteDelete;
import kotlin.collections.CollectionsKt;
import o1.v.c.Intrinsics;

public final class NonDirtyNotesReplacer<T, R> implements rx.functions.Func1 {

  public final ElriTecNotesDownloader downloader;

  public NonDirtyNotesReplacer(ElriTecNotesDownloader downloader) {
    this.downloader = downloader;
  }

  @Override public Object call(Object obj) {
    Iterable notes = (List) obj;
    ElriTecNotesDownloader elriTecNotesDownloader = this.downloader;
    Intrinsics.d(notes, "notes");
    Intrinsics.e(notes, "notes");
    Member elriTec = elriTecNotesDownloader.elriTec;
    rx.Single result;
    if (elriTec != null) {
      NoteRepository dataMapper = elriTecNotesDownloader.dataMapper;
      if (dataMapper == null) {
        Intrinsics.m("dataMapper");
        throw null;
      }
      Intrinsics.e(elriTec, "elriTec");
      Intrinsics.e(notes, "memberNotes");
      // memberId is the client's local id and remoteMemberId its server-side id; both key the
      // delete below and are written onto every kept note.
      Long memberId = elriTec.getId();
      Long remoteMemberId = elriTec.trainerId;
      ArrayList keptNotes = new ArrayList<>();
      // Example: downloaded notes A, B (deleted) and C keep only A and C. If B was stored locally
      // as non-dirty, the delete step removes it and it is not inserted back.
      for (Object item : notes) {
        if (!((MemberNote) item).deleted) {
          keptNotes.add(item);
        }
      }
      // collectionSizeOrDefault sizes the list from keptNotes, falling back to 10 only for
      // non-collection iterables.
      ArrayList notesToInsert = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keptNotes, 10));
      for (MemberNote note : (ArrayList<MemberNote>) keptNotes) {
        // Every kept note is tied to the local member id and the client's remote member id before insert.
        note.localMemberId = memberId;
        note.memberId = remoteMemberId;
        notesToInsert.add(note);
      }
      // Drop the stored non-dirty notes of this client, then store the downloaded ones
      result = new MemberNoteDelete(memberId, remoteMemberId).asSingle()
          .flatMap(new MemberNotesSaver<>(dataMapper, notesToInsert));
      Intrinsics.d(result, "DeleteAllNonDirtyNotesFo\u2026{ insert(notesToInsert) }");
    } else {
      result = rx.Single.just(0);
    }
    return result;
  }
}
