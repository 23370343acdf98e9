/*
 * Inserts the mapped activity list into the database and returns the result for the caller to
 * flatten. The list goes to the interactor's activityDataMapper.insertActivities. If that
 * repository is unset, Kotlin's uninitialized-property exception is thrown instead.
 */
package app.fit.signin;

import activity.db.ActivityRepository;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ActivityListMapper<T, R> implements rx.functions.Func1 {
    public final GoogleFitActivityInteractor interactor;

    public ActivityListMapper(GoogleFitActivityInteractor googleFitActivityInteractor) {
        this.interactor = googleFitActivityInteractor;
    }

    @Override
    public Object call(Object obj) {
        List list = (List) obj;
        ActivityRepository activityDataMapper = this.interactor.activityDataMapper;
        if (activityDataMapper != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            return activityDataMapper.insertActivities(list);
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityDataMapper");
        throw null;
    }
}
