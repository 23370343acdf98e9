package app.android.fitness.presentation.widget.activitystatisticstotal;

/**
 * The all-time activity totals of one user, as the profile's statistics block shows them.
 */
public final class ActivityStatisticsTotalItem {
    public final long caloriesBurned;
    public final long totalMin;
    /** Distance in kilometres; the view converts it to miles for imperial users. */
    public final float totalKm;
    public final long fitnessPoints;

    public ActivityStatisticsTotalItem(long caloriesBurned, long totalMin, float totalKm, long fitnessPoints) {
        this.caloriesBurned = caloriesBurned;
        this.totalMin = totalMin;
        this.totalKm = totalKm;
        this.fitnessPoints = fitnessPoints;
    }
}
