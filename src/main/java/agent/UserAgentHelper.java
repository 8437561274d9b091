/*
 * Builds the user-agent string from the system http.agent property plus the app's version name and
 * code, all through one shared instance.
 */
package agent;

import com.welrovik.module_base.MyApplication;

import util.NetworkUtils;

/** The user agent the app reports to its web pages: the system's, plus the app's version. */
public final class UserAgentHelper {
    private static final UserAgentHelper instance = new UserAgentHelper();

    public static UserAgentHelper getInstance() {
        return instance;
    }

    public String getUserAgent() {
        MyApplication app = MyApplication.getInstance();
        // A null property becomes an empty string, so the result then begins with a space before
        // DemoAppAndroid.
        String system = System.getProperty("http.agent");
        return (system == null ? "" : system) + " DemoAppAndroid/" + NetworkUtils.getVersionName(app) + "_" + NetworkUtils.getVersionCode(app);
    }
}
