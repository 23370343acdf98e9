/*
 * Uploads the member notes marked dirty. The dirty notes are read from the database.
 * NoteFetchMapper then fills in missing remote member ids from the coach client and drops notes
 * still lacking one. Finally, NoteUploadMapper creates or updates each remaining note through the
 * API. onSyncError decides what a failed upload leaves behind.
 */
package elritec.sync;

import rx.SingleSubscriber;

import app.account.data.error.ApiException2;
import app.coach.data.SelectedElriTecQuery;
import app.coach.note.store.MemberNoteStore;
import app.member.note.entity.MemberNote;
import app.common.util.CommonUtilsKt;
import app.database.query.SqlBuilder;
import app.member.note.cache.NoteQuery;
import app.member.note.cache.NoteRepository;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import o1.v.c.Intrinsics;

public final class MemberNotesSync implements rx.Single.OnSubscribe {
  public NoteQuery memberNoteRepository;
  public SelectedElriTecQuery elriTecRepository;
  public MemberNoteStore requester;
  public NoteRepository dataMapper;

  // Deletes the local note when the upload failed with a fatal API error
  public static final rx.Single onSyncError(MemberNotesSync memberNotesSync, MemberNote memberNote,
      Throwable error) {
    rx.Single result;
    // isMissingOrThrottled decides which API errors count as fatal. Any other error, including
    // non-API exceptions, yields a Single of 0 and leaves the note untouched, so it stays dirty
    // and is selected again on the next sync.
    if (error instanceof ApiException2 && ((ApiException2) error).isMissingOrThrottled()) {
      NoteRepository noteRepository = memberNotesSync.dataMapper;
      if (noteRepository == null) {
        Intrinsics.m("dataMapper");
        throw null;
      }
      result = noteRepository.deleteNote(memberNote);
    } else {
      result = rx.Single.just(0);
    }
    return result;
  }

  @Override public void call(Object obj) {
    SingleSubscriber subscriber = (SingleSubscriber) obj;
    TimedAction successAction =
        CommonUtilsKt.createKeyedPair(subscriber, "singleSubscriber", subscriber, "unsynced member notes synced");
    SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
    NoteQuery repository = this.memberNoteRepository;
    if (repository == null) {
      Intrinsics.m("repository");
      throw null;
    }
    SqlBuilder queryBuilder =
        CommonUtilsKt.createDefaultBuilder().appendColumns("FROM", "member_note")
      .appendCondition("WHERE", "dirty");
    // Unlike the medical info query, this one does not filter on a deleted flag, so dirty notes
    // flagged deleted are selected too.
    queryBuilder.whereEquals(1);
    SqlBuilder.BuiltQuery query = queryBuilder.build();
    Intrinsics.d(query, "query");
    repository.query(query).flatMap(new NoteFetchMapper<>(this))
        .flatMap(new NoteUploadMapper<>(this))
        .subscribe(successAction, errorHandler);
  }
}
