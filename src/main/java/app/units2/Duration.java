package app.units2;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * Hour, minute, second and milli parts held separately; they are not normalized, so minutes may
 * exceed 59 if built directly.
 */
public class Duration implements Serializable {

    public static final Duration ZERO = new Duration(0, 0, 0, 0);

    public int hours;
    public int minutes;
    public int seconds;
    public int millis;


    public Duration(int hours, int minutes, int seconds, int millis) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.millis = millis;
    }

    /**
     * @return The total duration in minutes after rounding down to the nearest round number
     */
    public int totalMinutes() {
        // totalSeconds ignores millis, so 59.9 seconds counts as 0 minutes.
        return (int) Math.floor(totalSeconds() / 60F);
    }

    /**
     * @return The representation of the duration as total seconds
     */
    public int totalSeconds() {
        long hourSeconds = TimeUnit.HOURS.toSeconds(hours);
        long minutesSeconds = TimeUnit.MINUTES.toSeconds(minutes);

        // The sum is cast to int, so hours above about 596,000 overflow.
        return (int) (hourSeconds + minutesSeconds + seconds);
    }

    /**
     * At or below roundThreshold minutes are returned unrounded; a roundToNearest of zero throws
     * ArithmeticException when above the threshold.
     */
    public int roundMinutes(int roundThreshold, int roundToNearest) {
        //Above the threshold, round the minutes up to the next multiple of roundToNearest
        int minutes = totalMinutes();
        if (minutes > roundThreshold) {
            // With roundToNearest 5, 23 minutes gives 25 and 25 stays 25.
            int remainder = minutes % roundToNearest;
            minutes -= remainder;
            if (remainder != 0)
                minutes += roundToNearest;
        }

        return minutes;
    }

    public Duration(long duration, TimeUnit unit) {
        setDuration(duration, unit);
    }

    public final void setDuration(long duration, TimeUnit unit) {
        // Sub-second parts of duration are truncated by toSeconds.
        int seconds = (int) unit.toSeconds(duration);

        //Duration cannot go over 24 hours and must be greater than 0
        if (seconds > 3600 * 24 || seconds <= 0)
            return;

        this.hours = seconds / 3600;
        this.minutes = (seconds % 3600) / 60;
        this.seconds = seconds % 60;
        // seconds is an int, so seconds % 1 is always 0 and millis is always set to 0.
        this.millis = Math.round(seconds % 1 * 100.0F);
    }


}
