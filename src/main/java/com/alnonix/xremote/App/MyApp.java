/*
 * Application object that holds the process-wide context and listens on the default EventBus for
 * the life of the process. At start, and whenever a ChangViewBean arrives, it rebuilds the
 * floating menu if the stored flag says the menu was showing. DoAutoBean events become the
 * matching platform actions on the main thread.
 */
package com.alnonix.xremote.App;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alnonix.xremote.Bean.DoAutoBean;
import com.alnonix.xremote.Bean.InitFloatBean;
import com.alnonix.xremote.Bean.SQL.ActionBean;
import com.alnonix.xremote.Util.FloatManager;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.yhao.floatwindow.ChangViewBean;
import com.yhao.floatwindow.FloatUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs the autos posted as DoAutoBean and keeps the floating menu in step with its settings.
 */
public class MyApp extends Application {

    private static MyApp mMyApp;
    /**
     * Set in onCreate; anything that reads it earlier, such as AutoBeanSqlUtil.getInstance or
     * FloatManager, gets null.
     */
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    public static MyApp getInstance() {
        return mMyApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        mContext = getApplicationContext();
        // Registration comes before setActionMenu and is never undone, since the Application lives
        // as long as the process.
        EventBus.getDefault().register(this);
        setActionMenu();
    }

    /**
     * Shows the menu again with the current settings when it is stored as shown.
     */
    public void setActionMenu() {
        if (FloatUtil.getMenuShowEdit(mContext)) {
            FloatManager.show(InitFloatBean.FloatType.menu);
        }
    }

    public void showQuickList() {
        FloatManager.show(InitFloatBean.FloatType.quickList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangView(ChangViewBean changViewBean) {
        setActionMenu();
    }

    /**
     * Performs the auto's actions in order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoAuto(DoAutoBean doAutoBean) {
        for (ActionBean actionBean : doAutoBean.getAutoBean().getActionList()) {
            // The cases are the ActionEnum names; a type with no matching case is skipped without
            // error.
            switch (actionBean.getActionType()) {
                case "quickList":
                    showQuickList();
                    break;
                case "selfSetting":
                    ActionNormalSDK.getInstance().gotoSelfSetting(mContext);
                    break;
                case "floatPermission":
                    ActionNormalSDK.getInstance().gotoFloatPermissionSetting(mContext);
                    break;
                case "home":
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    // Needed because the start comes from the application context, which has no
                    // task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
