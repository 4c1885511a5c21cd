// Stand-in for the intent SDK: opens this app's settings screens by intent.
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class ActionNormalSDK {

    private static final ActionNormalSDK ourInstance = new ActionNormalSDK();

    public static ActionNormalSDK getInstance() {
        return ourInstance;
    }

    public void gotoSelfSetting(Context context) {
        start(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    }

    public void gotoFloatPermissionSetting(Context context) {
        start(context, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
    }

    private void start(Context context, String action) {
        Intent intent = new Intent(action, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
