/*
 * Holds one packet's bytes; byte 0 is read as the command.
 */
package app.sleep.service;

public class SyncPacket {
    public byte[] rawData;

    public SyncPacket(byte[] rawData) {
        this.rawData = rawData;
    }

    public byte getCommand() {
        return rawData[0];
    }

    @Override
    public String toString() {
        String value = "";
        for (byte part : rawData) {
            // Masking prints bytes unsigned, so -1 appears as 255.
            value = value + " " + (part & 0xFF);
        }
        return value;
    }
}
