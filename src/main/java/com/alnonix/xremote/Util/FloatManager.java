/*
 * Keeps at most one floating view per FloatType over other apps, tracked in a static map. show
 * always removes the old view and builds a new one, so a menu shown again picks up new size and
 * alpha settings but goes back to its start position. The ball toggles the quick list, and a tap
 * in the list posts DoAutoBean for MyApp to run.
 */
package com.alnonix.xremote.Util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alnonix.xremote.App.MyApp;
import com.alnonix.xremote.Bean.DoAutoBean;
import com.alnonix.xremote.Bean.InitFloatBean;
import com.alnonix.xremote.Bean.SQL.AutoBean;
import com.alnonix.xremote.Bean.SQL.AutoBeanSqlUtil;
import com.yhao.floatwindow.FloatUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Shows and hides the floating views over other apps: the menu ball and the quick list.
 */
public class FloatManager {

    /**
     * An entry exists exactly while its view is attached, which is how the ball knows whether the
     * quick list is open.
     */
    private static final Map<InitFloatBean.FloatType, View> mViewMap = new EnumMap<>(InitFloatBean.FloatType.class);

    /**
     * Adds the view of that type, replacing one already shown. The menu also stores that it shows.
     */
    public static void show(InitFloatBean.FloatType type) {
        Context context = MyApp.getContext();
        remove(type);
        // TYPE_APPLICATION_OVERLAY needs API level 26 and the draw-over-apps permission that
        // CheckUtil.checkOp reports. FLAG_NOT_FOCUSABLE leaves key input to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        View view;
        if (type == InitFloatBean.FloatType.menu) {
            params.gravity = Gravity.TOP | Gravity.START;
            // Every show builds fresh params, so the menu always starts at the start edge, 300 px
            // from the top, wherever it was dragged before.
            params.y = 300;
            view = createMenu(context, params);
            // Storing the flag here is what lets MyApp.setActionMenu bring the menu back after a
            // restart or a settings change.
            FloatUtil.setMenuShowEdit(context, true);
        } else {
            params.gravity = Gravity.CENTER;
            view = createQuickList(context);
        }
        getWindowManager().addView(view, params);
        mViewMap.put(type, view);
    }

    public static void hide(InitFloatBean.FloatType type) {
        remove(type);
        if (type == InitFloatBean.FloatType.menu) {
            FloatUtil.setMenuShowEdit(MyApp.getContext(), false);
        }
    }

    private static void remove(InitFloatBean.FloatType type) {
        View view = mViewMap.remove(type);
        if (view != null) {
            getWindowManager().removeView(view);
        }
    }

    private static WindowManager getWindowManager() {
        return (WindowManager) MyApp.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * A ball sized by FloatBig and faded by FloatAlaph (both 0-100). A tap shows or hides the
     * quick list; a drag moves it unless the lock is on.
     */
    private static View createMenu(final Context context, final WindowManager.LayoutParams params) {
        View ball = new View(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor("#2196F3"));
        ball.setBackground(drawable);
        float density = context.getResources().getDisplayMetrics().density;
        // Width and height are equal, so the oval is round. FloatBig 0 gives 30 dp and 100 gives
        // 70 dp; at density 2 with FloatBig 50 the size is (30 + 20) × 2 = 100 px.
        params.width = params.height = (int) ((30 + FloatUtil.getFloatBig(context) * 0.4f) * density);
        // Alpha runs from 0.2 at FloatAlaph 0 to 1.0 at 100, so the ball never vanishes; 50 gives
        // 0.6.
        ball.setAlpha(0.2f + 0.8f * FloatUtil.getFloatAlaph(context) / 100);
        ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mViewMap.containsKey(InitFloatBean.FloatType.quickList)) {
                    hide(InitFloatBean.FloatType.quickList);
                } else {
                    show(InitFloatBean.FloatType.quickList);
                }
            }
        });
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ball.setOnTouchListener(new View.OnTouchListener() {
            private float mDownX, mDownY;
            private int mStartX, mStartY;
            private boolean mMoved;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = event.getRawX();
                        mDownY = event.getRawY();
                        mStartX = params.x;
                        // The start point comes from params, which this listener shares with the
                        // WindowManager, so each drag continues from where the last one ended.
                        mStartY = params.y;
                        mMoved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - mDownX;
                        float dy = event.getRawY() - mDownY;
                        // Movement starts only once the finger passes touchSlop from the down
                        // point, for example 8 px. After that, mMoved keeps the ball following
                        // even inside the slop. The lock is read on every move, so turning it on
                        // stops a drag midway.
                        if (!DataUtil.getLockFloatFace(context) && (mMoved || Math.hypot(dx, dy) > touchSlop)) {
                            mMoved = true;
                            params.x = mStartX + (int) dx;
                            params.y = mStartY + (int) dy;
                            getWindowManager().updateViewLayout(view, params);
                        }
                        break;
                }
                // A drag is consumed, so it ends without a click.
                return mMoved;
            }
        });
        return ball;
    }

    /**
     * The "global" autos by name; a tap closes the list and runs that auto.
     */
    private static View createQuickList(final Context context) {
        // The list is read once, when the view is made; autos added while it is open appear only
        // on the next show.
        final List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAllByGroup("global");
        List<String> names = new ArrayList<>();
        for (AutoBean autoBean : autoList) {
            names.add(autoBean.getAutoName());
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ClickUtils.Click(context);
                // Closed first, so an auto that opens the quick list leaves it open.
                hide(InitFloatBean.FloatType.quickList);
                // position indexes autoList directly because names was built from it in the same
                // order.
                EventBus.getDefault().post(new DoAutoBean(101, autoList.get(position)));
            }
        });
        return listView;
    }
}
