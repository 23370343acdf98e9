/*
 * Builds one day's activity summary from a pair of raw band packets, taking the date from the
 * first packet and the totals from both.
 */
package app.zallafen.go.device;

import androidx.annotation.Nullable;

import app.sleep.model.DailySummary;
import app.sleep.model.ZallaFenSampleBuilder;
import app.sleep.parse.ByteParser;
import app.sleep.parse.RecordParserBase;

public class ZallaFenGoDataParser extends RecordParserBase {

  @Override @Nullable public DailySummary parse(byte[]... bytes) {
    // At least two arrays must be passed; any beyond the second are ignored.
    byte[] packet1 = bytes[0];
    byte[] packet2 = bytes[1];

    byte daysAgo = packet1[2];
    int year = ByteParser.decodeBcd(packet1[3]) + 2000;
    // Month is kept zero-based, so BCD byte 0x12 decodes to 12 and becomes 11.
    int month = ByteParser.decodeBcd(packet1[4]) - 1;
    int day = ByteParser.decodeBcd(packet1[5]);
    int totalSteps = readUInt24(packet1, 6);
    // Calories arrive in hundredths: 12345 gives 123.45, which rounds to 123. Distance works the
    // same way, so 250 means 2.5 km.
    int kcal = Math.round(readUInt24(packet1, 12) / 100f);

    float distanceKm = readUInt24(packet2, 6) / 100f;
    int minutesActive = readUInt16(packet2, 9);

    // All-zero date bytes decode to year 2000, month -1 and day 0, which marks an empty slot and
    // returns null.
    boolean empty = (year == 2000 && month == -1 && day == 0) || (year == 0 && month == 0 && day == 0);

    if (empty) {
      return null;
    }
    ZallaFenSampleBuilder builder = new ZallaFenSampleBuilder();
    builder.daysAgo = daysAgo;
    builder.year = year;
    builder.month = month;
    builder.day = day;
    builder.totalSteps = totalSteps;
    builder.calories = kcal;
    builder.distanceKm = distanceKm;
    builder.durationMinutes = minutesActive;
    return new DailySummary(builder);
  }
}
