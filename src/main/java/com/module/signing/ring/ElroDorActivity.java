/*
 * Runs a full-screen alarm ring that can show over the lock screen. initView finds the views and
 * calls startRinging, which restarts a looping asset track, starts repeating vibration, shows the
 * current time as HH:mm and replaces the countdown timer. A RingVolumeFadeTimer is started only on
 * the first playback after each startRinging. onNewIntent clears finished and rings again, and
 * onDestroy calls release to free the player, vibration, WebView and timer. The static helpers
 * read or change the player and tick count of a given activity.
 */
package com.module.signing.ring;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import app.base.App;
import app.base.BaseActivity;
import app.res.IdResources;
import com.module.signing.R;
import app.elrodor.listener.ElroDorClickListener;
import app.elrodor.listener.ElroDorTickTimer;
import app.elrodor.listener.RingVolumeFadeTimer;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 播放铃声
 */
@Route(path = "/signing/ring/RingActivity")
public class ElroDorActivity extends BaseActivity {
    public WebView webView;
    /**
     * Length of the countdown in milliseconds (8000), passed to ElroDorTickTimer with a 1000 ms
     * interval.
     */
    public long timeoutMillis = 1000L * 8;
    /**
     * When true, startRinging does nothing; onNewIntent clears it before ringing again.
     */
    public boolean finished = false;
    /**
     * Set by startRinging and cleared by startPlayback, so a RingVolumeFadeTimer is made once per
     * ring and not again when restartPlayback replays the track.
     */
    public boolean firstRing = true;
    /**
     * Created lazily on the first ring; its creation also hides the am/pm label because the
     * pattern is 24-hour.
     */
    public SimpleDateFormat timeFormat;
    public View napButton;
    public View closeButton;
    public MediaPlayer mediaPlayer;

    public TextView ampmText;
    public CountDownTimer countDownTimer;
    public TextView timeText;
    /**
     * Tick count for the current countdown; startRinging zeroes it and incrementTicks advances it.
     */
    public long ticks;

    @Override
    public int getLayoutId() {
        // The window flags let the ring screen appear over the keyguard, turn the screen on and
        // keep it on while ringing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        return R.layout.activity_alarm_pop;
    }

    /**
     * 开始响铃
     */
    public final void startRinging(Intent intent) {
        if (finished) {
            return;
        }
        firstRing = true;

        startPlayback();
        vibrate();

        // The wall-clock time is formatted once per ring, so the label shows when ringing started
        // and does not update afterwards.
        long timeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
            ampmText.setVisibility(View.GONE);
        }
        String time = timeFormat.format(calendar.getTime());

        timeText.setText(time);

        // A repeated intent cancels the old countdown first, so only one timer is ever counting
        // for this activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ticks = 0L;
        // The countdown lasts timeoutMillis (8 s) and ticks each second, so its ticks can pause
        // and resume the ring before onFinish.
        countDownTimer = new ElroDorTickTimer(this, timeoutMillis, 1000L);
        countDownTimer.start();
    }

    @Override
    public void initView() {
        webView = findViewById(IdResources.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/html/shape.html");
        timeText = (TextView) findViewById(IdResources.tv_alarm_pop_time);
        ampmText = (TextView) findViewById(IdResources.tv_alarm_pop_ampm);
        TextView nameText = (TextView) findViewById(IdResources.tv_alarm_pop_clock_name);
        TextView remarkText = (TextView) findViewById(IdResources.tv_alarm_pop_clock_remark);
        napButton = findViewById(IdResources.btn_alarm_pop_nap);
        // 小睡按钮不可见
        napButton.setVisibility(View.INVISIBLE);

        closeButton = findViewById(IdResources.btn_alarm_pop_close);
        // Called after all views are found, since startRinging writes to timeText and ampmText.
        startRinging(getIntent());
        closeButton.setOnClickListener(new ElroDorClickListener(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent always rings again, even if the activity had been marked finished.
        finished = false;
        startRinging(intent);
    }

    /**
     * 开始播放
     */
    public final void startPlayback() {
        // One player is reused; later calls only reset and reload it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            // reset returns the player to its idle state, which setDataSource requires; stopping
            // first ends any sound still playing.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            AssetFileDescriptor afd = this.getAssets().openFd("media/darling_barcelona.mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // 关闭资源
            afd.close();
            // Looping keeps the track playing until release, stopMediaIfPlaying or a later reset.
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (mediaPlayer != null && firstRing) {
                firstRing = false;
                // 5秒内每500ms触发一次
                RingVolumeFadeTimer ticker = new RingVolumeFadeTimer(this, 1000L * 5, 500L);
                ticker.start();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * 开始震动
     */
    public void vibrate() {
        Vibrator vibrator = (Vibrator) App.instance.getSystemService(Context.VIBRATOR_SERVICE);
        // Pattern {400, 200} with repeat index 0 waits 400 ms, vibrates 200 ms and repeats from
        // the start until stopVibration cancels it.
        vibrator.vibrate(new long[]{400, 200}, 0);
    }

    /**
     * 释放
     */
    public final void release() {
        // Frees the player, vibration, WebView and countdown in turn; each nullable resource is
        // checked first, so a second call is harmless.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        stopVibration();
        if (webView != null) {
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void stopVibration() {
        Vibrator vibrator = (Vibrator) App.instance.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    /**
     * Left empty so the back key does not close the ring screen; it closes through the close
     * button's listener.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Stops playback only when the player exists and is playing; the player stays allocated so
     * restartPlayback can reuse it.
     */
    public static void stopMediaIfPlaying(ElroDorActivity activity) {
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
    }

    public static void releaseResources(ElroDorActivity activity) {
        activity.release();
    }

    public static long getTicks(ElroDorActivity activity) {
        return activity.ticks;
    }

    /**
     * 计数加一,返回加一前的值
     */
    public static long incrementTicks(ElroDorActivity activity) {
        // For example, with ticks at 3 this returns 3 and leaves ticks at 4.
        return activity.ticks++;
    }

    /**
     * Replays the track from the start; no new RingVolumeFadeTimer is made unless startRinging ran
     * since the last playback.
     */
    public static void restartPlayback(ElroDorActivity activity) {
        activity.startPlayback();
    }

    /**
     * Returns null once release has run.
     */
    public static MediaPlayer getMediaPlayer(ElroDorActivity activity) {
        return activity.mediaPlayer;
    }
}
