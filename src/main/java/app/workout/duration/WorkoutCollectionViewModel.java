/*
 * Immutable-style model for one section of the workout collection screen: a title, its list items,
 * the goals it covers, a created-by-me flag, a view position and a show-all flag. equals, hashCode
 * and toString cover all six fields, so two models compare equal exactly when every field matches.
 * Only viewPosition can be changed after construction.
 */
package app.workout.duration;

import java.util.List;

import app.common.util.CommonUtilsKt;
import app.core.list.ListItem;
import app.goal.Goal;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutCollectionViewModel {

    public final List<Goal> goals;
    public final boolean isCreatedByMe;
    public final boolean showShowAllButton;
    public final String title;
    public final List<ListItem> workoutItems;
    /**
     * Not final, and it takes part in equals and hashCode, so changing it on a model already
     * stored in a hash-based collection changes that model's hash.
     */
    public int viewPosition;

    /**
     * The title, items and goals are checked for null here and fail fast; the two flags and the
     * position have no range check.
     */
    public WorkoutCollectionViewModel(String title, List<ListItem> workoutItems, boolean isCreatedByMe, List<Goal> goals, int viewPosition, boolean showShowAllButton) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(workoutItems, "workoutItems");
        Intrinsics.checkNotNullParameter(goals, "goals");
        this.title = title;
        this.workoutItems = workoutItems;
        this.isCreatedByMe = isCreatedByMe;
        this.goals = goals;
        this.viewPosition = viewPosition;
        this.showShowAllButton = showShowAllButton;
    }
	
	@Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true; any other object must be a WorkoutCollectionViewModel
        // with equal values in all six fields.
        if (this != obj) {
            if (obj instanceof WorkoutCollectionViewModel) {
                WorkoutCollectionViewModel other = (WorkoutCollectionViewModel) obj;
                if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.workoutItems, other.workoutItems)
                        && this.isCreatedByMe == other.isCreatedByMe && Intrinsics.areEqual(this.goals, other.goals)
                        && this.viewPosition == other.viewPosition && this.showShowAllButton == other.showShowAllButton) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        // Standard 31-multiplier fold over the fields in constructor order, with a boolean
        // counting as 1 or 0; it hashes the same fields that equals compares, so equal models hash
        // alike.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<ListItem> list = this.workoutItems;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        int createdByMe = this.isCreatedByMe ? 1 : 0;
        int i3 = (hashCode2 + createdByMe) * 31;
        List<Goal> list2 = this.goals;
        int hashCode3 = ((i3 + (list2 != null ? list2.hashCode() : 0)) * 31 + this.viewPosition) * 31;
        return hashCode3 + (this.showShowAllButton ? 1 : 0);
    }

    @Override
    public String toString() {
        // Output has the form WorkoutCollectionViewModel(title=..., workoutItems=...,
        // isCreatedByMe=..., goals=..., viewPosition=..., showShowAllButton=...).
        return CommonUtilsKt.appendBooleanString(CommonUtilsKt.newBuilderWithString("WorkoutCollectionViewModel(title=").append(this.title)
                .append(", workoutItems=").append(this.workoutItems).append(", isCreatedByMe=").append(this.isCreatedByMe)
                .append(", goals=").append(this.goals).append(", viewPosition=").append(this.viewPosition)
                .append(", showShowAllButton="), this.showShowAllButton, ")");
    }
}
