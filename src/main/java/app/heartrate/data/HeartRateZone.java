/*
 * Six heart rate zones, each a band of percent of maximum heart rate with name, range and
 * description strings and a display colour. fromBPM turns a reading into a floored percentage of
 * the maximum and picks the zone. The range helpers turn a zone's percent bounds back into BPM for
 * a given maximum.
 */
package app.heartrate.data;

import android.graphics.Color;

import velrato.android.virtuagym.pro.pft.R;

public enum HeartRateZone {

    REST(R.string.heart_rate_zone_rest, R.string.heart_rate_zone_rest_range, R.string.heart_rate_zone_rest_description, 0f, 50f, "#06C6F9"),

    EASY(R.string.heart_rate_zone_easy, R.string.heart_rate_zone_easy_range, R.string.heart_rate_zone_easy_description, 50f, 60f, "#0078FF"),

    LIGHT(R.string.heart_rate_zone_light, R.string.heart_rate_zone_light_range, R.string.heart_rate_zone_light_description, 60f, 70f, "#00C623"),

    MODERATE(R.string.heart_rate_zone_moderate, R.string.heart_rate_zone_moderate_range, R.string.heart_rate_zone_moderate_description, 70f, 80f, "#F9AE13"),

    HIGH(R.string.heart_rate_zone_high, R.string.heart_rate_zone_high_range, R.string.heart_rate_zone_high_description, 80f, 90f, "#EA3F3F"),

    MAX(R.string.heart_rate_zone_max, R.string.heart_rate_zone_max_range, R.string.heart_rate_zone_max_description, 90f, 100f, "#C21963");

    public final float mRangeStart;

    public final float mRangeEnd;

    public final int mNameResId;

    public final int mRangeResId;

    public final int mDescriptionResId;

    public final String mHexColor;

    HeartRateZone(int nameResId, int rangeResId, int descriptionResId, float rangeStart, float rangeEnd, String hexColor) {
        mNameResId = nameResId;
        mRangeResId = rangeResId;
        mDescriptionResId = descriptionResId;
        mRangeStart = rangeStart;
        mRangeEnd = rangeEnd;
        mHexColor = hexColor;
    }

    public int getNameResId() {
        return mNameResId;
    }

    public int getRangeResId() {
        return mRangeResId;
    }

    public int getDescriptionResId() {
        return mDescriptionResId;
    }

    public int getColor() {
        return Color.parseColor(mHexColor);
    }

    public static HeartRateZone fromBPM(int heartRateBPM, int maxHeartRateBPM) {
        int heartRatePercentage = getMaxHeartRatePercentageForHeartRate(heartRateBPM, maxHeartRateBPM);

        // Higher zones are tested first, so a boundary belongs to the upper zone. For example, 100
        // of 200 BPM is exactly 50 percent and gives EASY, while 150 of 200 is 75 percent and
        // gives MODERATE.
        if (heartRatePercentage >= 90) {
            return MAX;
        } else if (heartRatePercentage >= 80 && heartRatePercentage <= 90) {
            return HIGH;
        } else if (heartRatePercentage >= 70 && heartRatePercentage <= 80) {
            return MODERATE;
        } else if (heartRatePercentage >= 60 && heartRatePercentage <= 70) {
            return LIGHT;
        } else if (heartRatePercentage >= 50 && heartRatePercentage <= 60) {
            return EASY;
        } else {
            return REST;
        }
    }

    public static int getMaxHeartRatePercentageForHeartRate(int heartRateBPM, int maxHeartRateBPM) {
        // Float division avoids integer truncation. A maximum of 0 yields Infinity, cast to
        // Integer.MAX_VALUE and so MAX; with a reading of 0 it yields NaN instead, cast to 0 and
        // so REST.
        return (int) Math.floor(((float) heartRateBPM / (float) maxHeartRateBPM) * 100f);
    }

    public float getRangeSizePercentage() {
        // REST gives 50 and every other zone gives 10.
        float rangeSize = mRangeEnd - mRangeStart;
        if (rangeSize < 0) {
            rangeSize = 0f;
        }
        return rangeSize;
    }

    public int getRangeStartBPM(int maxHeartRateBPM) {
        // With a maximum of 200, MODERATE runs from 140 to 160 BPM, and neighbouring zones share
        // their edge value.
        return Math.round(mRangeStart / 100f * maxHeartRateBPM);
    }

    public int getRangeEndBPM(int maxHeartRateBPM) {
        return Math.round(mRangeEnd / 100f * maxHeartRateBPM);
    }
}
