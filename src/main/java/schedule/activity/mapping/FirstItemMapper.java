package schedule.activity.mapping;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import app.schedule.ScheduleEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless mapper shared through INSTANCE that reduces a list of schedule events to one event.
 */
public final class FirstItemMapper<T, R> implements Func1 {
    public static final FirstItemMapper INSTANCE = new FirstItemMapper<>();

    public FirstItemMapper() {
    }

    @Override
    public Object call(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The choice of element and the behaviour on an empty list both depend on CollectionsKt.first.
        return (ScheduleEvent) CollectionsKt.first(list);
    }
}
