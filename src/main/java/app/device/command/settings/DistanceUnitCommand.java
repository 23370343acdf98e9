/*
 * Builds a packet with id 0x0F whose byte 1 is 0 for kilometres and 1 for any other unit, null
 * included.
 */
package app.device.command.settings;

import app.device.command.base.CommandBase;
import app.sleep.service.SyncPacket;
import app.units.DistanceUnit;

public class DistanceUnitCommand extends CommandBase {

    public SyncPacket packet;

    public DistanceUnitCommand(DistanceUnit unit) {
        final byte value = (byte)(unit == DistanceUnit.KM ? 0 : 1);
        final byte[] command = buildPacket((byte)0x0F, (byte)value);
        packet = new SyncPacket(command);
    }

}
