/*
 * Hashes text to a hex digest. Each byte is masked to 0–255 and printed as two hex digits, so byte
 * -1 becomes ff and byte 5 becomes 05.
 */
package p5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    /** MD5 of the text as 32 lower-case hex digits. */
    public static String computeHash(String text) {
        try {
            // text must not be null, since getBytes would throw.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The fallback returns the decimal String.hashCode, which has a different form from
            // the hex digest.
            return String.valueOf(text.hashCode());
        }
    }
}
