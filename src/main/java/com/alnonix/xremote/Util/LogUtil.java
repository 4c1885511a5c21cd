/*
 * Static helper for debug-level logging under a tag the caller gives.
 */
package com.alnonix.xremote.Util;

import android.util.Log;

public class LogUtil {

    /**
     * A null message is logged as "null".
     */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
