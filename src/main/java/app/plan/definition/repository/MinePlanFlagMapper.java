/*
 * A stateless Func1, shared through INSTANCE, that sets isMine to true on every plan in the list
 * it gets, changing the items in place and returning that same list.
 */
package app.plan.definition.repository;

import app.activity.visibility.ElraLor;

import java.util.List;

import rx.functions.Func1;

public final class MinePlanFlagMapper<T, R> implements Func1<List<? extends ElraLor>, List<? extends ElraLor>> {
    public static final MinePlanFlagMapper INSTANCE = new MinePlanFlagMapper();

    @Override
    public final List<? extends ElraLor> call(List<? extends ElraLor> planDefinitions) {
        for (ElraLor elraLor : planDefinitions) {
            elraLor.isMine = true;
        }
        return planDefinitions;
    }
}
