/*
 * Builds its screen in code: a vertical LinearLayout with a title bar above a WebView, both filled
 * from the starting intent's extras. Back closes the screen; title and menu taps do nothing.
 */
package com.alnonix.xremote.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alnonix.tiblebarlibrary.AlnonixTitleBar;

/**
 * Shows the page of the "url" extra under a title bar with the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlnonixTitleBar titleBar = new AlnonixTitleBar(this, null);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        WebView webView = new WebView(this);
        // The url extra is read only here, once, and the page starts loading before the view is on
        // screen.
        webView.loadUrl(getIntent().getStringExtra("url"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The order of addView sets the order on screen: the bar is added first, so it stays above
        // the page.
        layout.addView(titleBar);
        layout.addView(webView);
        setContentView(layout);
    }
}
