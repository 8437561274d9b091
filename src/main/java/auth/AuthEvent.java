/*
 * A Parcelable wrapper around one Bundle, which is written and read back as that single Bundle.
 */
package auth;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An authentication event passed to a listener across processes; its data travel as a Bundle. */
public class AuthEvent implements Parcelable {
    public final Bundle data;

    public AuthEvent(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object declares no file descriptors of its own.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }

    public static final Creator<AuthEvent> CREATOR = new Creator<AuthEvent>() {
        @Override
        public AuthEvent createFromParcel(Parcel source) {
            // Reads with this class's loader so that Parcelable values inside the Bundle can be
            // rebuilt; data comes back null if a null Bundle was written.
            return new AuthEvent(source.readBundle(AuthEvent.class.getClassLoader()));
        }

        @Override
        public AuthEvent[] newArray(int size) {
            return new AuthEvent[size];
        }
    };
}
