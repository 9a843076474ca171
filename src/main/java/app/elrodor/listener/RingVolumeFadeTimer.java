/*
 * Fades the ringtone in by raising the media player's volume on each tick as the countdown runs
 * down. It cancels itself if the player is gone and sets full volume when it finishes.
 */
package app.elrodor.listener;

import android.os.CountDownTimer;

import com.module.signing.ring.ElroDorActivity;

/**
 * 描述：铃声音量渐大定时器
 */

public class RingVolumeFadeTimer extends CountDownTimer {
    public final ElroDorActivity activity;

    public RingVolumeFadeTimer(ElroDorActivity elroDorActivity,  long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = elroDorActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Volume is the elapsed share of a fixed 5000 ms window: 4000 ms left gives 0.2, and 1000
        // ms left gives 0.8.
        float volume = 1 - ((millisUntilFinished * 1.0f) / 5000.0f);
        if(ElroDorActivity.getMediaPlayer(activity) != null) {
            ElroDorActivity.getMediaPlayer(activity).setVolume(volume, volume);
        } else {
            cancel();
        }
    }

    @Override
    public void onFinish() {
        // The last tick may land before zero, so the final volume is set to full here.
        if(ElroDorActivity.getMediaPlayer(activity) != null) ElroDorActivity.getMediaPlayer(activity).setVolume(1.0f, 1.0f);
    }
}
