/*
 * Shared parent of every screen in the app; it adds nothing to AppCompatActivity itself.
 */
package com.alnonix.xremote.Activity;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
