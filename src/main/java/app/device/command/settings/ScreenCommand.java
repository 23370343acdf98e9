/*
 * Builds a packet with id 0x19 whose byte 1 is 1 when the screen is enabled and 0 otherwise; the
 * packet field is final.
 */
package app.device.command.settings;

import app.device.command.base.CommandBase;
import app.sleep.service.SyncPacket;

public class ScreenCommand extends CommandBase {

    public final SyncPacket packet;

    public ScreenCommand(boolean isEnabled) {
        final byte screenEnabled = (byte)(isEnabled ? 1 : 0);
        final byte[] command = buildPacket((byte)0x19, screenEnabled);
        packet = new SyncPacket(command);
    }

}
