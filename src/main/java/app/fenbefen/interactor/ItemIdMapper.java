/*
 * Turns a workout preview item into its id as text. It serves as the per-element transform when
 * WorkoutsSaveAction joins ids, and one shared instance is enough because it holds no state.
 */
package app.fenbefen.interactor;

import app.workout.list.item.WorkoutPreviewListItem;

import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIdMapper extends Lambda<CharSequence> implements Function1<WorkoutPreviewListItem, CharSequence> {
    public static final ItemIdMapper instance = new ItemIdMapper();

    public ItemIdMapper() {
        super(1);
    }

    @Override // o1.v.b.Function1
    public CharSequence invoke(WorkoutPreviewListItem workoutPreviewListItem) {
        WorkoutPreviewListItem workoutPreviewListItem2 = workoutPreviewListItem;
        Intrinsics.e(workoutPreviewListItem2, "it");
        return String.valueOf(workoutPreviewListItem2.id);
    }
}
