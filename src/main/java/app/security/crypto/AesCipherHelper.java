/*
 * Encrypts text with AES in CBC mode with PKCS5 padding and returns the result as Base64; it also
 * derives numeric key strings from ids. transform hashes the passphrase with SHA-256 into a
 * 32-character hex key and takes a fresh random hex string as the IV. It then prefixes the
 * plaintext with another such string and encrypts it. The cipher and the key and IV buffers are
 * instance fields that each call reinitializes and overwrites, so all calls on one instance share
 * them.
 */
package app.security.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherHelper {
    private static final int KEY_LEN = 32;
    private static final int IV_LEN = 16;

    public javax.crypto.Cipher cipher;
    public byte[] key;
    public byte[] iv;

    public enum CipherMode {
        ENCRYPT,
        DECRYPT
    }

    public AesCipherHelper() {
        try {
            // Checked errors from getInstance leave the constructor unwrapped, through
            // sneakyThrow.
            this.cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.key = new byte[KEY_LEN];
            this.iv = new byte[IV_LEN];
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public String transform(String content, String key) {
        try {
            // Apply random prefix
            content = generateRandomHex() + content;

            // Hash Key w/ SHA-256
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(key.getBytes(StandardCharsets.UTF_8));
            byte[] hash = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            // A SHA-256 hex digest has 64 characters, so this keeps the first 32; as ASCII bytes
            // these give a 256-bit AES key.
            key = (KEY_LEN > sb.toString().length()) ? sb.toString() : sb.toString().substring(0, KEY_LEN);

            CipherMode mode = CipherMode.ENCRYPT;
            String iv = generateRandomHex();

            // Get key and iv bytes and cap their lengths at the buffer sizes
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            // Copy lengths are capped at the buffer sizes; with the lengths produced here, both
            // buffers are filled completely, with 32 and 16 bytes.
            int keybyteLength = (keyBytes.length > this.key.length) ? this.key.length : keyBytes.length;
            byte[] ivBytes = iv.getBytes(StandardCharsets.UTF_8);
            int ivbyteLength = (ivBytes.length > this.iv.length) ? this.iv.length : ivBytes.length;
            System.arraycopy(key.getBytes(StandardCharsets.UTF_8), 0, this.key, 0, keybyteLength);
            System.arraycopy(iv.getBytes(StandardCharsets.UTF_8), 0, this.iv, 0, ivbyteLength);

            SecretKeySpec generatedKey = new SecretKeySpec(this.key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(this.iv);

            byte[] finalData;
            if (mode.equals(CipherMode.ENCRYPT)) {
                this.cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, generatedKey, ivSpec);
                finalData = this.cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            } else {
                this.cipher.init(javax.crypto.Cipher.DECRYPT_MODE, generatedKey, ivSpec);
                byte[] dataBytes = Base64.decode(content.getBytes(), Base64.DEFAULT);
                finalData = this.cipher.doFinal(dataBytes);
            }

            // NO_WRAP keeps the Base64 output on a single line.
            return Base64.encodeToString(finalData, Base64.NO_WRAP);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    public String generateRandomHex() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] token = new byte[IV_LEN];
        secureRandom.nextBytes(token);
        StringBuilder sb = new StringBuilder();
        for (byte b : token) {
            sb.append(String.format("%02x", b));
        }
        // 16 random bytes give 32 hex characters, cut to the first 16; as UTF-8 these are exactly
        // IV_LEN bytes.
        return (IV_LEN > sb.toString().length()) ? sb.toString() : sb.toString().substring(0, IV_LEN);
    }

    public String computeChecksum(Long t) {
        // Plain long arithmetic that wraps on overflow. For example, t = 1 gives 1 × 66 × 754 +
        // 9476221 = 9525985. A null t throws on unboxing.
        return String.valueOf((t * (t + 65) * 754) + 9476221);
    }

    /**
     * The check-in QR code key of a club (its superclub when it has one): derived from the club
     * id the same way the sign-up payload's key is derived from its timestamp, so a club scanner
     * that knows the id can read the code.
     */
    public String getEncryptionKey(long clubId) {
        return computeChecksum(clubId);
    }

    // Rethrows a checked exception without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
