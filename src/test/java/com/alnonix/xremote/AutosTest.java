/*
 * Tests the grid of autos on MainActivity. Saved autos appear as tiles sorted by sortNum, followed
 * by a "+" add tile. The tests cover tapping a tile to run its actions, the long-press menu
 * (rename, edit, shortcut, delete), refreshing after recreation, title bar navigation, the Xiaomi
 * notice, and adding an auto through ActionListActivity. They also cover running an auto by
 * posting DoAutoBean on EventBus and through IntentActivity. Tiles are read straight from the
 * grid's adapter rather than from laid-out children.
 */
package com.alnonix.xremote;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.alnonix.xremote.Activity.FloatSettingActivity;
import com.alnonix.xremote.Activity.IntentActivity;
import com.alnonix.xremote.Activity.MainActivity;
import com.alnonix.xremote.Activity.choseList.ActionListActivity;
import com.alnonix.xremote.App.MyApp;
import com.alnonix.xremote.Bean.DoAutoBean;
import com.alnonix.xremote.Bean.FreshViewBean;
import com.alnonix.xremote.Bean.SQL.AutoBeanSqlUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AutosTest extends AppTest {

    /**
     * Returns one entry per adapter position: "+" where the tile's add view is visible, otherwise
     * the tile's name text. Two autos give "[first, second, +]".
     */
    private static List<String> tiles(MainActivity activity) {
        GridView grid = (GridView) activity.findViewById(R.id.id_global_gridview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = tile(activity, i);
            names.add(tile.findViewById(R.id.id_add).getVisibility() == View.VISIBLE
                    ? "+" : ((TextView) tile.findViewById(R.id.id_name)).getText().toString());
        }
        return names;
    }

    private static View tile(MainActivity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.id_global_gridview);
        // The view is built fresh with a null convertView, so it reflects the adapter's current
        // data without a layout pass, and clicks reach the listeners the adapter sets on it.
        return grid.getAdapter().getView(position, null, grid);
    }

    /**
     * Long-presses a tile and chooses that item of its menu.
     */
    private static void menu(MainActivity activity, int position, int item) {
        tile(activity, position).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first child of the long-press dialog's content root is the grid of menu items. As
        // these tests use them, item 0 renames, 1 edits, 2 pins a desktop shortcut and 3 deletes.
        GridView items = (GridView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        items.performItemClick(null, item, 0);
    }

    private static void sure() {
        // Presses the positive button of the most recent AlertDialog and drains the looper, so the
        // confirmation's listener runs.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void gridShowsSortedAutosRunsThemAndEditsThroughTheMenu() {
        // "b" is saved before "a" but has the higher sortNum, so the expected order proves the
        // grid sorts by sortNum and not by insertion.
        save("b", "second", 2, "selfSetting");
        save("a", "first", 1, "floatPermission", "home");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("[first, second, +]", tiles(activity).toString());

        tile(activity, 0).performClick();
        // The auto runs floatPermission and then home. nextStarted pops the latest launch first,
        // so home comes out before the overlay permission screen.
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());

        menu(activity, 0, 0);
        // The rename dialog's own view is the EditText that receives the new name.
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(edit).getView()).setText("renamed");
        sure();
        assertEquals("[renamed, second, +]", tiles(activity).toString());

        menu(activity, 0, 1);
        // On this auto, item 1 only shows this warning toast and opens nothing.
        assertEquals("无属性可以编辑", ShadowToast.getTextOfLatestToast());

        // After the rename, position 1 is "second". Item 3 with confirmation removes it from both
        // the grid and the database.
        menu(activity, 1, 3);
        sure();
        assertEquals("[renamed, +]", tiles(activity).toString());
        assertNull(AutoBeanSqlUtil.getInstance().searchByID("b"));
    }

    @Test
    public void aRecreatedGridRefreshesAndLetsTheOldOneGo() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The grid fragment sits at android.R.id.content. After recreate, a new fragment replaces
        // it, and the old one must be off EventBus or it would keep receiving FreshViewBean.
        Fragment old = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        controller.recreate();
        assertFalse(EventBus.getDefault().isRegistered(old));
        save("a", "first", 1, "home");
        // The auto is saved after the activity was built, so it can only appear through the
        // refresh that this event triggers in the new fragment.
        EventBus.getDefault().post(new FreshViewBean());
        assertEquals("[first, +]", tiles(controller.get()).toString());
    }

    @Test
    public void titleBarOpensTheActionListAndTheFloatingSettings() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AlnonixTitleBar titleBar = (AlnonixTitleBar) activity.findViewById(R.id.id_title_bar);
        // Children 0 and 2 of the title bar are its back and menu parts. Here, back opens
        // ActionListActivity and menu opens FloatSettingActivity.
        titleBar.getChildAt(0).performClick();
        assertEquals(ActionListActivity.class.getName(), nextStarted().getComponent().getClassName());
        titleBar.getChildAt(2).performClick();
        assertEquals(FloatSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void xiaomiNoticeShowsOnlyOnXiaomiAndOpensTheSettings() {
        View row = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.id_mi_layout);
        assertEquals(View.GONE, row.getVisibility());

        // The notice is checked with the manufacturer set to Xiaomi and app op 10021 set to
        // MODE_IGNORED for this app's uid and package.
        ShadowBuild.setManufacturer("Xiaomi");
        shadowOf(MyApp.getContext().getSystemService(AppOpsManager.class))
                .setMode(10021, Process.myUid(), MyApp.getContext().getPackageName(), AppOpsManager.MODE_IGNORED);
        row = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.id_mi_layout);
        assertEquals(View.VISIBLE, row.getVisibility());
        click(row);
        // Clicking the row opens a confirmation dialog. Confirming it opens this app's details
        // settings.
        sure();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void addTileSavesTheChosenActionAsANewLastAuto() {
        // The only auto has sortNum 5, so tile 1 is the "+" tile, and the new auto must come after
        // it.
        save("a", "first", 5, "home");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        tile(activity, 1).findViewById(R.id.id_add).performClick();
        Intent intent = nextStarted();
        // ActionListActivity is started with the exact intent MainActivity sent, so whatever
        // extras MainActivity put in reach it as they would in the app.
        ActionListActivity actionList = Robolectric.buildActivity(ActionListActivity.class, intent).setup().get();
        ListView listView = (ListView) ((ViewGroup) actionList.findViewById(android.R.id.content)).getChildAt(0);
        // Choosing item 1 saves it as a new auto named by its label, finishes the list, and
        // refreshes the still-open grid. Running the new tile opens app details settings, the same
        // result as a selfSetting action.
        assertEquals("应用设置", listView.getAdapter().getItem(1));
        listView.performItemClick(null, 1, 0);

        assertTrue(actionList.isFinishing());
        assertEquals("[first, 应用设置, +]", tiles(activity).toString());
        tile(activity, 1).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void anAutoRunsEachOfItsActionsInOrder() {
        save("q", "list me", 1, "home");
        // The actions run in order: selfSetting, quickList, floatPermission, home. Popped in
        // reverse, home (ACTION_MAIN) comes first, then the overlay permission screen, then app
        // details. quickList starts no activity but leaves one overlay view.
        EventBus.getDefault().post(new DoAutoBean(101,
                save("all", "all", 2, "selfSetting", "quickList", "floatPermission", "home")));
        assertEquals(Intent.ACTION_MAIN, nextStarted().getAction());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        assertEquals(1, floatViews().size());
    }

    @Test
    public void intentActivityRunsAKnownAutoAndWarnsOtherwise() {
        save("a", "first", 1, "selfSetting");
        Intent intent = new Intent(MyApp.getContext(), IntentActivity.class).putExtra("flag", "executeAuto");
        // Both a null ID and an unknown ID show the ff10 toast and start nothing. Each launch
        // copies the intent, so the autoID extra of one round does not carry into the next.
        for (String autoID : new String[]{null, "unknown"}) {
            Robolectric.buildActivity(IntentActivity.class, new Intent(intent).putExtra("autoID", autoID)).create();
            assertEquals(MyApp.getContext().getString(R.string.ff10), ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
        }
        // With a known ID, IntentActivity runs the auto and finishes itself.
        assertTrue(Robolectric.buildActivity(IntentActivity.class, intent.putExtra("autoID", "a")).create().get().isFinishing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void desktopShortcutRunsItsAuto() {
        save("a", "first", 1, "floatPermission");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Item 2 with confirmation pins a shortcut labelled with the auto's name. Robolectric's
        // ShortcutManager lists the requested pin among the pinned shortcuts.
        menu(activity, 0, 2);
        sure();
        ShortcutManager shortcutManager = MyApp.getContext().getSystemService(ShortcutManager.class);
        Intent intent = shortcutManager.getPinnedShortcuts().get(0).getIntent();
        assertEquals("first", shortcutManager.getPinnedShortcuts().get(0).getShortLabel());

        // Replays the shortcut's own intent into IntentActivity, as a launcher tap would.
        Robolectric.buildActivity(IntentActivity.class, intent).create();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
    }
}
