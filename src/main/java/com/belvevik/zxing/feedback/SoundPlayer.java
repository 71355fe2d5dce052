/*
 * Gives short feedback on demand: play beeps, vibrates, or both, for 300 ms each when the matching
 * flag string equals "1". The tone comes from a fixed table chosen by the type given at
 * construction.
 */
package com.belvevik.zxing.feedback;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * 提示音与震动，type 决定音调
 */
public class SoundPlayer {
    private static final int[] TONES = {ToneGenerator.TONE_PROP_BEEP, ToneGenerator.TONE_PROP_ACK, ToneGenerator.TONE_PROP_BEEP2};
    private final Context context;
    private final int type;

    public SoundPlayer(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /** sound、vibrate 为 "1" 时播放提示音、震动 */
    public void play(String sound, String vibrate) {
        if ("1".equals(sound)) {
            try {
                // type % 3 picks the tone, e.g. type 4 gives index 1; a negative type gives a
                // negative index, and that exception is caught here like a failed ToneGenerator,
                // so vibration can still follow.
                new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100).startTone(TONES[type % TONES.length], 300);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if ("1".equals(vibrate)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) vibrator.vibrate(300);
        }
    }
}
