/*
 * Captures the current local time once, at construction, and sends it after id 0x01 as six BCD
 * bytes: two-digit year, month, day, hour, minute and second.
 */
package app.device.command.settings;

import app.device.command.base.CommandBase;
import app.sleep.service.SyncPacket;

import java.util.Calendar;

public class SetTimeCommand extends CommandBase {

    public SyncPacket packet;

    public SetTimeCommand() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR) - 2000;
        // Calendar months start at 0, hence the +1; toBcd turns minute 45 into 0x45, with 4 in the
        // high nibble and 5 in the low.
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);
        final byte[] command = buildPacket((byte)0x01, toBcd(year), toBcd(month), toBcd(day),
                toBcd(hour), toBcd(minute), toBcd(second));
        packet = new SyncPacket(command);
    }
}
