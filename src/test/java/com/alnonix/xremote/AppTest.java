/*
 * Base for the Robolectric tests, with helpers that save autos into the database, click and drain
 * the main looper, pop started intents and list overlay windows. tearDown clears static state that
 * outlives each test's MyApp: shown floats, MyApp's EventBus registration and the database
 * singleton.
 */
package com.alnonix.xremote;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.alnonix.xremote.App.MyApp;
import com.alnonix.xremote.Bean.InitFloatBean;
import com.alnonix.xremote.Bean.SQL.ActionBean;
import com.alnonix.xremote.Bean.SQL.AutoBean;
import com.alnonix.xremote.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.xremote.Util.FloatManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a new MyApp and data folder; the one before leaves EventBus, its floating views
 * and its database here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * The default EventBus is a static singleton. Without unregistering, the next test's MyApp
     * would be registered next to this stale one, and both would receive events.
     */
    @After
    public void tearDown() throws Exception {
        FloatManager.hide(InitFloatBean.FloatType.menu);
        FloatManager.hide(InitFloatBean.FloatType.quickList);
        EventBus.getDefault().unregister(MyApp.getInstance());
        // The singleton field is private and static, so it is reached by reflection. Setting it to
        // null makes the next getInstance open a fresh database in the new test's data folder.
        Field database = AutoBeanSqlUtil.class.getDeclaredField("sAutoBeanSqlUtil");
        database.setAccessible(true);
        // The database is closed first. After the field is set to null, getInstance would create a
        // new instance rather than return the open one.
        AutoBeanSqlUtil.getInstance().close();
        database.set(null, null);
    }

    /**
     * One ActionBean is built per type string, in the given order, and the auto is stored with the
     * fixed fourth argument "global". The saved bean is returned so a test can post it. For
     * example, save("a", "first", 1, "home") stores an auto with a single home action.
     */
    protected static AutoBean save(String id, String name, int sortNum, String... types) {
        List<ActionBean> actionList = new ArrayList<>();
        for (String type : types) {
            actionList.add(new ActionBean(type));
        }
        AutoBean autoBean = new AutoBean(id, name, "global", sortNum, actionList);
        AutoBeanSqlUtil.getInstance().add(autoBean);
        return autoBean;
    }

    /**
     * Clicks, then runs what the click posted: a dialog's button listener, ButterKnife's debouncer.
     */
    protected static void click(View view) {
        view.performClick();
        // Runs every task posted to the main looper so far, including the listeners that the click
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The latest started activity first.
     */
    protected static Intent nextStarted() {
        // Robolectric's getNextStartedActivity removes the intent it returns and gives null once
        // none are left. Tests rely on this to read several launches in turn and to assert that
        // nothing started.
        return shadowOf(MyApp.getInstance()).getNextStartedActivity();
    }

    /**
     * The views shown over other apps; activities' and dialogs' windows left out.
     */
    protected static List<View> floatViews() {
        // The WindowManager reached from the app context is shadowed by ShadowWindowManagerImpl,
        // which keeps every view added to it.
        ShadowWindowManagerImpl windowManager = Shadow.extract(MyApp.getContext().getSystemService(Context.WINDOW_SERVICE));
        List<View> views = new ArrayList<>();
        for (View view : windowManager.getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                views.add(view);
            }
        }
        return views;
    }
}
