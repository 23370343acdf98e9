package elritec.sync;

import app.account.data.mapping.ModelListMapper;
import app.coach.note.request.MemberNoteListRequest;
import app.coach.note.store.MemberNoteStore;
import app.elritec.mapper.Member;
import app.api.ApiResponseMapper;
import rx.internal.util.ScalarSynchronousSingle;
import kotlin.collections.EmptyList;
import o1.v.c.Intrinsics;

/**
 * Turns the selected coach client into a request for its notes, or an empty list when none is
 * selected.
 */
public final class ClientPostMapper<T, R> implements rx.functions.Func1 {

  public final ElriTecNotesDownloader downloader;

  public ClientPostMapper(ElriTecNotesDownloader downloader) {
    this.downloader = downloader;
  }

  @Override public Object call(Object obj) {
    Member elriTec = (Member) obj;
    ElriTecNotesDownloader elriTecNotesDownloader = this.downloader;
    rx.Single notes;
    if (elriTec != null) {
      // Stored on the downloader so the following replace step knows which client the notes belong
      // to.
      elriTecNotesDownloader.elriTec = elriTec;
      MemberNoteStore requester = elriTecNotesDownloader.requester;
      if (requester == null) {
        Intrinsics.m("requester");
        throw null;
      }
      MemberNoteListRequest request = new MemberNoteListRequest(elriTec.coachId, elriTec.trainerId, null);
      notes = requester.apiService.send(request).d(new ApiResponseMapper<>(requester.resultParser))
          .d(new ModelListMapper<>(requester.modelMapper));
    } else {
      // No selected client yields an empty note list instead of an error, so the chain still
      // completes.
      EmptyList emptyList = EmptyList.INSTANCE;
      ScalarSynchronousSingle single = ScalarSynchronousSingle.create(emptyList);
      Intrinsics.d(single, "Single.just(listOf())");
      notes = single;
    }
    return notes;
  }
}
