/*
 * Sends the text's UTF-8 bytes after id 0x3D; up to 14 bytes fit before the checksum at byte 15, a
 * 15th byte is overwritten by the checksum, and more than 15 make the copy in buildPacket throw.
 */
package app.device.command.settings;

import app.device.command.base.CommandBase;
import app.sleep.service.SyncPacket;

import java.nio.charset.StandardCharsets;

public class TextCommand extends CommandBase {

    public SyncPacket packet;

    public TextCommand(String text) {
        final byte[] command = buildPacket((byte)0x3D, text.getBytes(StandardCharsets.UTF_8));
        packet = new SyncPacket(command);
    }
}
