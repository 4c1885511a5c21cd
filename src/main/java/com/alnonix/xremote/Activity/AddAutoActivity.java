package com.alnonix.xremote.Activity;

/**
 * Edits an auto of the "auto" group; no job makes such autos yet.
 */
public class AddAutoActivity extends BaseActivity {
}
