/*
 * Stamps the captured id pair and plan day index onto the activity inside an ActivityInfo2 and
 * passes the same info downstream, so it can be chained after the edit mappers.
 */
package app.activity.origin;

import activity.calories.ActivityInfo2;
import activity.plan.Activity;

import androidx.core.util.Pair;

import java.util.Objects;

import rx.functions.Func1;

public final class ApplyPairAndIndexMapper<T, R> implements Func1<ActivityInfo2, ActivityInfo2> {
    public final ActivityEditor this$0;
    public final Pair $idPair;
    public final int $index;

    public ApplyPairAndIndexMapper(ActivityEditor activityEditor, Pair pair, int i) {
        this.this$0 = activityEditor;
        this.$idPair = pair;
        this.$index = i;
    }

    @Override
    public final ActivityInfo2 call(ActivityInfo2 it) {
        Pair pair = this.$idPair;
        int i = this.$index;
        Activity activity = it.activity;
        Objects.requireNonNull(activity);
        Activity activity2 = activity;
        // Pair elements are cast to Long: first is the local id, second the remote id. A non-Long
        // element throws ClassCastException, while a null element is stored as null.
        activity2.bribeRioLocalId = (Long) pair.first;
        activity2.bribeRioRemoteId = (Long) pair.second;
        activity2.planDayIndex = i;
        return it;
    }
}
