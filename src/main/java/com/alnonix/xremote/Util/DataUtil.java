/*
 * All settings are booleans in one private SharedPreferences file named "DataUtil", and each is
 * false until set. The keyword is a plain static field, so it is not saved and is lost when the
 * process ends.
 */
package com.alnonix.xremote.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The floating menu's lock, voice and vibrate settings, and the library's search keyword.
 */
public class DataUtil {

    /**
     * Handed from LibActivity to SearchShareActivity.
     */
    public static String mSearchShareName;

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory values at once and writes the file in the background, so a get
     * right after a set already sees the new value.
     */
    private static void set(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getLockFloatFace(Context context) {
        return get(context).getBoolean("LockFloatFace", false);
    }

    public static void setLockFloatFace(Context context, boolean value) {
        set(context, "LockFloatFace", value);
    }

    public static boolean getShowVoice(Context context) {
        return get(context).getBoolean("ShowVoice", false);
    }

    public static void setShowVoice(Context context, boolean value) {
        set(context, "ShowVoice", value);
    }

    public static boolean getShowVibrate(Context context) {
        return get(context).getBoolean("ShowVibrate", false);
    }

    public static void setShowVibrate(Context context, boolean value) {
        set(context, "ShowVibrate", value);
    }
}
