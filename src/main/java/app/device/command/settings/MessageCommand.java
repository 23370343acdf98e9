/*
 * Packs a type id, a length and up to 12 text bytes into a 14-byte payload, then wraps it in a
 * 0x4D packet whose bytes 1 to 14 carry that payload and whose byte 15 carries the checksum.
 */
package app.device.command.settings;

import app.account.data.CursorUtils;
import app.device.command.base.CommandBase;
import app.sleep.service.SyncPacket;

import java.nio.charset.StandardCharsets;

/**
 * Message id, 1 byte (call: 0, other: 4)
 * Second message id (call: 16, other: 20)
 * Message length, 1 byte
 * Content, up to 12 characters
 */
public class MessageCommand extends CommandBase {

    public SyncPacket packet;

    public MessageCommand(NotificationType type, Slot slot, String id, int length) {
        if (id.length() > 12) {
            id = id.substring(0,12);
        }

        if (length > 24) {
            length = 24;
        }

        final byte[] command = new byte[14];
        byte commandByte = 0;
        // A null slot leaves the type byte at 0; FIRST uses the type's first id and SECOND its
        // second, for example 0 and 16 for CALL.
        if (slot == Slot.FIRST) {
            commandByte = type.getFirstId();
        } else if (slot == Slot.SECOND) {
            commandByte = type.getSecondId();
        }
        command[0] = commandByte;
        command[1] = (byte)length;

        // ID's
        byte[] idBytes = id.getBytes(StandardCharsets.UTF_8);
        try {
            // If the UTF-8 bytes exceed the 12 free slots, arraycopy throws before copying, the
            // error is logged and the packet goes out with no text bytes.
            System.arraycopy(idBytes, 0, command, 2, idBytes.length);
        } catch (Exception e) {
            CursorUtils.logError("Unable to forward message : " + id);
        }

        final byte[] messageCommand = buildPacket((byte)0x4D, command);
        packet = new SyncPacket(messageCommand);
    }

    public enum Slot {
        FIRST, SECOND;
    }
}
