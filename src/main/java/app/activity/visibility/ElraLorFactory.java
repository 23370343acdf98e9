/*
 * Builds a new default ElraLor as an RxJava Func2 from an Integer order and a goal list. The name
 * comes from a string resource and the goal is the list's first element. The other defaults are
 * difficulty NOVICE, duration 0, one empty day name, repeat and daysPerWeek of 1, audience MYSELF,
 * and no ids.
 */
package app.activity.visibility;

import kotlin.collections.CollectionsKt;
import rx.functions.Func2;

import app.units.Timestamp;
import app.training.level.TrainingLevel;
import app.goal.Goal;
import app.common.di.ResourceResolver;
import res.StringResources;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ElraLorFactory<T1, T2, R> implements Func2 {
    public final ElraLorDependencies dependencies;

    public ElraLorFactory(ElraLorDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object call(Object t1, Object t2) {
        Integer order = (Integer) t1;
        List goals = (List) t2;
        Intrinsics.checkNotNullExpressionValue(order, "order");
        int orderValue = order;
        // An empty goal list makes get(0) throw here, and a null first element fails the null
        // check further down.
        Goal goal = (Goal) goals.get(0);
        ElraLorDependencies planDependencies = dependencies;
        ResourceResolver resourceRetriever = planDependencies.resourceRetriever;
        // Reading resourceRetriever before it is assigned on the shared dependencies throws,
        // instead of building a record without a name.
        if (resourceRetriever == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
            throw null;
        } else {
            String name = resourceRetriever.getString(StringResources.new_workout);
            Timestamp modified = Timestamp.Companion.now();
            List dayNames = CollectionsKt.listOf("");
            TrainingLevel difficulty = TrainingLevel.NOVICE;
            Intrinsics.checkNotNull(goal);
            ActivityAudience privacy = ActivityAudience.MYSELF;
            ArrayList daysWithActivities = new ArrayList();
            return new ElraLor(null, null, name, modified, (long) orderValue, null, "", difficulty, 0L, goal, privacy, null, null, dayNames, 1, false, 1, true, false, true, false, null, false, true, daysWithActivities);
        }
    }
}
