/*
 * Two helpers for drawing a screen under the status bar. immersive lets the window's content
 * extend behind a transparent bar. setPadding then shifts a view down by the bar's height so the
 * bar does not cover it.
 */
package com.alnonix.xremote.Util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class StateBarUtil {

    /**
     * Lets the content run under a transparent status bar.
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // LAYOUT_FULLSCREEN lays the content out behind the bar while the bar stays shown.
        // LAYOUT_STABLE keeps that layout from changing when system bars appear or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Adds the status bar's height to the view's top padding, so it starts below the bar.
     */
    public static void setPadding(Context context, View view) {
        // The framework's status bar height is looked up by resource name. If it is not found, the
        // id is 0, the height falls back to 0 and the padding is left unchanged.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        // The height is added to the existing top padding, so calling this twice on the same view
        // pushes it down twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
