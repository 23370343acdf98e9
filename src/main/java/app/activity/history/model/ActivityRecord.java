/*
 * Immutable model of one activity entry, ready for display: id, timestamp, label and a TypeData
 * value. TypeData takes one of two forms. SetsTypeData holds per-set reps, seconds and weights;
 * DurationTypeData holds a duration, its preformatted text, distance, speed and a rep count. The
 * month and day labels are computed from the timestamp only on first access, through
 * LazyDateFormatter.
 */
package app.activity.history.model;

import activity.weight.ExerciseUnit;
import app.units.Distance;
import app.units.Speed;
import app.units.Timestamp;
import app.units2.Duration;
import kotlin.LazyKt;

/**
 *  An activity record with its information ready to display
 */
public final class ActivityRecord {
    public final long recordId;
    public final Timestamp timestamp;
    /**
     * Two-digit day of month, built on first read; for example, day 5 gives "05".
     */
    public final kotlin.Lazy<String> dayLabel;
    public final String label;
    /**
     * Abbreviated month name in the default locale, built on first read.
     */
    public final kotlin.Lazy<String> monthLabel;
    public final TypeData typeData;

    public ActivityRecord(long recordId, Timestamp timestamp, String label, TypeData typeData) {
        this.recordId = recordId;
        this.timestamp = timestamp;
        this.label = label;
        this.typeData = typeData;
        // Kind 1 produces the month label and kind 0 the day label; timestamp is already assigned
        // above, so the formatter can read it whenever the label is first accessed.
        this.monthLabel = LazyKt.lazy(new LazyDateFormatter(1, this));
        this.dayLabel = LazyKt.lazy(new LazyDateFormatter(0, this));
    }
    
    
    public static final class SetsTypeData implements TypeData {
        
        public final ExerciseUnit setType;
        /**
         * Per-set values; when loaded by ActivityRowMapper, weights is padded to the longer of
         * reps and seconds if none were stored.
         */
        public final int[] repsInSets;
        public final int[] secondsInSets;
        public final float[] weights;
        /**
         * Flag read from its own column, independent of whether the weights array holds non-zero
         * values.
         */
        public final boolean hasWeights;
        
        public SetsTypeData(ExerciseUnit setType, int[] repsInSets, int[] secondsInSets, float[] weights, boolean hasWeights) {
            this.setType = setType;
            this.repsInSets = repsInSets;
            this.secondsInSets = secondsInSets;
            this.weights = weights;
            this.hasWeights = hasWeights;
        }
    }

    public static final class DurationTypeData implements TypeData {

        public final Duration duration;
        /**
         * Preformatted by the mapper from duration, so it is not recomputed at display time.
         */
        public final String durationText;        
        public final Distance distance;
        public final boolean hasDistance;        
        public final Speed speed;
        public final int repCount;
        
        public DurationTypeData(Duration duration, String durationText, Distance distance, boolean hasDistance, Speed speed, int repCount) {
            this.duration = duration;
            this.durationText = durationText;
            this.distance = distance;
            this.hasDistance = hasDistance;
            this.speed = speed;
            this.repCount = repCount;
        }
    }


    /**
     * Marker for the two record variants; callers tell them apart by concrete type.
     */
    public interface TypeData {
    }

}
