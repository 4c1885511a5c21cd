package com.alnonix.xremote.Activity.choseList;

import com.alnonix.xremote.Activity.BaseActivity;

/**
 * Adds an auto to the "auto" group; nothing in the app makes such autos yet.
 */
public class AutoListActivity extends BaseActivity {
}
