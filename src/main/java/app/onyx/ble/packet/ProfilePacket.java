package app.onyx.ble.packet;

/**
 * Builds the 8-byte user profile frame that is written to the scale.
 */
public class ProfilePacket {

      public final byte[] bytes;

      public ProfilePacket(int gender, int heightCm, int ageYears, int weightLbs, int activityLevel, int id) {
        byte[] data = new byte[8];
        // command byte
        data[0] = (byte) 0xFE;
        data[1] = (byte) gender;
        data[2] = (byte) heightCm;
        data[3] = (byte) ageYears;
        // Only the low 8 bits are kept, so 300 lbs is sent as 44.
        data[4] = (byte) (weightLbs & 0xFF);
        data[5] = (byte) activityLevel;
        data[6] = (byte) id;
        // the xor checksum
        int checksum = 0;
        // XORs bytes 1 to 6, excluding the command byte. Sign extension is masked off below.
        for(int i = 1; i < 7; i++) {
          checksum ^= data[i];
        }
        // force 0-255 range for the checksum
        checksum = checksum & 0xFF;
        data[7] = (byte)checksum;
        bytes = data;
      }

}
