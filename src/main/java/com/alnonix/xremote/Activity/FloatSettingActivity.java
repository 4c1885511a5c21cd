/*
 * Settings screen for the floating window. onResume loads the stored lock, voice and vibrate flags
 * and the size and alpha values into the controls. Switch clicks write the flags back through
 * DataUtil. Seek bar changes save through FloatUtil and post a ChangViewBean on the default
 * EventBus so subscribers can apply the new size or alpha. The lock switch also calls
 * MyApp.setActionMenu after saving.
 */
package com.alnonix.xremote.Activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.alnonix.xremote.App.MyApp;
import com.alnonix.xremote.R;
import com.alnonix.xremote.Util.DataUtil;
import com.yhao.floatwindow.ChangViewBean;
import com.yhao.floatwindow.FloatUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 悬浮窗设置界面
 */

public class FloatSettingActivity extends BaseActivity {


    /**
     * These fields are filled during ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @Bind(R.id.id_yideng168_title_bar)
    AlnonixTitleBar mIdTitleBar;
    @Bind(R.id.id_float_lock_switch)
    SwitchCompat mIdFloatLockSwitch;
    @Bind(R.id.id_float_lock_layout)
    LinearLayout mIdFloatLockLayout;
    @Bind(R.id.id_seekbar_big)
    SeekBar mIdSeekbarBig;
    @Bind(R.id.id_seekbar_alph)
    SeekBar mIdSeekbarAlph;
    @Bind(R.id.id_float_voice_switch)
    SwitchCompat mIdFloatVoiceSwitch;
    @Bind(R.id.id_float_vibrate_switch)
    SwitchCompat mIdFloatVibrateSwitch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_setting);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. mIdTitleBar is used on the next line and would be null otherwise.
        ButterKnife.bind(this);
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        // The listeners are registered before onResume restores the progress. That restore
        // therefore triggers onProgressChanged (with fromUser false) whenever the stored value
        // differs from the bar's current one, which writes the same value back and posts the
        // change event.
        setSeekBar();
    }

    /**
     * 设置seekbar方法
     */
    private void setSeekBar() {
        mIdSeekbarBig.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so both programmatic and dragged changes are saved and
                // broadcast. Dragging posts one event per progress step, and the "actionMenuBig"
                // tag tells subscribers that the size changed.
                FloatUtil.setFloatBig(MyApp.getContext(), progress);
                EventBus.getDefault().post(new ChangViewBean("actionMenuBig"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdSeekbarAlph.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The alpha value is saved the same way and tagged "actionMenuAlph" so subscribers
                // can tell it apart from a size change.
                FloatUtil.setFloatAlaph(MyApp.getContext(), progress);
                EventBus.getDefault().post(new ChangViewBean("actionMenuAlph"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Values are reloaded on every resume rather than once in onCreate, so the controls match
        // settings that were changed while this screen was in the background.
        mIdFloatLockSwitch.setChecked(DataUtil.getLockFloatFace(MyApp.getContext()));
        mIdFloatVoiceSwitch.setChecked(DataUtil.getShowVoice(MyApp.getContext()));
        mIdFloatVibrateSwitch.setChecked(DataUtil.getShowVibrate(MyApp.getContext()));
        mIdSeekbarBig.setProgress(FloatUtil.getFloatBig(MyApp.getContext()));
        mIdSeekbarAlph.setProgress(FloatUtil.getFloatAlaph(MyApp.getContext()));
    }

    @OnClick({R.id.id_float_lock_switch, R.id.id_float_voice_switch, R.id.id_float_vibrate_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_float_lock_switch:
                if (mIdFloatLockSwitch.isChecked()) {
                    DataUtil.setLockFloatFace(MyApp.getContext(), true);
                } else {
                    DataUtil.setLockFloatFace(MyApp.getContext(), false);
                }
                // Only the lock switch refreshes the floating menu after saving. The voice and
                // vibrate changes are just persisted.
                MyApp.getInstance().setActionMenu();
                break;
            case R.id.id_float_voice_switch:
                if (mIdFloatVoiceSwitch.isChecked()) {
                    DataUtil.setShowVoice(MyApp.getContext(), true);
                } else {
                    DataUtil.setShowVoice(MyApp.getContext(), false);
                }
                break;
            case R.id.id_float_vibrate_switch:
                if (mIdFloatVibrateSwitch.isChecked()) {
                    DataUtil.setShowVibrate(MyApp.getContext(), true);
                } else {
                    DataUtil.setShowVibrate(MyApp.getContext(), false);
                }
                break;
        }
    }
}
