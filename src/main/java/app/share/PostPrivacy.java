package app.share;

import app.annotation.Nullable2;

public enum PostPrivacy {
    /**
     * NONE carries a null value; callers of getValue must handle null.
     */
    NONE(null), ONLY_ME("only_me"), FRIENDS("friends"), EVERYONE("everyone");

    @Nullable2
    public final String value;

    PostPrivacy(String value) {
        this.value = value;
    }

    public final @Nullable2 String getValue() {
        return value;
    }
}
