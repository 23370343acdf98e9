/*
 * Builds one upload per filtered dirty note and runs them as a batch through the store's
 * executeMultipleRequests. A note without a server note id is sent as a create request for its
 * club, and its response goes to NoteIdResponseMapper. A note with one is sent as an update, and
 * its success goes to NoteDeleteMapper, which marks it clean. Each upload falls back to an
 * ErrorMapper given the sync and the note, with 0 on the create path and 1 on the update path.
 */
package elritec.sync;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ErrorMapper;

import app.coach.note.request.MemberNoteCreateRequest;
import app.coach.note.request.MemberNoteUpdateRequest;
import app.coach.note.store.MemberNoteStore;
import app.member.note.entity.MemberNote;
import o1.v.c.Intrinsics;

public final class NoteUploadMapper<T, R> implements rx.functions.Func1 {

  public final MemberNotesSync memberNoteSync;

  public NoteUploadMapper(MemberNotesSync memberNoteSync) {
    this.memberNoteSync = memberNoteSync;
  }

  @Override public Object call(Object obj) {
    Iterable list = (List) obj;
    MemberNotesSync memberNotesSync = this.memberNoteSync;
    Intrinsics.d(list, "notes");
    // postNoteSingles holds exactly one upload per input note, in input order; an empty list gives
    // an empty batch.
    ArrayList<rx.Single<Integer>> postNoteSingles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
    for (MemberNote note : (Iterable<MemberNote>) list) {
      rx.Single upload;
      // Notes without a remote id are created, the others are updated
      if (note.noteId == null) {
        MemberNoteStore requester = memberNotesSync.requester;
        if (requester == null) {
          Intrinsics.m("requester");
          throw null;
        }
        long clubId = note.clubId;
        MemberNoteCreateRequest request = new MemberNoteCreateRequest(clubId, requester.toBody(note));
        upload = requester.executeApiRequest(request).flatMap(new NoteIdResponseMapper<>(memberNotesSync, note))
            .onErrorResumeNext(new ErrorMapper<>(0, memberNotesSync, note));
        Intrinsics.d(upload, "requester.post(note)\n   \u2026oteIfFatal(note, error) }");
      } else {
        MemberNoteStore requester = memberNotesSync.requester;
        if (requester == null) {
          Intrinsics.m("requester");
          throw null;
        }
        long clubId = note.clubId;
        MemberNoteUpdateRequest request = new MemberNoteUpdateRequest(clubId, requester.toBody(note));
        upload = requester.executeApiRequest(request).flatMap(new NoteDeleteMapper<>(memberNotesSync, note))
            .onErrorResumeNext(new ErrorMapper<>(1, memberNotesSync, note));
        Intrinsics.d(upload, "requester.put(note)\n    \u2026oteIfFatal(note, error) }");
      }
      postNoteSingles.add(upload);
    }
    // With an empty note list the loop never runs, so this is the only place a null requester is
    // caught in that case.
    MemberNoteStore requester = memberNotesSync.requester;
    if (requester == null) {
      Intrinsics.m("requester");
      throw null;
    }
    rx.Single<Number> result = requester.executeMultipleRequests(postNoteSingles);
    Intrinsics.d(result, "requester.executeMultipleRequests(postNoteSingles)");
    return result;
  }
}
