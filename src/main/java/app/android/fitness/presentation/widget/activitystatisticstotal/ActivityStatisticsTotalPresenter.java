package app.android.fitness.presentation.widget.activitystatisticstotal;

import java.text.NumberFormat;

import app.units.DistanceUnit;
import app.units2.DistanceConverter;

/**
 * Formats the totals of an {@link ActivityStatisticsTotalItem} for the statistics view. The view
 * sets the item and reads the numbers back through {@link #format(Number)}.
 */
public final class ActivityStatisticsTotalPresenter {

    public interface View {
        void setCaloriesBurned(String valueText);

        void setFitnessPoints(String valueText);

        void setMinutesOfExercise(String valueText);

        void setTotalTraveled(String valueText);

        void setTotalTraveledLabelText(int stringResId);
    }

    public NumberFormat formatter;
    public DistanceUnit distanceUnit;
    public DistanceConverter distanceConverter;
    public ActivityStatisticsTotalItem item;
    public View view;

    /** Whole numbers with the locale's grouping, e.g. 12,345; fractions are rounded. */
    public final String format(Number value) {
        return formatter.format(Math.round(value.doubleValue()));
    }
}
