/*
 * Handles the API response to a note create request. It logs the request URL and body, then reads
 * result.note_id from the JSON body. With that id it marks the local note synced; when no id can
 * be read it deletes the local note.
 */
package elritec.sync;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.data.CursorUtils;
import app.api.response.ResponseData;
import app.member.note.entity.MemberNote;
import app.member.note.cache.NoteRepository;
import app.member.note.cache.op.MarkNoteSynced;
import o1.v.c.Intrinsics;

public final class NoteIdResponseMapper<T, R> implements rx.functions.Func1 {

  public final MemberNotesSync memberNoteSync;

  public final MemberNote note;

  public NoteIdResponseMapper(MemberNotesSync memberNoteSync, MemberNote note) {
    this.memberNoteSync = memberNoteSync;
    this.note = note;
  }

  @Override public Object call(Object obj) {
    ResponseData responseData = (ResponseData) obj;
    MemberNotesSync memberNotesSync = this.memberNoteSync;
    MemberNote note = this.note;
    Intrinsics.d(responseData, "apiResponse");
    Long noteId;
    try {
      String responseJson = responseData.body;
      CursorUtils.logRedactedRequest("Request URL", responseData.requestUrl);
      CursorUtils.logRedactedRequest("Response JSON", responseJson);
      // A missing result object, a missing or non-numeric note_id, or a body that is not JSON
      // raises JSONException. That exception is logged and treated as no id; for example, a body
      // of {"result":{}} leads to deletion.
      noteId = new JSONObject(responseJson).getJSONObject("result").getLong("note_id");
    } catch (JSONException e) {
      CursorUtils.logException(e);
      noteId = null;
    }
    rx.Single<Integer> result;
    // Without a note id in the response the local note is deleted
    if (noteId == null) {
      NoteRepository dataMapper = memberNotesSync.dataMapper;
      if (dataMapper == null) {
        Intrinsics.m("dataMapper");
        throw null;
      }
      result = dataMapper.deleteNote(note);
    } else {
      if (memberNotesSync.dataMapper == null) {
        Intrinsics.m("dataMapper");
        throw null;
      }
      long longValue = noteId;
      Intrinsics.e(note, "note");
      // MarkNoteSynced is given both the local note and the server id read from the response.
      result = new MarkNoteSynced(note, longValue).asSingle();
    }
    return result;
  }
}
