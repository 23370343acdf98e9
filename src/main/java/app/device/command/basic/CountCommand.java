/*
 * Builds a 16-byte packet with id 0x43 and the count's low 8 bits at byte 1; for example, 300 is
 * sent as 0x2C.
 */
package app.device.command.basic;

import app.device.command.base.CommandBase;
import app.sleep.service.SyncPacket;

public class CountCommand extends CommandBase {

    public SyncPacket packet;

    public CountCommand(int count) {
        final byte[] command = buildPacket((byte)0x43, (byte)count);
        packet = new SyncPacket(command);
    }

}
