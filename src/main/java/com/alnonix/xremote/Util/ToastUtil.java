/*
 * Both methods show the same short toast through the application context, so they differ only in
 * name and need no Activity.
 */
package com.alnonix.xremote.Util;

import android.widget.Toast;

import com.alnonix.xremote.App.MyApp;

public class ToastUtil {

    public static void warning(String msg) {
        Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void success(String msg) {
        Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
