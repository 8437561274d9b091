/*
 * Builds absolute paths for the RTC and RTM SDK log files and creates the log directory when
 * needed. On Android Q and later the directory is a log folder under the app's external documents
 * directory. Earlier versions use a folder in external storage named after the package, then after
 * the log file itself.
 */
package app.rtc;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class LogFiles {
    public static final String RTC_LOG_FILE_NAME = "agora-rtc.log";
    public static final String RTM_LOG_FILE_NAME = "agora-rtm.log";
    public static final String LOG_DIR_NAME = "log";

    public static String buildLogPath(Context context, String logFile) {
        File directory;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), LOG_DIR_NAME);
        } else {
            // Before Q the directory path is storage/package/logFile, so the file ends up as, for
            // example, package/agora-rtc.log/agora-rtc.log. mkdir creates only the last level, so
            // it fails when the package folder is absent, leaving directory null.
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getPackageName() + File.separator + logFile;
            directory = new File(dirPath);
            if (!directory.exists()) {
                boolean result = directory.mkdir();
                if (!result) {
                    directory = null;
                }
            }
        }
        // A failed mkdir here yields an empty string instead of a path.
        if (directory != null && !directory.exists()) {
            boolean result = directory.mkdir();
            if (!result) {
                return "";
            }
        }
        // When directory is null, File treats logFile as a bare relative name, and getAbsolutePath
        // resolves it against the process working directory.
        File logFileObj = new File(directory, logFile);
        return logFileObj.getAbsolutePath();
    }

    public static String getRtcLogPath(Context context) {
        return buildLogPath(context, RTC_LOG_FILE_NAME);
    }

    public static String getRtmLogPath(Context context) {
        return buildLogPath(context, RTM_LOG_FILE_NAME);
    }
}
