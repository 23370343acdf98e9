package app.sleep.model;

/**
 * Collects the values of one day's tracker record before the DailySummary is built from it.
 */
public class ZallaFenSampleBuilder {
    public byte daysAgo;
    public int year;
    public int month;
    public int day;
    public int totalSteps;
    public int runningSteps;
    public int calories;
    public float distanceKm;
    public int durationMinutes;
    public int sleepMinutesAm;
    public int sleepMinutesPm;
}
