/*
 * Downloads the notes of the currently selected coach client and replaces that client's stored
 * non-dirty notes with them. The chain looks up the selected client, fetches its notes through
 * ClientPostMapper, then hands the list to NonDirtyNotesReplacer. Both mappers share this object
 * and its fields, and elriTec carries the client from the first step to the second.
 */
package elritec.sync;

import rx.SingleSubscriber;

import app.elritec.mapper.Member;
import app.coach.data.SelectedElriTecQuery;
import app.coach.note.store.MemberNoteStore;
import app.common.util.CommonUtilsKt;
import app.member.note.cache.NoteRepository;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import o1.v.c.Intrinsics;

public final class ElriTecNotesDownloader implements rx.Single.OnSubscribe {
  public MemberNoteStore requester;
  public NoteRepository dataMapper;
  /**
   * Written by ClientPostMapper during a run and read by NonDirtyNotesReplacer; nothing in this
   * chain clears it between runs.
   */
  public Member elriTec;
  public SelectedElriTecQuery elriTecRepository;

  @Override public void call(Object obj) {
    SingleSubscriber subscriber = (SingleSubscriber) obj;
    TimedAction successAction = CommonUtilsKt.createKeyedPair(subscriber, "singleSubscriber", subscriber, "coach client notes downloaded");
    SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
    SelectedElriTecQuery selectedElriTecQuery = this.elriTecRepository;
    if (selectedElriTecQuery == null) {
      Intrinsics.m("elriTecRepository");
      throw null;
    }
    // Order matters: the post mapper sets elriTec, which the replacer then reads.
    selectedElriTecQuery.findSelectedElriTec().flatMap(new ClientPostMapper<>(this))
        .flatMap(new NonDirtyNotesReplacer<>(this))
        .subscribe(successAction, errorHandler);
  }
}
