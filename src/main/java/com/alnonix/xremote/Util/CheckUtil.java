/*
 * Permission checks made before showing floating views: the standard overlay permission, and a
 * vendor op read through the hidden checkOpNoThrow overload.
 */
package com.alnonix.xremote.Util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

public class CheckUtil {

    /**
     * MIUI's app-op for showing screens from the background.
     */
    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    /**
     * Whether this app may draw over other apps.
     */
    public static boolean checkOp(Context context) {
        // Settings.canDrawOverlays exists from API level 23.
        return Settings.canDrawOverlays(context);
    }

    /**
     * Whether MIUI lets this app pop up screens from the background. The op is hidden, so it is
     * asked through reflection; false when it can't be asked.
     */
    public static boolean checkXiaoMiOP(Context context) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // The hidden overload takes the op as an int. getMethod throws when it is absent, and
            // that lands in the catch.
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(manager, OP_BACKGROUND_START_ACTIVITY, Process.myUid(), context.getPackageName());
            // Any mode but MODE_ALLOWED, including MODE_DEFAULT, counts as not allowed.
            return (int) mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }
}
