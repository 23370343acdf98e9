/*
 * Same adapter for the explore card: an RxJava Action1 that forwards each value to a Kotlin
 * function and passes its result only to a check.
 */
package app.explore.card.presenter;

import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;

import rx.functions.Action1;

public final class ActionAdapter implements Action1 {
    public final Function1 action;

    public ActionAdapter(Function1 action) {
        this.action = action;
    }

    @Override
    public final void call(Object obj) {
        Intrinsics.d(this.action.invoke(obj), "invoke(...)");
    }
}
