/*
 * Applies a duration choice from the bottom sheet to the workout overview. Each duration option
 * held by the presenter takes its selected state from the incoming item with the same id, and a
 * selected option with image info sets the query's duration; then the data is reloaded and a
 * duration event is logged.
 */
package app.workout.browser.main.presenter;

import app.analytics.AnalyticsEvent;
import app.filter.options.BottomSheetFilterOption;
import app.filter.options.BottomSheetFilterOptionItem;
import app.plan.db.PlanQuery;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DurationFilterChangedAction extends Lambda<Unit> implements Function1<List<? extends BottomSheetFilterOptionItem>, Unit> {
    public final WorkoutOverviewPresenter presenter;

    @Override
    public Unit invoke(List<? extends BottomSheetFilterOptionItem> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        WorkoutOverviewPresenter workoutOverviewPresenter = this.presenter;
        // Cleared first, so the duration stays null when no option ends up selected.
        workoutOverviewPresenter.workoutQuery.setDuration(null);
        Iterable<BottomSheetFilterOption> durationOptions = workoutOverviewPresenter.durationOptions;
        // durationOptions must be set before this runs; otherwise an
        // UninitializedPropertyAccessException is thrown.
        if (durationOptions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("durationOptions");
            throw null;
        }
        for (BottomSheetFilterOption bottomSheetFilterOption : durationOptions) {
            Iterator<? extends BottomSheetFilterOptionItem> it = list.iterator();
            boolean isSelected;
            Object obj;
            // Finds the first incoming item whose uniqueId equals this option's id. An option with
            // no matching item counts as unselected.
            do {
                boolean hasNext = it.hasNext();
                isSelected = false;
                if (!hasNext) {
                    obj = null;
                    break;
                }
                obj = it.next();
            } while (((BottomSheetFilterOptionItem) obj).uniqueId != bottomSheetFilterOption.getId());
            BottomSheetFilterOptionItem bottomSheetFilterOptionItem = (BottomSheetFilterOptionItem) obj;
            if (bottomSheetFilterOptionItem != null) {
                isSelected = bottomSheetFilterOptionItem.isSelected;
            }
            bottomSheetFilterOption.getItem().isSelected = isSelected;
            // Every selected option overwrites the duration, so when several are selected the last
            // one in durationOptions wins. Example: with options 10 and 20 and only item 20
            // selected, option 10 is left unselected and option 20's image info becomes the
            // duration.
            if (isSelected) {
                BottomSheetFilterOption.ItemImage imageInfo = bottomSheetFilterOption.getImageInfo();
                if (imageInfo != null) {
                    workoutOverviewPresenter.workoutQuery.setDuration((PlanQuery.PlanFilterState) imageInfo);
                }
            }
        }
        workoutOverviewPresenter.reloadData();
        workoutOverviewPresenter.sendFilterAnalytics("duration", AnalyticsEvent.ACTION_FILTER_APPLY);
        return Unit.INSTANCE;
    }

    public DurationFilterChangedAction(WorkoutOverviewPresenter workoutOverviewPresenter) {
        super(1);
        this.presenter = workoutOverviewPresenter;
    }
}
