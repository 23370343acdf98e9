/*
 * Applies training level choices from the bottom sheet to the workout overview. A full selection
 * counts as no selection, the options are stored on the presenter, and each selected option id
 * becomes a TrainingLevel in the query's difficulties. A reload and a level filter event follow.
 */
package app.workout.browser.main.presenter;

import app.analytics.AnalyticsEvent;
import app.filter.options.BottomSheetFilterOptionItem;
import app.training.level.TrainingLevel;
import app.workout.filter.WorkoutFilter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LevelFilterChangedAction extends Lambda<Unit> implements Function1<List<? extends BottomSheetFilterOptionItem>, Unit> {
    public final WorkoutOverviewPresenter presenter;

    @Override
    public Unit invoke(List<? extends BottomSheetFilterOptionItem> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        WorkoutOverviewPresenter workoutOverviewPresenter = this.presenter;
        // Stays true for an empty list, where the clearing that follows then changes nothing.
        boolean allSelected = true;
        if (!list.isEmpty()) {
            for (BottomSheetFilterOptionItem bottomSheetFilterOptionItem : list) {
                if (!bottomSheetFilterOptionItem.isSelected) {
                    allSelected = false;
                    break;
                }
            }
        }
        // Selecting every option counts as selecting none.
        if (allSelected) {
            // This writes to the incoming items, so the stored levelOptions also show nothing
            // selected.
            for (BottomSheetFilterOptionItem bottomSheetFilterOptionItem : list) {
                bottomSheetFilterOptionItem.isSelected = false;
            }
        }
        workoutOverviewPresenter.levelOptions = (List) list;
        WorkoutFilter workoutFilter = workoutOverviewPresenter.workoutQuery;
        ArrayList<BottomSheetFilterOptionItem> arrayList = new ArrayList<>();
        for (BottomSheetFilterOptionItem bottomSheetFilterOptionItem : list) {
            if (bottomSheetFilterOptionItem.isSelected) {
                arrayList.add(bottomSheetFilterOptionItem);
            }
        }
        ArrayList<TrainingLevel> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (BottomSheetFilterOptionItem bottomSheetFilterOptionItem2 : arrayList) {
            // The long id is narrowed to int before TrainingLevel.Companion.fromInt. Example:
            // selecting ids 1 and 3 of three options gives two difficulties, while selecting all
            // three gives an empty list.
            arrayList2.add(TrainingLevel.Companion.fromInt((int) bottomSheetFilterOptionItem2.uniqueId));
        }
        // ElraLorSelectedAction passes a level to the editor only when this list has exactly one
        // entry.
        workoutFilter.setDifficulties(arrayList2);
        workoutOverviewPresenter.reloadData();
        workoutOverviewPresenter.sendFilterAnalytics("level", AnalyticsEvent.ACTION_FILTER_APPLY);
        return Unit.INSTANCE;
    }

    public LevelFilterChangedAction(WorkoutOverviewPresenter workoutOverviewPresenter) {
        super(1);
        this.presenter = workoutOverviewPresenter;
    }
}
