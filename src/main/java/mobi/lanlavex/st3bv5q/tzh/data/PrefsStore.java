/*
 * Keeps one process-wide SharedPreferences file holding a single long value; getInstance builds
 * the store on first call, and the context passed then picks the preferences for all later
 * callers.
 */
package mobi.lanlavex.st3bv5q.tzh.data;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private static PrefsStore store;
    private SharedPreferences prefs;
    private static final String PREFS_NAME = XorStringDecoder.decodeUtf8(EncodedBlockCd.partA);
    private static final String PREFS_KEY_TIME = XorStringDecoder.decodeUtf8(EncodedBlockCd.partB);

    private PrefsStore(Context context) {
        if (prefs == null) {
            // Mode 0 is Context.MODE_PRIVATE; only the preferences object is kept, not the
            // context.
            prefs = context.getSharedPreferences(PREFS_NAME, 0);
        }
    }

    public static PrefsStore getInstance(Context context) {
        if (store == null) {
            store = new PrefsStore(context);
        }
        return store;
    }

    /**
     * Returns 0 when nothing has been stored yet.
     */
    public long getStoredLong() {
        return prefs.getLong(PREFS_KEY_TIME, 0);
    }

    /**
     * ms is unboxed for putLong, so it must not be null; commit writes synchronously before
     * returning.
     */
    public void setStoredLong(Long ms) {
        prefs.edit()
                .putLong(PREFS_KEY_TIME, ms)
                .commit();
    }
}
