/*
 * Sends the goal as three big-endian bytes after id 0x0B; bits above 24 are dropped, so 10000
 * (0x002710) becomes 0x00, 0x27, 0x10.
 */
package app.device.command.settings;

import app.device.command.base.CommandBase;
import app.sleep.service.SyncPacket;

/**
 *    Goal command
 *       <step1><step2><step3>
 */
public class GoalCommand extends CommandBase {

    public SyncPacket packet;

    public GoalCommand(int goal) {
        final byte step1 = (byte)(goal>>16);
        final byte step2 = (byte)(goal>>8);
        final byte step3 = (byte)(goal);
        final byte[] command = buildPacket((byte)0x0B, step1, step2, step3);
        packet = new SyncPacket(command);
    }
}
