/*
 * Folds a list of sync packets into one SleepSummary: the first packet with a non-zero date sets
 * the day, and each sleeping sample of type 0x43 adds 15 minutes to one of two totals chosen by
 * its state byte.
 */
package app.sleep.parse;

import app.sleep.model.SleepSummary;
import app.sleep.service.SyncPacket;
import app.units.Timestamp;

import java.util.Calendar;
import java.util.List;

public class SleepSummaryParser extends ByteParser<SleepSummary> {

  public SleepSummary buildSummary(List<SyncPacket> packets) {
    Timestamp sleepDate = null;
    int sleepTill6Pm = 0;
    int sleepFrom6Pm = 0;

    for(int i = 0; i < packets.size(); i ++) {
      final byte[] data = packets.get(i).rawData;

      final byte packetType = data[0];
      final int year = 2000 + decodeBcd(data[2]);
      final int month = decodeBcd(data[3]) - 1; // Calendar month starts from 0
      final int date = decodeBcd(data[4]);
      // An all-zero BCD date decodes to year 2000, month -1 and date 0 and is skipped; bytes 0x24
      // 0x03 0x15 would give 2024, month index 2 (March) and 15.
      final boolean validDate = (year != 2000 || month > 0 || date > 0);
      if (validDate && sleepDate == null) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, date);

        sleepDate = Timestamp.Companion.ofMillis(calendar.getTimeInMillis());
      }

      final byte sleepState = data[5];
      final boolean sleeping = data[6] == (byte) 0XFF;
      if (packetType == (byte) 0x43 && sleeping) {
        if (sleepState >= 0x48) {
          sleepFrom6Pm += 15;
        } else {
          sleepTill6Pm += 15;
        }
      }
    }
    // If no packet carried a valid date, sleepDate is still null and the constructor throws, which
    // includes an empty list.
    return new SleepSummary(sleepDate, sleepTill6Pm, sleepFrom6Pm);
  }
}
