/*
 * Pins a launcher shortcut that, when tapped, opens IntentActivity with the "executeAuto" flag and
 * the auto's ID. The auto's ID also serves as the shortcut's ID, and the auto's name becomes its
 * label.
 */
package com.alnonix.xremote.Util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.alnonix.xremote.Activity.IntentActivity;
import com.alnonix.xremote.R;

public class ShortCutUtils {

    /**
     * Asks the launcher to pin a shortcut that runs the auto through IntentActivity.
     */
    public static void addShortcut(Activity activity, String name, String autoID) {
        Intent intent = new Intent(activity, IntentActivity.class);
        // ShortcutInfo.Builder.setIntent rejects an intent that has no action, so an action must
        // be set even though IntentActivity reads only the extras.
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("flag", "executeAuto");
        intent.putExtra("autoID", autoID);
        ShortcutInfo info = new ShortcutInfo.Builder(activity, autoID)
                .setShortLabel(name)
                .setIcon(Icon.createWithResource(activity, R.drawable.ic_launcher))
                .setIntent(intent)
                .build();
        // The callback IntentSender is null, so the caller is never told whether the user or
        // launcher accepted the pin.
        activity.getSystemService(ShortcutManager.class).requestPinShortcut(info, null);
    }
}
