/*
 * Receives the activity found by DiaryItemClickInteractor's steps query and opens its detail
 * screen through the interactor's navigator, using a fixed FlowConfig.
 */
package app.diary.item;

import app.deeplink.Navigator;
import activity.editable.FlowConfig;
import activity.plan.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StepsActivityLoadedHandler extends Lambda<Unit> implements Function1<Activity, Unit> {
    public final DiaryItemClickInteractor interactor;

    public StepsActivityLoadedHandler(DiaryItemClickInteractor diaryItemClickInteractor) {
        super(1);
        this.interactor = diaryItemClickInteractor;
    }

    // Opens the latest matching activity, if one was found.
    @Override
    public Unit invoke(Activity activity) {
        // With a null activity, no navigation happens and Unit is returned.
        if (activity != null) {
            // The same FlowConfig values are built for every activity; none of them depend on the
            // activity.
            FlowConfig flowConfig = new FlowConfig(false, 0, true, false, false, true, false, null, java.util.Collections.emptyList());
            Navigator activityNavigator = this.interactor.navigator;
            if (activityNavigator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
            Long localId = activity.localId;
            // The activity must have a localId; a null one throws NullPointerException before
            // navigation.
            Intrinsics.checkNotNull(localId);
            activityNavigator.openActivityDetail(localId, activity.definitionRemoteId, flowConfig);
        }
        return Unit.INSTANCE;
    }
}
