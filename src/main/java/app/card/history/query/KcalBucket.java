package app.card.history.query;

import androidx.annotation.Nullable;

import app.units.Timestamp;

/**
 * POJO class to store the date and the total kcal for that date
 */
public class KcalBucket {
    public Timestamp startDate;
    public Timestamp endDate;
    public int kcal;
    /**
     * endDate is null for day buckets and holds the end of the week for week buckets.
     */
    public KcalBucket(Timestamp start, int kcal, @Nullable Timestamp endDate) {
        this.startDate = start;
        this.kcal = kcal;
        this.endDate = endDate;
    }

}
