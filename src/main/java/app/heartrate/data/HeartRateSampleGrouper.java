/*
 * Collects raw heart rate samples and condenses them into 3-second buckets. Samples queue in
 * pendingSamples. flushPending hands a copy to groupByInterval and appends one value per bucket to
 * groupedSamples. A bucket that holds the batch's highest reading reports that peak, any other
 * bucket reports its integer average, and each output is stamped with its bucket's end edge.
 */
package app.heartrate.data;

import androidx.annotation.NonNull;

import activity.heartrate.HeartRateValue;

import app.units.Timestamp;

import java.util.ArrayList;
import java.util.List;

public class HeartRateSampleGrouper {

    private static final long GROUP_SIZE_SECONDS = 3;

    public List<HeartRateValue> groupedSamples = new ArrayList<>();

    public List<HeartRateValue> pendingSamples = new ArrayList<>();

    public boolean hasNoSamples() {
        return groupedSamples.isEmpty() && pendingSamples.isEmpty();
    }

    @NonNull
    public final List<HeartRateValue> groupByInterval(List<HeartRateValue> samples, long groupSize) {
        if (samples.isEmpty()) {
            return samples;
        }

        List<HeartRateValue> averagedSamples = new ArrayList<>();
        List<HeartRateValue> currentBucket = new ArrayList<>();

        // The peak is taken over the whole batch, so several buckets report it if the top value
        // recurs.
        int highestValue = 0;
        for (HeartRateValue sample : samples) {
            if (sample.value > highestValue) {
                highestValue = sample.value;
            }
        }

        // Edges are offsets from the first sample. Take groupSize 3000 and readings 100 at 0, 110
        // at 1000 and 120 at 7500: the first edge is 3000. The reading at 7500 closes [100, 110]
        // as 105 stamped 3000, and groupCounter becomes 1 + 1 + 1 = 3. The next edge is 9000, the
        // empty 3000 to 6000 bucket yields nothing, and [120] is emitted at 9000.
        long currentSampleInterval = samples.get(0).timestamp.getMillis() + groupSize;
        int groupCounter = 1;
        for (HeartRateValue sample : samples) {
            long sampleTime = sample.timestamp.getMillis();
            // A bucket is emitted here when a later sample crosses its edge; the final bucket
            // is emitted after the loop.
            if (sampleTime >= currentSampleInterval) {
                int groupValue = bucketValue(currentBucket, highestValue);

                Timestamp averagedSampleTimestamp = Timestamp.Companion.ofMillis(currentSampleInterval);
                HeartRateValue averagedSample = new HeartRateValue(groupValue, averagedSampleTimestamp);
                averagedSamples.add(averagedSample);

                // Skip ahead past any empty intervals to the one containing this sample
                groupCounter = groupCounter + (int) ((float) (int) (sampleTime - currentSampleInterval) / groupSize) + 1;
                currentSampleInterval = samples.get(0).timestamp.getMillis() + (groupSize * groupCounter);

                currentBucket.clear();
                currentBucket.add(sample);
            } else {
                currentBucket.add(sample);
            }
        }

        averagedSamples.add(new HeartRateValue(bucketValue(currentBucket, highestValue), Timestamp.Companion.ofMillis(currentSampleInterval)));

        return averagedSamples;
    }

    /** A bucket holding the overall peak keeps that peak, otherwise its values are averaged. */
    private static int bucketValue(List<HeartRateValue> bucket, int highestValue) {
        for (HeartRateValue value : bucket) {
            if (value.value == highestValue) {
                return highestValue;
            }
        }
        int total = 0;
        for (HeartRateValue v : bucket) {
            total = total + v.value;
        }
        // total / bucket.size() is integer division, so 211 over 2 gives 105 before rounding; an
        // empty bucket gives 0 without dividing.
        return total > 0 ? Math.round(total / bucket.size()) : 0;
    }

    public void flushPending() {
        // Each flush buckets only its own samples, so the edges restart at that batch's first
        // sample.
        List<HeartRateValue> currentSamples = new ArrayList<>(pendingSamples);
        pendingSamples = new ArrayList<>();

        // The size is converted to milliseconds to match the sample timestamps.
        List<HeartRateValue> averagedSamples = groupByInterval(currentSamples, GROUP_SIZE_SECONDS * 1000);
        groupedSamples.addAll(averagedSamples);
    }
}
