package app.share;

import app.annotation.Nullable2;
import app.annotation.StaticMethod;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class InputValidator {

    @NotNull
    public static final InputValidator INSTANCE = new InputValidator();

    /**
     * 判断输入是否非空且不含空格
     */
    @StaticMethod
    public static final boolean isNonEmptyWithoutSpace(@Nullable2 String s) {
        // Only the plain space is rejected: "a b" and "" fail, while "a\tb" passes.
        return !(s == null || s.length() == 0 || StringsKt.indexOf(s, ' ', 0, false) >= 0);
    }

}
