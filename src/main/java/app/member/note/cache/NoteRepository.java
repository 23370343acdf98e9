/*
 * Single-note entry points to the note cache: each call wraps the note in a one-element list and
 * returns the Single of the matching list operation, whose Integer comes from DeleteNoteById or
 * UpsertNote.
 */
package app.member.note.cache;

import rx.Single;

import java.util.Arrays;
import java.util.List;

import app.database.query.QueryHelper;
import app.member.note.cache.op.DeleteNoteById;
import app.member.note.cache.op.UpsertNote;
import app.member.note.entity.MemberNote;
import o1.v.c.Intrinsics;

public final class NoteRepository extends QueryHelper {
    public final Single<Integer> deleteNote(MemberNote note) {
        Intrinsics.e(note, "note");
        return new DeleteNoteById(Arrays.asList(note)).asSingle();
    }

    public final Single<Integer> saveNote(MemberNote note) {
        Intrinsics.e(note, "note");
        List list = Arrays.asList(note);
        Intrinsics.d(list, "Arrays.asList(note)");
        Intrinsics.e(list, "memberNotes");
        return new UpsertNote(list).asSingle();
    }
}
