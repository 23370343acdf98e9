/*
 * Builds one workout preview list item from a plan definition. The subtitle starts with a schedule
 * or length text, is followed by the difficulty title, and ends with the plan's goal name when
 * that goal is among the supplied goals. All text comes from the injected resource resolver, which
 * must be set before the first call. The plan's local id must be non-null; mapToListItems filters
 * out plans without one.
 */
package app.workout.duration;

import velrato.android.virtuagym.pro.pft.R;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.activity.visibility.ElraLor;
import app.common.di.ResourceResolver;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;
import app.goal.Goal;
import app.units2.Duration;
import app.workout.list.item.WorkoutPreviewListItem;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutPreviewListItemMapper extends MapperBase {

    public ResourceResolver resourceRetriever;

    public final WorkoutPreviewListItem toListItem(ElraLor elraLor, List<Goal> goals) {
        Intrinsics.checkNotNullParameter(elraLor, "elraLor");
        Intrinsics.checkNotNullParameter(goals, "goals");
        // Linear search for the first supplied goal whose goalId matches the plan's goal; an empty
        // list, or no match, leaves goal null.
        Iterator<Goal> iterator = goals.iterator();
        Object obj;
        do {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
        } while (((Goal) obj).goalId != elraLor.goal.goalId);
        Goal goal = (Goal) obj;
        Long elraLorLocalId = elraLor.localId;
        // Fails for a plan with a null local id, which is only reachable when this method is
        // called without the filtering done in mapToListItems.
        Intrinsics.checkNotNull(elraLorLocalId);

        long id = (long) elraLorLocalId;

        String thumbnailUrl = elraLor.thumbnail;
        String name = elraLor.name;
        ResourceResolver resourceResolver = this.resourceRetriever;
        if (resourceResolver != null) {

            String string = resourceResolver.getString(elraLor.difficulty.getTitleResId());
            StringBuilder sb = new StringBuilder();
            int repeat = elraLor.repeat;
            String str3;
            // Precedence: more than one repeat week wins, then more than one day name, then the
            // duration. For example, repeat 3 gives the weeks plural with 3; repeat 1 with 4 day
            // names gives the day plural with 4.
            if (repeat > 1) {
                ResourceResolver resourceResolver2 = this.resourceRetriever;
                if (resourceResolver2 != null) {
                    str3 = resourceResolver2.getPluralFormatted(R.plurals.workoutdetails_repeat_weeks, repeat, Integer.valueOf(repeat));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                    throw null;
                }
            } else if (elraLor.dayNames.size() > 1) {
                int size = elraLor.dayNames.size();
                ResourceResolver resourceResolver3 = this.resourceRetriever;
                if (resourceResolver3 != null) {
                    str3 = resourceResolver3.getPluralFormatted(R.plurals.day_plural, size, Integer.valueOf(size));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                    throw null;
                }
            } else {
                // The plan's duration value is read as seconds and converted to minutes through
                // roundMinutes with the arguments 15 and 5.
                Duration duration = new Duration(elraLor.duration, TimeUnit.SECONDS);

                int minutes = duration.roundMinutes(15, 5);
                ResourceResolver resourceResolver4 = this.resourceRetriever;
                if (resourceResolver4 != null) {
                    str3 = resourceResolver4.getPluralFormatted(R.plurals.duration_minutes_short, minutes,  Integer.valueOf(minutes));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                    throw null;
                }
            }

            // The first part and the difficulty title are joined with a bullet separator.
            String appendThreeStrings = CommonUtilsKt.appendThreeStrings(sb, str3, " • ", string);
            if (goal != null) {
                // The goal name is appended only for a matched goal, so plans loaded without goals
                // get a two-part subtitle.
                appendThreeStrings = CommonUtilsKt.newBuilderTwoParts(appendThreeStrings, " • ").append(goal.getName()).toString();
            }
            return new WorkoutPreviewListItem(id, thumbnailUrl, name, appendThreeStrings, elraLor.difficulty, elraLor.proOnly);
        }
        Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
        throw null;
    }
}
