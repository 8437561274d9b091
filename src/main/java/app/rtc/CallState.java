/*
 * Integer call-state codes: STATE_NONE is -1 and the rest are distinct values from 2000 upward.
 */
package app.rtc;

public interface CallState {
    int STATE_INIT = 2000;
    int STATE_JOINING = 2001;
    int STATE_JOINED = 2002;
    int STATE_CALLING = 2011;
    int STATE_RINGING = 2021;
    int STATE_CONNECTED = 2031;
    int STATE_NONE = -1;
}
