package app.device.command.base;

/**
 * A BLE command that can be handled by device
 */
public abstract class CommandBase {

    /**
     * Sets data checksum
     * the last byte is "checksum", which is lower 8bit value of the
     * addition of the  first 15 bytes
     *
     * @param data last byte is data checksum
     */
    public static void setChecksum(byte[] data) {
        int checksum = 0;
        for (int i = 0; i < data.length - 1; i++) {
            // Bytes are signed, so values above 127 add negatively; masking the total still gives
            // the low 8 bits.
            checksum += data[i];
        }
        data[15] = (byte) (checksum & 0xFF);
    }

    /**
     * Create packets with bare minimum information needed to be serialized
     */
    public byte[] buildPacket(byte id, byte... payload) {
        byte[] packet = new byte[16];
        packet[0] = id;
        setChecksum(packet);
        packet[0] = id;
        if (payload != null) {
            System.arraycopy(payload, 0, packet, 1, payload.length);
        }
        setChecksum(packet);
        return packet;
    }

    /**
     * Convert integer to Binary-Coded Decimal (BCD)
     *
     * @param decimal integer to convert to binary-coded decimal
     * @return a byte containing BCD
     */
    public static byte toBcd(int decimal) {
        // Valid only for 0 to 99; for example 59 becomes 0x59.
        int high = (int) (decimal / 10.0) << 4;
        int low = (decimal % 10);
        return (byte) ((high + low) & 0xFF);
    }
}
