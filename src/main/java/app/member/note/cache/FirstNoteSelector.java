/*
 * Shared, stateless RxJava mapper that returns the first MemberNote of a list; Kotlin's first
 * throws NoSuchElementException when the list is empty.
 */
package app.member.note.cache;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import java.util.List;

import app.member.note.entity.MemberNote;
import o1.v.c.Intrinsics;

public final class FirstNoteSelector<T, R> implements Func1 {

    public static final FirstNoteSelector instance = new FirstNoteSelector();

    @Override
    public Object call(Object obj) {
        List list = (List) obj;
        Intrinsics.d(list, "it");
        return (MemberNote) CollectionsKt.first(list);
    }
}
