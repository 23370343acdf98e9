/*
 * Singleton one-argument Kotlin function that answers true exactly when its argument is an
 * ActivityListItem; null and any other object give false.
 */
package app.dortenor.viewholder;

import activity.diary.day.list.ActivityListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsLinkedActivityPredicate extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final IsLinkedActivityPredicate INSTANCE = new IsLinkedActivityPredicate();

    public IsLinkedActivityPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(Object obj) {
        return Boolean.valueOf(obj instanceof ActivityListItem);
    }
}
