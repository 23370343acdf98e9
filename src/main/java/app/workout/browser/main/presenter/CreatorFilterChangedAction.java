/*
 * Applies a new creator choice from the bottom-sheet options to the workout overview. It keeps the
 * options on the presenter, turns the first selected one into the created-by-me flag of the
 * workout query, and then reloads and logs a creator filter event.
 */
package app.workout.browser.main.presenter;

import app.analytics.AnalyticsEvent;
import app.filter.options.BottomSheetFilterOptionItem;
import app.workout.filter.WorkoutFilter;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreatorFilterChangedAction extends Lambda<Unit> implements Function1<List<? extends BottomSheetFilterOptionItem>, Unit> {
    public final WorkoutOverviewPresenter presenter;

    @Override
    public Unit invoke(List<? extends BottomSheetFilterOptionItem> list) {
        Object obj;
        Intrinsics.checkNotNullParameter(list, "it");
        WorkoutOverviewPresenter workoutOverviewPresenter = this.presenter;
        // The presenter keeps the options exactly as just chosen.
        workoutOverviewPresenter.creatorOptions = (List) list;
        WorkoutFilter workoutFilter = workoutOverviewPresenter.workoutQuery;
        // Only the first selected item counts, and the result is null when none is selected.
        Iterator<? extends BottomSheetFilterOptionItem> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((BottomSheetFilterOptionItem) obj).isSelected) {
                break;
            }
        }
        BottomSheetFilterOptionItem bottomSheetFilterOptionItem = (BottomSheetFilterOptionItem) obj;
        // True only for a selected uniqueId equal to CREATED_BY_ME's id 2. Selecting ALL (id 1),
        // or selecting nothing, clears the flag.
        workoutFilter.setShowOnlyCreatedByMe(bottomSheetFilterOptionItem != null && bottomSheetFilterOptionItem.uniqueId == CreatorFilter.CREATED_BY_ME.getId());
        workoutOverviewPresenter.reloadData();
        workoutOverviewPresenter.sendFilterAnalytics("creator", AnalyticsEvent.ACTION_FILTER_APPLY);
        return Unit.INSTANCE;
    }

    public CreatorFilterChangedAction(WorkoutOverviewPresenter workoutOverviewPresenter) {
        super(1);
        this.presenter = workoutOverviewPresenter;
    }
}
