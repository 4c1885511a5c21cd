/*
 * Reads DataUtil.mSearchShareName once, in onCreate, so the keyword must be set before the screen
 * starts; changing it later does not refresh this list.
 */
package com.alnonix.xremote.Share;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alnonix.xremote.Activity.BaseActivity;
import com.alnonix.xremote.Util.DataUtil;

/**
 * The shared scripts whose name holds DataUtil.mSearchShareName.
 */
public class SearchShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ShareServer.findByName(DataUtil.mSearchShareName)));
        setContentView(listView);
    }
}
