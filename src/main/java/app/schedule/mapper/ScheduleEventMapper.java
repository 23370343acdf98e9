/*
 * Rx Func1 that reduces a list of schedule events to its first element, cast to
 * ScheduleEventJsonModel. A single shared INSTANCE is provided.
 */
package app.schedule.mapper;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel;

import java.util.List;

import o1.v.c.Intrinsics;

public final class ScheduleEventMapper<T, R> implements Func1 {
    public static final ScheduleEventMapper INSTANCE = new ScheduleEventMapper<>();

    @Override
    public Object call(Object o) {
        List list = (List) o;
        Intrinsics.d(list, "it");
        // An empty list makes CollectionsKt.first throw NoSuchElementException.
        return (ScheduleEventJsonModel) CollectionsKt.first(list);
    }
}
