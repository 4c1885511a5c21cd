/*
 * Shows every ActionData.ActionEnum by its display name in a plain ListView. A tap builds an
 * AutoBean in the "global" group with a random UUID and stores it through AutoBeanSqlUtil. It then
 * posts FreshViewBean so the grid reloads, and closes the screen.
 */
package com.alnonix.xremote.Activity.choseList;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alnonix.xremote.Activity.BaseActivity;
import com.alnonix.xremote.Bean.FreshViewBean;
import com.alnonix.xremote.Bean.SQL.ActionBean;
import com.alnonix.xremote.Bean.SQL.AutoBean;
import com.alnonix.xremote.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.xremote.Util.ActionData;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Lists the actions; choosing one saves a new "global" auto holding just that action.
 */
public class ActionListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActionData.ActionEnum[] actions = ActionData.ActionEnum.values();
        List<String> names = new ArrayList<>();
        // Names are added in enum order, so a list position is also an index into actions.
        for (ActionData.ActionEnum actionEnum : actions) {
            names.add(actionEnum.getActionName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The new auto goes after the last one in the grid.
                int sortNum = 0;
                for (AutoBean autoBean : AutoBeanSqlUtil.getInstance().searchAllByGroup("global")) {
                    // Example: sortNums 0, 1 and 4 give 5, and an empty group gives 0. Gaps are
                    // not filled.
                    sortNum = Math.max(sortNum, autoBean.getSortNum() + 1);
                }
                List<ActionBean> actionList = new ArrayList<>();
                // The toString of an enum constant is its name, such as "home", which is the
                // string MyApp.onDoAuto switches on.
                actionList.add(new ActionBean(actions[position].toString()));
                // A fresh random id makes add insert a new row instead of replacing an existing
                // one.
                AutoBeanSqlUtil.getInstance().add(new AutoBean(UUID.randomUUID().toString(),
                        actions[position].getActionName(), "global", sortNum, actionList));
                EventBus.getDefault().post(new FreshViewBean());
                finish();
            }
        });
        setContentView(listView);
    }
}
