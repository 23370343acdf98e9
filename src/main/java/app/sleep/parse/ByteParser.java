/*
 * Base for decoders of raw device bytes into T: big-endian unsigned reads, BCD decoding, and a
 * parse hook that returns null unless a subclass overrides it.
 */
package app.sleep.parse;

import androidx.annotation.Nullable;

public abstract class ByteParser<T> {

  public int readUInt16(byte[] bytes, int offset) {
    return ((bytes[offset] & 0xFF) << Byte.SIZE) + (bytes[offset + 1] & 0xFF);
  }

  public int readUInt24(byte[] bytes, int offset) {
    return ((bytes[offset] & 0xFF) << (Byte.SIZE * 2)) + ((bytes[offset + 1] & 0xFF) << Byte.SIZE) + (bytes[offset + 2] & 0xFF);
  }

  public static int decodeBcd(byte source) {
    final int converted = source & 0xFF;
    // The high nibble gives the tens and the low nibble the units: 0x42 becomes 4 * 10 + 2 = 42.
    return ((converted & 0xF0) >> Byte.SIZE / 2) * 10 + (converted & 0x0F);
  }

  @Nullable public T parse(byte[]... values) {
    return null;
  }
}
