/*
 * Prepares dirty notes for upload by making sure each one carries its client's remote member id. A
 * note with only a local member id looks up its client through the selected-client query, and
 * NoteTimestampUpdater copies the client's remote id onto it. Other notes pass through unchanged.
 * All results are zipped back into one list, and NotesWithMemberIdFilter drops any note still
 * without a remote member id.
 */
package elritec.sync;

import java.util.ArrayList;
import java.util.List;


import app.coach.data.SelectedElriTecQuery;
import app.member.note.entity.MemberNote;
import app.sync.task2.util.Singles;
import kotlin.collections.CollectionsKt;
import o1.v.c.Intrinsics;

public final class NoteFetchMapper<T, R> implements rx.functions.Func1 {

  public final MemberNotesSync memberNoteSync;

  public NoteFetchMapper(MemberNotesSync memberNoteSync) {
    this.memberNoteSync = memberNoteSync;
  }

	@Override public Object call(Object obj) {
		Iterable list = (List) obj;
		MemberNotesSync memberNotesSync = this.memberNoteSync;
		Intrinsics.d(list, "notes");
		ArrayList noteSingles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
		for (MemberNote note : (Iterable<MemberNote>) list) {
			Long memberId;
			rx.Single noteSingle;
			// Notes without a remote member id take it from their coach client
			// A note that knows its client only locally gets the client's remote member id first.
			if (note.memberId == null && (memberId = note.localMemberId) != null) {
				SelectedElriTecQuery elriTecRepository = memberNotesSync.elriTecRepository;
				if (elriTecRepository == null) {
					Intrinsics.m("elriTecRepository");
					throw null;
				}
				Intrinsics.c(memberId);
				// When no client is found, or the client has no remote id, NoteTimestampUpdater
				// returns the note unchanged and the filter drops it later.
				noteSingle = elriTecRepository.findElriTecById(memberId).map(new NoteTimestampUpdater<>(note));
			} else {
				noteSingle = rx.Single.just(note);
			}
			noteSingles.add(noteSingle);
		}
		// Example: notes (memberId 5), (memberId null, localMemberId 2) and (both null) give one
		// lookup and two passthroughs. The third note is always filtered out, and the second is
		// kept only if client 2 has a remote id.
		rx.Single result = Singles.zipAll(noteSingles).map(NotesWithMemberIdFilter.INSTANCE);
		Intrinsics.d(result, "notes.map { note ->\n\n   \u2026emoteMemberId != null } }");
		return result;
	}
}
