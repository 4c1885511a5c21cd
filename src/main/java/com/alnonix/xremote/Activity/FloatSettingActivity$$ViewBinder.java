/*
 * Looks up each view of the floating-window settings layout by resource ID and stores it in the
 * matching FloatSettingActivity field. It also attaches click listeners to the lock, voice and
 * vibrate switches, which all forward to the single onViewClicked method. unbind clears the same
 * seven fields again.
 */
package com.alnonix.xremote.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnonix.xremote.R;

public class FloatSettingActivity$$ViewBinder<T extends com.alnonix.xremote.Activity.FloatSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_yideng168_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_float_lock_switch, "field 'mIdFloatLockSwitch' and method 'onViewClicked'");
    target.mIdFloatLockSwitch = finder.castView(view, R.id.id_float_lock_switch, "field 'mIdFloatLockSwitch'");
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so one rapid double tap reaches onViewClicked once. The voice and vibrate switches below use
    // the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_float_lock_layout, "field 'mIdFloatLockLayout'");
    target.mIdFloatLockLayout = finder.castView(view, R.id.id_float_lock_layout, "field 'mIdFloatLockLayout'");
    view = finder.findRequiredView(source, R.id.id_seekbar_big, "field 'mIdSeekbarBig'");
    target.mIdSeekbarBig = finder.castView(view, R.id.id_seekbar_big, "field 'mIdSeekbarBig'");
    view = finder.findRequiredView(source, R.id.id_seekbar_alph, "field 'mIdSeekbarAlph'");
    target.mIdSeekbarAlph = finder.castView(view, R.id.id_seekbar_alph, "field 'mIdSeekbarAlph'");
    view = finder.findRequiredView(source, R.id.id_float_voice_switch, "field 'mIdFloatVoiceSwitch' and method 'onViewClicked'");
    target.mIdFloatVoiceSwitch = finder.castView(view, R.id.id_float_voice_switch, "field 'mIdFloatVoiceSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_float_vibrate_switch, "field 'mIdFloatVibrateSwitch' and method 'onViewClicked'");
    target.mIdFloatVibrateSwitch = finder.castView(view, R.id.id_float_vibrate_switch, "field 'mIdFloatVibrateSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdFloatLockSwitch = null;
    target.mIdFloatLockLayout = null;
    target.mIdSeekbarBig = null;
    target.mIdSeekbarAlph = null;
    target.mIdFloatVoiceSwitch = null;
    target.mIdFloatVibrateSwitch = null;
  }
}
