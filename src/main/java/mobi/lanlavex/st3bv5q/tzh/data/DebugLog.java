package mobi.lanlavex.st3bv5q.tzh.data;

import android.util.Log;

/**
 * Debug output of the library, written to android.util.Log only while enabled is set.
 */
public class DebugLog {

    public static boolean enabled = false;

    private static final String TAG = "DebugLog";

    public static void log(String message) {
        if (enabled) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
