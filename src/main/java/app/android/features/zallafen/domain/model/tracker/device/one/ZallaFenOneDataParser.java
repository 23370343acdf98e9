/*
 * Turns two raw byte records from the tracker into one DailySummary. The first array carries the
 * day offset, the date, and the step and calorie totals; the second carries distance, duration and
 * two sleep counters. Date bytes go through ByteParser.decodeBcd, wider values through the
 * inherited readUInt24 and readUInt16 helpers, and a record whose date bytes all decode to zero
 * yields null instead of a summary.
 */
package app.android.features.zallafen.domain.model.tracker.device.one;

import androidx.annotation.Nullable;

import app.sleep.parse.ByteParser;
import app.sleep.parse.RecordParserBase;
import app.sleep.model.DailySummary;
import app.sleep.model.ZallaFenSampleBuilder;

public class ZallaFenOneDataParser extends RecordParserBase {

    @Override
    @Nullable
    public DailySummary parse(byte[]... data) {
        // At least two arrays are required; if the second is missing, an
        // ArrayIndexOutOfBoundsException is thrown before anything is parsed.
        byte[] listNameData = data[0];
        byte[] sportNameData = data[1];

        byte daysAgo = listNameData[2];
        int year = 2000 + ByteParser.decodeBcd(listNameData[3]);
        // For example, a decoded 12 is stored as 11.
        int month = ByteParser.decodeBcd(listNameData[4]) - 1; // month starts at 0
        int day = ByteParser.decodeBcd(listNameData[5]);

        int totalSteps = readUInt24(listNameData, 6);
        int runningSteps = readUInt24(listNameData, 9);
        // The raw value is in hundredths, so 12345 becomes 123.45 and rounds to 123.
        int calories = Math.round((float) readUInt24(listNameData, 12) / 100f);
        // Also in hundredths, so a raw 250 gives 2.5.
        float distance = (float) readUInt24(sportNameData, 6) / 100f;
        int durationMinutes = readUInt16(sportNameData, 9);
        int min6pm = readUInt16(sportNameData, 11);
        int max6PM = readUInt16(sportNameData, 13);

        // Date bytes that all decode to zero give year 2000, month -1 and day 0, which marks a
        // header packet rather than a day of data.
        final boolean isSyncHeader = year == 2000 && month == -1 && day == 0;
        final boolean isEmptyData = year == 0 && month == 0 && day == 0;
        if (isSyncHeader || isEmptyData) {
            return null;
        }

        ZallaFenSampleBuilder record = new ZallaFenSampleBuilder();
        record.daysAgo = daysAgo;
        record.year = year;
        record.month = month;
        record.day = day;
        record.totalSteps = totalSteps;
        record.runningSteps = runningSteps;
        record.calories = calories;
        record.distanceKm = distance;
        record.durationMinutes = durationMinutes;
        record.sleepMinutesPm = min6pm;
        record.sleepMinutesAm = max6PM;
        return new DailySummary(record);
    }
}
