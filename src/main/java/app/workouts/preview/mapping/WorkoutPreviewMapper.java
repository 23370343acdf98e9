/*
 * Converts a list of ElraLor records into workout preview list items, one item per record and in
 * the same order, using the item mapper held in its dependencies.
 */
package app.workouts.preview.mapping;

import app.activity.visibility.ElraLor;
import app.workout.duration.WorkoutPreviewListItemMapper;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import o1.v.c.Intrinsics;

public final class WorkoutPreviewMapper<T, R> implements Func1 {
    public final WorkoutPreviewDependencies dependencies;

    @Override
    public Object call(Object obj) {
        Iterable<ElraLor> iterable = (List) obj;
        Intrinsics.d(iterable, "it");
        // The list is presized to the input's size when the input is a Collection, and to 10
        // otherwise; this sets only its capacity, not its contents.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ElraLor definition : iterable) {
            // The mapper is reread for each record. If it is unset, throw null stops at the first
            // record, while an empty input returns an empty list without ever touching it.
            WorkoutPreviewListItemMapper workoutPreviewListItemMapper = this.dependencies.workoutPreviewListItemMapper;
            if (workoutPreviewListItemMapper != null) {
                // Each record is mapped with an empty list as the second argument.
                arrayList.add(workoutPreviewListItemMapper.toListItem(definition, EmptyList.INSTANCE));
            } else {
                Intrinsics.m("workoutPreviewListItemMapper");
                throw null;
            }
        }
        return arrayList;
    }

    public WorkoutPreviewMapper(WorkoutPreviewDependencies workoutPreviewDependencies) {
        this.dependencies = workoutPreviewDependencies;
    }
}
