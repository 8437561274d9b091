/*
 * One global flag, volatile so other threads see each write.
 */
package app.media;

/** Whether a new call may start: false while a call or a call invitation screen is open. */
public final class AppConfig {
    public static volatile boolean enabled = true;
}
