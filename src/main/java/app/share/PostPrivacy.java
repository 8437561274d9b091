/*
 * Post visibility levels, each carrying its string form.
 */
package app.share;

import org.jetbrains.annotations.Nullable;

public enum PostPrivacy {
    /**
     * NONE carries a null value, so callers reading value must handle null.
     */
    NONE(null), ONLY_ME("only_me"), FRIENDS("friends"), EVERYONE("everyone");

    @Nullable
    public final String value;

    PostPrivacy(String value) {
        this.value = value;
    }

    public final @Nullable String getValue() {
        return value;
    }
}
