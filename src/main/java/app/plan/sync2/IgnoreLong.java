/*
 * Action1 used as the onNext callback in SendPlanDefinitionsAction; it casts each emitted value to
 * Long and discards it.
 */
package app.plan.sync2;

import rx.functions.Action1;

public final class IgnoreLong<T> implements Action1 {
    public static final IgnoreLong INSTANCE = new IgnoreLong();

    @Override
    public void call(Object obj) {
        Long value = (Long) obj;
    }


}
