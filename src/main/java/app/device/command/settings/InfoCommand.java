/*
 * Builds a fixed packet with id 0x4D and byte 1 set to 0x07; it takes no input.
 */
package app.device.command.settings;

import app.device.command.base.CommandBase;
import app.sleep.service.SyncPacket;

public class InfoCommand extends CommandBase {

    public SyncPacket packet;

    public InfoCommand() {
        final byte[] command = buildPacket((byte)0x4D, (byte)0x07);
        packet = new SyncPacket(command);
    }

}
