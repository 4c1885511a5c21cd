/*
 * Puts a new ActionListFragment into android.R.id.content on every creation, so the fragment fills
 * the window without a layout file.
 */
package com.alnonix.xremote.Activity;

import android.os.Bundle;

import com.alnonix.xremote.Fragment.ActionListFragment;

/**
 * The launcher: shows the autos grid.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new ActionListFragment(this))
                .commit();
    }
}
