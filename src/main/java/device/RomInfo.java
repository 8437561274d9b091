/*
 * Reports the device maker and system build string from android.os.Build through one shared
 * instance; both values are read fresh on every call.
 */
package device;

import android.os.Build;

/** The maker and build of the device's system image. */
public final class RomInfo {
    private static final RomInfo instance = new RomInfo();

    public static RomInfo getInstance() {
        return instance;
    }

    public String getName() {
        return Build.MANUFACTURER;
    }

    public String getVersion() {
        return Build.DISPLAY;
    }
}
