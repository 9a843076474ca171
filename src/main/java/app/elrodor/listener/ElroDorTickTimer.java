/*
 * Drives an on/off alert pattern from a tick counter kept on the activity. On the third and sixth
 * ticks it stops sound and vibration, and on the fourth and seventh it restarts both.
 */
package app.elrodor.listener;

import android.os.CountDownTimer;

import com.module.signing.ring.ElroDorActivity;

/**
 * 描述：定时提醒手机和铃声定时器
 */

public class ElroDorTickTimer extends CountDownTimer {
    public final ElroDorActivity activity;

    public ElroDorTickTimer(ElroDorActivity elroDorActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = elroDorActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ElroDorActivity.incrementTicks(activity);
        // The counter is read after it is incremented. With a one-second interval, for example,
        // silence begins around 3 s and 6 s, and sound resumes around 4 s and 7 s.
        if(ElroDorActivity.getTicks(activity) == 3 || ElroDorActivity.getTicks(activity) == 6) {
            ElroDorActivity.stopMediaIfPlaying(activity);
            activity.stopVibration();
        } else if(ElroDorActivity.getTicks(activity) == 4 || ElroDorActivity.getTicks(activity) == 7) {
            ElroDorActivity.restartPlayback(activity);
            activity.vibrate();
        }
    }

    @Override
    public void onFinish() {
        // Closes the alert screen when the countdown runs out without a tap.
        activity.finish();
    }
}
