/*
 * Finds the launcher activity declared in the manifest and starts it through Robolectric with the
 * same MAIN and LAUNCHER intent a launcher would use. It then prints every non-empty visible text
 * by walking the view tree down from the window's decor view.
 */
package com.alnonix.xremote.example;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnonix.xremote.App.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the manifest's launcher activity as a launcher would and prints the texts on its screen.
 * Run it with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(MyApp.getContext().getPackageName());
        // Only the first match is used. With no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo launcher = MyApp.getContext().getPackageManager().queryIntentActivities(intent, 0).get(0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> start = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start and resume, so the screen's views are populated before
        // printing.
        Activity activity = Robolectric.buildActivity(start, intent).setup().get();
        System.out.println("Started " + start.getName() + ", its screen:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, since nothing under it is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print as well, while empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
