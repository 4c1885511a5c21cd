// Stand-in for the floating-window library's settings: the menu's size, alpha (0-100) and shown state.
package com.yhao.floatwindow;

import android.content.Context;
import android.content.SharedPreferences;

public class FloatUtil {

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences("FloatUtil", Context.MODE_PRIVATE);
    }

    public static int getFloatBig(Context context) {
        return get(context).getInt("FloatBig", 50);
    }

    public static void setFloatBig(Context context, int value) {
        get(context).edit().putInt("FloatBig", value).apply();
    }

    public static int getFloatAlaph(Context context) {
        return get(context).getInt("FloatAlaph", 100);
    }

    public static void setFloatAlaph(Context context, int value) {
        get(context).edit().putInt("FloatAlaph", value).apply();
    }

    public static boolean getMenuShowEdit(Context context) {
        return get(context).getBoolean("MenuShowEdit", false);
    }

    public static void setMenuShowEdit(Context context, boolean value) {
        get(context).edit().putBoolean("MenuShowEdit", value).apply();
    }
}
