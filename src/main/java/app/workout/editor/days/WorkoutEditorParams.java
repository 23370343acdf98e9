/*
 * Serializable parameters for opening the workout editor: the plan's local id, the start day in
 * milliseconds, and an optional prefilled difficulty and goal. equals and hashCode use those four
 * values only, and toString prints them under the label WorkoutEditorConstructionParameters.
 */
package app.workout.editor.days;

import app.goal.Goal;
import app.training.level.TrainingLevel;
import java.io.Serializable;
import o1.v.c.Intrinsics;
import app.common.util.CommonUtilsKt;

public final class WorkoutEditorParams implements Serializable {

    public final long elraLorLocalId;
    public final long startDayMillis;
    public final TrainingLevel prefilledDifficulty;
    public final Goal prefilledGoal;
    /**
     * Derived rather than passed in, so leaving it out of equals and hashCode loses nothing.
     */
    public final boolean hasPrefilled;

    public WorkoutEditorParams(long elraLorLocalId, long startDayMillis, TrainingLevel prefilledDifficulty, Goal prefilledGoal) {
        this.elraLorLocalId = elraLorLocalId;
        this.startDayMillis = startDayMillis;
        this.prefilledDifficulty = prefilledDifficulty;
        this.prefilledGoal = prefilledGoal;

        // For example, a difficulty with a null goal gives true; both null give false.
        hasPrefilled = prefilledDifficulty != null || prefilledGoal != null;

        // Sign of the start day; the result is not used further.
        long startDay = this.startDayMillis;
        int sign = startDay < 0L ? -1 : startDay == 0L ? 0 : 1;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof WorkoutEditorParams)) { return false; }
        WorkoutEditorParams other = (WorkoutEditorParams) o;
        return elraLorLocalId == other.elraLorLocalId
                && startDayMillis == other.startDayMillis
                && Intrinsics.a(prefilledDifficulty, other.prefilledDifficulty)
                && Intrinsics.a(prefilledGoal, other.prefilledGoal);
    }

    @Override
    public int hashCode() {
        // Long's hashCode folds the 64 bits into an int as (int)(v ^ (v >>> 32)); the multipliers
        // of 31 then mix in each later field.
        int result = Long.valueOf(elraLorLocalId).hashCode();
        result = 31 * result + Long.valueOf(startDayMillis).hashCode();
        result = 31 * result + (prefilledDifficulty != null ? prefilledDifficulty.hashCode() : 0);
        result = 31 * result + (prefilledGoal != null ? prefilledGoal.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return CommonUtilsKt.newBuilderWithString("WorkoutEditorConstructionParameters(elraLorLocalId=").append(
                elraLorLocalId).append(", startDayMillis=").append(startDayMillis).append(
                ", prefilledDifficulty=").append(prefilledDifficulty).append(", prefilledGoal=").append(
                prefilledGoal).append(")").toString();
    }
}
