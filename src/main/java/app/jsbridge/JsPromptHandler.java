/*
 * Refuses every JavaScript prompt by throwing an UnsupportedOperationException that carries the
 * prompt message; it never confirms or cancels the result.
 */
package app.jsbridge;

import android.content.Context;
import android.webkit.JsPromptResult;

/**
 * Commands from pages reach the app through the JsTools interface, not through prompt(); a prompt
 * is refused here so that the caller shows it as a plain input dialog.
 */
public final class JsPromptHandler {

    public static void handle(Context context, String message, JsPromptResult result) {
        throw new UnsupportedOperationException("prompt carries no command: " + message);
    }
}
