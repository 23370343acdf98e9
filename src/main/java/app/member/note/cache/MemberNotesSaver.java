/*
 * RxJava mapper that ignores the incoming Integer and returns a Single upserting the notes list
 * captured at construction, so an earlier step that emits a count can be chained into a save.
 */
package app.member.note.cache;

import rx.functions.Func1;

import java.util.List;

import app.member.note.cache.op.UpsertNote;
import o1.v.c.Intrinsics;

public final class MemberNotesSaver<T, R> implements Func1 {

    public final NoteRepository repository;
    public final List memberNotes;

    public MemberNotesSaver(NoteRepository repository, List list) {
        this.repository = repository;
        this.memberNotes = list;
    }

    @Override
    public Object call(Object obj) {
        Integer num = (Integer) obj;
        NoteRepository repository = this.repository;
        List list = this.memberNotes;
        repository.getClass();
        Intrinsics.e(list, "memberNotes");
        return new UpsertNote(list).asSingle();
    }
}
