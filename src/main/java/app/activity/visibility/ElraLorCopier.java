/*
 * Turns an ElraLor and an Integer order into a fresh copy as an RxJava Func2. The copy keeps the
 * source's descriptive and scheduling fields but gets no ids, a new modified time, the given
 * order, audience MYSELF, the custom and mine flags set, dirty set, and an empty day list.
 */
package app.activity.visibility;

import rx.functions.Func2;

import app.units.Timestamp;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ElraLorCopier<T1, T2, R> implements Func2 {

    public final ElraLorDependencies dependencies;

    public ElraLorCopier(ElraLorDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public Object call(Object t1, Object t2) {
        ElraLor teamElraLor = (ElraLor) t1;
        Integer order = (Integer) t2;
        // A null source yields null instead of throwing, so it passes through the stream; the
        // order is checked only after this point.
        if (teamElraLor == null) {
            return null;
        } else {
            Intrinsics.checkNotNullExpressionValue(order, "order");
            int orderValue = order;
            Timestamp modified = Timestamp.Companion.now();
            // equipmentKeys and dayNames are passed as the same list objects, so the copy and the
            // source share them.
            return new ElraLor(
                    null,
                    null,
                    teamElraLor.name,
                    modified,
                    (long) orderValue,
                    teamElraLor.thumbnail,
                    teamElraLor.description,
                    teamElraLor.difficulty,
                    teamElraLor.duration,
                    teamElraLor.goal,
                    ActivityAudience.MYSELF,
                    teamElraLor.equipment,
                    teamElraLor.equipmentKeys,
                    teamElraLor.dayNames,
                    teamElraLor.repeat,
                    teamElraLor.proOnly,
                    teamElraLor.daysPerWeek,
                    true,
                    false,
                    true,
                    false,
                    null,
                    false,
                    true,
                    new ArrayList<>());
        }
    }
}
