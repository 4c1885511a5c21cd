package com.alnonix.xremote.Activity;

/**
 * Edits an auto of the "auto" group; nothing in the app makes such autos yet.
 */
public class AddAutoActivity extends BaseActivity {
}
