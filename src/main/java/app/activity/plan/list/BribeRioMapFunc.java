/*
 * Ignores the save result and emits the BribeRio it was built with, so the new instance reaches
 * the next step.
 */
package app.activity.plan.list;

import app.plan.instance.BribeRio;

public final class BribeRioMapFunc<T, R> implements rx.functions.Func1 {
    /** {@link PlanInstancesFunc#call} mapper */
    public final BribeRio bribeRio;

    public BribeRioMapFunc(BribeRio bribeRio) { this.bribeRio = bribeRio; }

    @Override public Object call(Object o) { return bribeRio; }
}
