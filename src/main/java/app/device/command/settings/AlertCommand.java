/*
 * Builds a packet with id 0x2C whose byte 1 is 1 when alerts are enabled and 0 otherwise.
 */
package app.device.command.settings;

import app.device.command.base.CommandBase;
import app.sleep.service.SyncPacket;

public class AlertCommand extends CommandBase {

    public SyncPacket packet;

    public AlertCommand(boolean isEnabled) {
        final byte alertEnabled = (byte)(isEnabled ? 1 : 0);
        final byte[] command = buildPacket((byte)0x2C, alertEnabled);
        packet = new SyncPacket(command);
    }

}
