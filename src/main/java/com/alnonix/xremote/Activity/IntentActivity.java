/*
 * Full-screen activity that acts on a "flag" string extra and then closes. For "executeAuto" it
 * looks up an AutoBean by the "autoID" extra and posts a DoAutoBean with code 101 on the default
 * EventBus, or shows a warning toast if no record matches.
 */
package com.alnonix.xremote.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.alnonix.xremote.Bean.DoAutoBean;
import com.alnonix.xremote.Bean.SQL.AutoBean;
import com.alnonix.xremote.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.xremote.R;
import com.alnonix.xremote.Util.ClickUtils;
import com.alnonix.xremote.Util.LogUtil;
import com.alnonix.xremote.Util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class IntentActivity extends BaseActivity {

    private Intent mIntent;
    private boolean mFlag = false;
    private String mImgPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_intent);
        String flag = getIntent().getStringExtra("flag");
        // With a missing or empty flag the activity does not finish and stays on screen. Any
        // non-empty flag, including an unrecognised one, reaches finish().
        if (!TextUtils.isEmpty(flag)) {
            LogUtil.d("IntentActivity00", flag);
            switch (flag) {
                case "executeAuto":
                    ClickUtils.Click(this);
                    String autoID = getIntent().getStringExtra("autoID");
                    LogUtil.d("IntentActivity00", autoID);
                    // The executeAuto branch runs only when the record exists. On a failed lookup
                    // the user sees the ff10 warning string instead.
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                    if (autoBean != null) {
                        EventBus.getDefault().post(new DoAutoBean(101, autoBean));
                    } else {
                        ToastUtil.warning(getString(R.string.ff10));
                    }
                    break;
            }
            finish();
        }
    }
}
