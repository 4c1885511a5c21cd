/*
 * Permission guide screen. It shows the mIdXiaomiLayout section and its divider only when
 * PhoneUtil.getPhoneCompany() returns exactly "xiaomi". The title bar menu opens WebViewActivity
 * on a bundled privacy page, and the button opens this app's system settings through
 * ActionNormalSDK. It extends AppCompatActivity directly rather than BaseActivity.
 */
package com.alnonix.xremote.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.alnonix.xremote.R;
import com.alnonix.xremote.Util.PhoneUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;

public class PermissionActivity extends AppCompatActivity {

    @Bind(R.id.id_yideng168_title_bar)
    AlnonixTitleBar mIdTitleBar;
    @Bind(R.id.id_xiaomi_layout)
    LinearLayout mIdXiaomiLayout;
    @Bind(R.id.id_xiaomi_layout_line)
    View mIdXiaomiLayoutLine;
    @Bind(R.id.id_other_bt)
    TextView mIdOtherBt;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                mIntent = new Intent(PermissionActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", "file:///android_asset/private.html");
                startActivity(mIntent);

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        // The comparison is exact and case-sensitive. Any other value, such as a different
        // capitalisation, hides both views.
        if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {
            mIdXiaomiLayout.setVisibility(View.VISIBLE);
            mIdXiaomiLayoutLine.setVisibility(View.VISIBLE);
        } else {
            mIdXiaomiLayout.setVisibility(View.GONE);
            mIdXiaomiLayoutLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.id_other_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_other_bt:
                // gotoSelfSetting is passed this activity so it can start the settings screen from
                // it.
                ActionNormalSDK.getInstance().gotoSelfSetting(this);
                break;
        }
    }
}
