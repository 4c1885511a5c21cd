/*
 * Lazily created singleton SQLiteOpenHelper over auto.db. add flattens an AutoBean's action types
 * into one text column. search reads rows back by column position and splits that text into new
 * ActionBeans, so every read returns fresh objects. Rows come back in no set order, because no
 * query sorts by sortNum.
 */
package com.alnonix.xremote.Bean.SQL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alnonix.xremote.App.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the autos in one table; an auto's actions are kept as their types joined by commas.
 */
public class AutoBeanSqlUtil extends SQLiteOpenHelper {

    private static AutoBeanSqlUtil sAutoBeanSqlUtil;

    private AutoBeanSqlUtil(Context context) {
        super(context, "auto.db", null, 1);
    }

    /**
     * Synchronized so that two threads cannot each build a helper; it uses MyApp.getContext, which
     * is set only once the Application has been created.
     */
    public static synchronized AutoBeanSqlUtil getInstance() {
        if (sAutoBeanSqlUtil == null) {
            sAutoBeanSqlUtil = new AutoBeanSqlUtil(MyApp.getContext());
        }
        return sAutoBeanSqlUtil;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: search asks for all columns and reads them by index 0 to 4 in this
        // order.
        db.execSQL("CREATE TABLE auto (autoID TEXT PRIMARY KEY, autoName TEXT, groupID TEXT, sortNum INTEGER, actionList TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts the auto, or replaces the one with the same autoID.
     */
    public void add(AutoBean autoBean) {
        List<String> types = new ArrayList<>();
        for (ActionBean actionBean : autoBean.getActionList()) {
            types.add(actionBean.getActionType());
        }
        ContentValues values = new ContentValues();
        values.put("autoID", autoBean.getAutoID());
        values.put("autoName", autoBean.getAutoName());
        values.put("groupID", autoBean.getGroupID());
        values.put("sortNum", autoBean.getSortNum());
        // For example, an action list of home then quickList is stored as "home,quickList".
        values.put("actionList", TextUtils.join(",", types));
        // A row with the same autoID is deleted and the new one inserted, so add also serves as an
        // update.
        getWritableDatabase().insertWithOnConflict("auto", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Null for a missing (null) or unknown id.
     */
    public AutoBean searchByID(String autoID) {
        if (autoID == null) {
            return null;
        }
        List<AutoBean> list = search("autoID = ?", autoID);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<AutoBean> searchAllByGroup(String groupID) {
        return search("groupID = ?", groupID);
    }

    /**
     * An unknown id deletes no rows and raises nothing.
     */
    public void delByID(String autoID) {
        getWritableDatabase().delete("auto", "autoID = ?", new String[]{autoID});
    }

    private List<AutoBean> search(String selection, String arg) {
        List<AutoBean> list = new ArrayList<>();
        // Null columns means all columns. The cursor is read on the calling thread and closed
        // before returning.
        Cursor cursor = getReadableDatabase().query("auto", null, selection, new String[]{arg}, null, null, null);
        while (cursor.moveToNext()) {
            List<ActionBean> actionList = new ArrayList<>();
            // Splitting reverses the join in add: "home,quickList" gives two ActionBeans, with
            // home first.
            for (String type : TextUtils.split(cursor.getString(4), ",")) {
                actionList.add(new ActionBean(type));
            }
            list.add(new AutoBean(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3), actionList));
        }
        cursor.close();
        return list;
    }
}
