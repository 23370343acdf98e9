/*
 * Sends gender, age, height, weight and stride length as one byte each after id 0x02, with FEMALE
 * as 0 and any other value as 1; each int keeps only its low 8 bits, so height 180 goes out as
 * 0xB4.
 */
package app.device.command.settings;

import app.core.util.Gender;
import app.device.command.base.CommandBase;
import app.sleep.service.SyncPacket;

public class UserInfoCommand extends CommandBase {

    public SyncPacket packet;

    public UserInfoCommand(Gender gender, int age, int height, int weight, int strideLength) {
        final byte genderValue = (byte)((gender == Gender.FEMALE) ? 0 : 1);
        final byte[] command = buildPacket((byte)0x02, genderValue, (byte)age, (byte)height, (byte)weight, (byte)strideLength);
        packet = new SyncPacket(command);
    }
}
