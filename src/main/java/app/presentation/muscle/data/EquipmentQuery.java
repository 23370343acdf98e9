/*
 * Holds the filter state for a paged item lookup (search text, muscle group, one equipment key,
 * levels and a favourites flag) and passes it unchanged to the repository's suspending getItems
 * call.
 */
package app.presentation.muscle.data;

import androidx.annotation.IntRange;

import app.training.level.TrainingLevel;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class EquipmentQuery {
    public String query;
    public String muscleGroup;
    public boolean favoritesOnly;
    public ActivityBrowserItemRepository repository;
    /**
     * Defaults to the "all_equipment" key and is always sent to the repository as a one-element
     * set.
     */
    public String equipment = "all_equipment";
    public List<? extends TrainingLevel> levels = EmptyList.INSTANCE;

    /**
     * Pages start at 1; throws if repository was never assigned.
     */
    public final Object loadItems(@IntRange(from = 1L) int page, Continuation<? super List<? extends MuscleGroupItem>> continuation) {
        ActivityBrowserItemRepository repository = this.repository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        return repository.getItems(query, muscleGroup, SetsKt.setOf(equipment), levels, favoritesOnly, page, continuation);
    }
}
