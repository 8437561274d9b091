/*
 * Input check exposed as a static method, with a singleton INSTANCE alongside it.
 */
package app.share;

import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InputValidator {

    @NotNull
    public static final InputValidator INSTANCE = new InputValidator();

    /**
     * 判断输入是否非空且不含空格
     */
    @JvmStatic
    public static final boolean isNonEmptyWithoutSpace(@Nullable String s) {
        // Returns false for null, for "", or when any ordinary space character appears. Tabs and
        // other whitespace still pass. For example, "a b" gives false and "ab" gives true.
        return !(s == null || s.length() == 0 || StringsKt.indexOf(s, ' ', 0, false) >= 0);
    }

}
