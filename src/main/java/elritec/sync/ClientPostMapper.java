/*
 * Turns the selected coach client into an API request for that client's notes, then maps the
 * response into a list of note models. As a side effect it stores the client in the downloader's
 * elriTec field, which NonDirtyNotesReplacer reads next. With no client it yields an empty list
 * and touches neither the API nor that field.
 */
package elritec.sync;

import app.account.data.mapping.ModelListMapper;
import app.coach.note.request.MemberNoteListRequest;
import app.coach.note.store.MemberNoteStore;
import app.elritec.mapper.Member;
import app.api.ApiResponseMapper;
import o1.v.c.Intrinsics;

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
      elriTecNotesDownloader.elriTec = elriTec;
      MemberNoteStore requester = elriTecNotesDownloader.requester;
      if (requester == null) {
        Intrinsics.m("requester");
        throw null;
      }
      // Member keeps the client's club id in createdAt and its remote member id in trainerId (its
      // property names are scrambled; see the coach report).
      MemberNoteListRequest request = new MemberNoteListRequest(elriTec.createdAt, elriTec.trainerId, null);
      // The raw response is first unwrapped by ApiResponseMapper, then turned into a model list by
      // ModelListMapper using the store's repository.
      notes = requester.executeApiRequest(request).map(new ApiResponseMapper<>(requester.api))
          .map(new ModelListMapper<>(requester.repository));
    } else {
      notes = rx.Single.just(java.util.Collections.emptyList());
    }
    return notes;
  }
}
