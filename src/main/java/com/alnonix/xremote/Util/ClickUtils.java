/*
 * Reads both settings from DataUtil on each call, so a change takes effect on the next run; both
 * are off by default.
 */
package com.alnonix.xremote.Util;

import android.content.Context;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Feedback for a run: a short vibration and the click sound, each when its setting is on.
 */
public class ClickUtils {

    public static void Click(Context context) {
        if (DataUtil.getShowVibrate(context)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // A 30 ms one-shot at the default strength; VibrationEffect needs API level 26.
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
        }
        if (DataUtil.getShowVoice(context)) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }
}
