/*
 * Shows the quick list through MyApp as soon as it is created and finishes at once, without any
 * layout.
 */
package com.alnonix.xremote.Activity;

import android.os.Bundle;

import com.alnonix.xremote.App.MyApp;

/**
 * 显示快捷列表后立即关闭
 */

public class ShowQuickListActivity extends BaseActivity {

    private boolean mFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().showQuickList();
        finish();
    }
}
