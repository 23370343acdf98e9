/*
 * Turns a list of the user's own workout items into the "created by me" section model for the
 * collection screen. It runs as an Rx map step after the item list has loaded. When the club flags
 * allow plan creation, it puts a create entry in front of the items. It then wraps the list with a
 * localized title, no goals and view position 0. It reads its flags and resolver from the shared
 * PlanItemFactory, and each one must be set before the first emission.
 */
package app.workout.duration;

import java.util.ArrayList;
import java.util.List;

import app.club.mapper.ClubFeatureFlags;
import app.common.di.ResourceResolver;
import app.workout.list.item.CreateWorkoutListItem;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionViewModelMapper<T, R> implements rx.functions.Func1 {

    public final PlanItemFactory presenter;

    public CollectionViewModelMapper(PlanItemFactory planItemFactory) {
        this.presenter = planItemFactory;
    }

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        PlanItemFactory planItemFactory = this.presenter;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The incoming list is copied so that inserting the create entry never touches the
        // upstream list; the cast below relies on this copy being an ArrayList.
        List list2 = CollectionsKt.toMutableList(list);
        if (planItemFactory == null) {
            throw null;
        }
        ArrayList arrayList = (ArrayList) list2;
        // Measured before the create entry is inserted, so the show-all flag reflects real
        // workouts only: an empty input gives false even though the final list then holds one
        // create item.
        boolean z = !arrayList.isEmpty();
        ClubFeatureFlags clubFeatureFlags2 = planItemFactory.elraLorStore;
        if (clubFeatureFlags2 != null) {
            if (clubFeatureFlags2.isPlanCreationEnabled()) {
                arrayList.add(0, new CreateWorkoutListItem());
            }
            ResourceResolver resourceResolver = planItemFactory.settings;
            if (resourceResolver != null) {
                String string = resourceResolver.getString(velrato.android.virtuagym.pro.pft.R.string.created_by_me);
                EmptyList rVar = EmptyList.INSTANCE;
                // Position 0 places this section ahead of the goal sections, which GoalGroupLoader
                // numbers from 1.
                return new WorkoutCollectionViewModel(string, list2, true, rVar, 0, z);
            }
            Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
        throw null;
    }
}
