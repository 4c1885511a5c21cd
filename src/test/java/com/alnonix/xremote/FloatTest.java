/*
 * Tests the floating ball and the floating quick list. On MainActivity, the float switch and its
 * row show and hide the ball, but only with the overlay permission. Tapping the ball toggles the
 * quick list, and dragging moves the ball unless it is locked. FloatSettingActivity stores size,
 * alpha, lock, voice and vibrate and rebuilds the shown ball. ShowQuickListActivity hands off to a
 * floating list and finishes at once.
 */
package com.alnonix.xremote;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;

import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.alnonix.xremote.Activity.FloatSettingActivity;
import com.alnonix.xremote.Activity.MainActivity;
import com.alnonix.xremote.Activity.ShowQuickListActivity;
import com.alnonix.xremote.App.MyApp;
import com.alnonix.xremote.Bean.InitFloatBean;
import com.alnonix.xremote.Util.DataUtil;
import com.alnonix.xremote.Util.FloatManager;
import com.yhao.floatwindow.FloatUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FloatTest extends AppTest {

    private final Context mContext = MyApp.getContext();

    /**
     * Takes the first overlay view. This relies on the ball being added before any quick list.
     */
    private static View ball() {
        return floatViews().get(0);
    }

    @Test
    public void floatSwitchWarnsWithoutTheOverlayPermission() {
        // With the overlay permission denied, the switch shows a toast, opens the overlay
        // permission screen and adds no view.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity.findViewById(R.id.id_float_switch));
        assertEquals("请先打开悬浮球权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        assertTrue(floatViews().isEmpty());
    }

    @Test
    public void floatSwitchAndRowShowAndHideTheBall() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SwitchCompat floatSwitch = (SwitchCompat) activity.findViewById(R.id.id_float_switch);
        // Switching on adds the ball as the only overlay and stores MenuShowEdit as true. A second
        // click reverses both.
        click(floatSwitch);
        assertEquals(1, floatViews().size());
        assertTrue(FloatUtil.getMenuShowEdit(mContext));
        click(floatSwitch);
        assertTrue(floatViews().isEmpty());
        assertFalse(FloatUtil.getMenuShowEdit(mContext));

        // The row toggles the ball the same way and keeps the switch's checked state in step.
        click(activity.findViewById(R.id.id_float_layout));
        assertEquals(1, floatViews().size());
        assertTrue(floatSwitch.isChecked());
        click(activity.findViewById(R.id.id_float_layout));
        assertTrue(floatViews().isEmpty());
        assertFalse(floatSwitch.isChecked());
    }

    @Test
    public void ballTapTogglesTheQuickListAndADragMovesItUnlessLocked() {
        FloatManager.show(InitFloatBean.FloatType.menu);
        // A tap adds the quick list as a second overlay, and another tap removes it.
        ball().performClick();
        assertEquals(2, floatViews().size());
        ball().performClick();
        assertEquals(1, floatViews().size());

        // The ball starts at y 300, so an unlocked drag of 200 px leaves it at 500. The drag is
        // not taken as a tap, since still only one overlay is shown.
        assertEquals(500, drag(ball()));
        assertEquals(1, floatViews().size());
        DataUtil.setLockFloatFace(mContext, true);
        // setActionMenu is called after storing the lock so the ball is rebuilt with it. The
        // rebuilt ball starts back at y 300, and the locked drag leaves it there.
        MyApp.getInstance().setActionMenu();
        assertEquals(300, drag(ball()));
    }

    /**
     * Drags the view 200 px down and gives its y.
     */
    private static int drag(View view) {
        // All three events share one down time and event time, and move in the view's coordinates
        // from (0, 0) to (0, 200).
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 0, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, 200, 0));
        // An overlay's position lives in its WindowManager.LayoutParams, so y is read from there
        // rather than from the view.
        return ((WindowManager.LayoutParams) view.getLayoutParams()).y;
    }

    @Test
    public void floatSettingsAreStoredAndRebuildTheShownBall() {
        FloatManager.show(InitFloatBean.FloatType.menu);
        int size = ball().getLayoutParams().width;
        FloatSettingActivity activity = Robolectric.setupActivity(FloatSettingActivity.class);

        ((SeekBar) activity.findViewById(R.id.id_seekbar_big)).setProgress(100);
        // Setting the progress fires the seek bar's listener, which stores 100 right away and
        // rebuilds the shown ball wider.
        assertEquals(100, FloatUtil.getFloatBig(mContext));
        assertTrue(ball().getLayoutParams().width > size);
        ((SeekBar) activity.findViewById(R.id.id_seekbar_alph)).setProgress(0);
        // A stored alpha of 0 still shows the ball at 0.2, within 0.01.
        assertEquals(0, FloatUtil.getFloatAlaph(mContext));
        assertEquals(0.2f, ball().getAlpha(), 0.01f);

        View unlocked = ball();
        click(activity.findViewById(R.id.id_float_lock_switch));
        assertTrue(DataUtil.getLockFloatFace(mContext));
        // Changing the lock replaces the ball with a new view instead of altering the old one.
        assertNotSame(unlocked, ball());
        click(activity.findViewById(R.id.id_float_voice_switch));
        assertTrue(DataUtil.getShowVoice(mContext));
        click(activity.findViewById(R.id.id_float_vibrate_switch));
        assertTrue(DataUtil.getShowVibrate(mContext));

        ((AlnonixTitleBar) activity.findViewById(R.id.id_yideng168_title_bar)).getChildAt(0).performClick();
        // Child 0 of the title bar is its back part, which finishes the settings screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quickListRunsTheTappedAutoAndCloses() {
        save("a", "first", 1, "selfSetting");
        save("b", "second", 2, "home");
        // Vibrate is turned on so that tapping a list item should vibrate.
        DataUtil.setShowVibrate(mContext, true);
        // The activity finishes as soon as it is set up, leaving the floating ListView as the only
        // overlay.
        assertTrue(Robolectric.setupActivity(ShowQuickListActivity.class).isFinishing());
        ListView quickList = (ListView) floatViews().get(0);
        // Items follow sortNum, so index 1 is "second".
        assertEquals("second", quickList.getAdapter().getItem(1));

        // Tapping "second" runs its home action, removes the list and vibrates.
        quickList.performItemClick(null, 1, 0);
        assertTrue(nextStarted().hasCategory("android.intent.category.HOME"));
        assertTrue(floatViews().isEmpty());
        assertTrue(shadowOf((Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
