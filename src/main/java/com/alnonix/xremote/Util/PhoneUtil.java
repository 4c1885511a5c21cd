/*
 * Identifies the device maker from Build.MANUFACTURER.
 */
package com.alnonix.xremote.Util;

import android.os.Build;

import java.util.Locale;

public class PhoneUtil {

    /**
     * The phone's maker in lower case, e.g. "xiaomi".
     */
    public static String getPhoneCompany() {
        // Locale.ROOT makes the lower-casing the same whatever the device language.
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    public static boolean isXiaoMi() {
        return getPhoneCompany().equals("xiaomi");
    }
}
