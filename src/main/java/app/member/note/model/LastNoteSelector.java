/*
 * Shared, stateless RxJava mapper that returns the first GroupModel of a list, or null when the
 * list is empty.
 */
package app.member.note.model;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import java.util.List;

import app.group.cache.GroupModel;
import o1.v.c.Intrinsics;

public final class LastNoteSelector<T, R> implements Func1 {

    public static final LastNoteSelector instance = new LastNoteSelector();

    @Override
    public Object call(Object obj) {
        List list = (List) obj;
        Intrinsics.d(list, "it");
        return (GroupModel) CollectionsKt.firstOrNull(list);
    }
}
