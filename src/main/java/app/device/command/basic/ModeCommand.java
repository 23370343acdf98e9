/*
 * Builds a 16-byte packet with id 0x07 and the mode's low 8 bits at byte 1, exposed as packet.
 */
package app.device.command.basic;

import app.device.command.base.CommandBase;
import app.sleep.service.SyncPacket;

public class ModeCommand extends CommandBase {

    public SyncPacket packet;

    public ModeCommand(int mode) {
        final byte[] command = buildPacket((byte)0x07, (byte)mode);
        packet = new SyncPacket(command);
    }

}
