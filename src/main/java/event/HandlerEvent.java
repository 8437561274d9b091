/*
 * Plain holder of a target screen class, a Message and a delay; nothing here checks or posts it.
 */
package event;

import android.os.Message;

/** A message for the handler of the screen whose class is targetClass, sent after delayMillis. */
public class HandlerEvent {
    public Class<?> targetClass;
    public Message message;
    public long delayMillis;
}
