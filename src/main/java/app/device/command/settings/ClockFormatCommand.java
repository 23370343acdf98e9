/*
 * Builds a packet with id 0x37 whose byte 1 is the chosen format's value: 0 for 12-hour and 1 for
 * 24-hour.
 */
package app.device.command.settings;

import app.device.command.base.CommandBase;
import app.sleep.service.SyncPacket;

public class ClockFormatCommand extends CommandBase {

    public SyncPacket packet;

    public ClockFormatCommand(Format format) {
        final byte[] command = buildPacket((byte)0x37, format.getValue());
        packet = new SyncPacket(command);
    }

    public enum Format {
        _12_HOUR(0), _24_HOUR(1);

        public int mValue;

        Format(int value) {
            mValue = value;
        }

        /**
         * Narrows the stored int to a byte; both defined values fit.
         */
        public byte getValue() {
            return (byte)mValue;
        }
    }
}
