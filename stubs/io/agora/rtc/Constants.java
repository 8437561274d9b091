// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk), not the real library: only what the app calls.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int USER_OFFLINE_QUIT = 0;
}
