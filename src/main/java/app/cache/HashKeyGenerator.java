/*
 * Builds a key from the hash of the whole input, then appends the input's short extension after a
 * dot when one is found.
 */
package app.cache;

import android.text.TextUtils;

import p5.HashUtils;

public class HashKeyGenerator implements KeyGenerator {

    public static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String input) {
        String extension = getExtension(input);
        String hashCode = HashUtils.computeHash(input);
        return TextUtils.isEmpty(extension) ? hashCode : hashCode + "." + extension;
    }

    public final String getExtension(String input) {
        String extension = "";
        int index = input.lastIndexOf('.');
        int slashIndex = input.lastIndexOf('/');
        // Only a dot after the last slash, followed by at most MAX_EXTENSION_LENGTH characters, counts
        if (index != -1 && index > slashIndex && index + 2 + MAX_EXTENSION_LENGTH > input.length()) {
            // The extension length is length minus index minus one, so at most four characters
            // pass: for "a/b.jpeg", 3+6>8 gives "jpeg", while "a/b.html5" fails 9>9; a trailing
            // dot gives an empty extension, which generate drops.
            extension = input.substring(index + 1);
        }
        return extension;
    }
}
