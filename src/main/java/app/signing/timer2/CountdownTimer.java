/*
 * Runs a process-wide countdown on a Handler: each message 1000 compares the deadline endTime,
 * kept on the SystemClock.elapsedRealtime() clock, with now, reports the remaining time to
 * tickListener and posts itself again on one-second steps. At expiry the listener, which must then
 * be a TimerFragment, saves a record, resets, and the ring screen is opened. Stopping is a flag
 * read on each tick. Setters, getters and ticks all synchronize on the same instance, so a tick
 * never sees a half-applied update.
 */
package app.signing.timer2;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import app.signing.timer.TimerFragment;

import common.utils.DateUtils;

public class CountdownTimer {

    /**
     * Created lazily by getInstance, with a second null check under the class lock.
     */
    public static CountdownTimer instance;
    public long totalMillis = 0;
    public long remainingMillis = 0;
    // 精确时间
    public long endTime;

    /**
     * When true, the next tick returns without posting again, so the chain of messages ends.
     */
    public boolean stopped = false;


    /**
     * 传入时长
     *
     */
    public synchronized void setRemainingMillis(long remainingMillis) {
        this.remainingMillis = remainingMillis;
    }

    public synchronized long getRemainingMillis() {
        return this.remainingMillis;
    }

    /**
     * 传入时长
     *
     */
    public synchronized void setTotalMillis(long totalMillis) {
        this.totalMillis = totalMillis;

        // Setting the total also resets the remaining time to the full length.
        setRemainingMillis(totalMillis);
    }

    public synchronized long getTotalMillis() {
        return totalMillis;
    }

    public static CountdownTimer getInstance() {
        if (instance == null) {
            synchronized (CountdownTimer.class) {
                if (instance == null) {
                    instance = new CountdownTimer();
                }
            }
        }
        return instance;
    }


    public TickListener tickListener;


    /**
     * Built together with the instance, so it attaches to the Looper of the thread that first
     * calls getInstance.
     */
    public TickHandler tickHandler = new TickHandler();

    public class TickHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (CountdownTimer.this) {
                if (msg.what == 1000) {
                    if (stopped) {
                        // 直接以停止;
                        return;
                    }
                    // 查询时间
                    long duration = endTime - SystemClock.elapsedRealtime();
                    if (duration <= 0 && tickListener == null) {
                        // Time is up with no screen to finish it: ticking stops.
                        return;
                    }
                    if (duration <= 0) {
                        // 结束
                        TimerFragment fragment = (TimerFragment) tickListener;
                        // The record uses the fragment's start time and the total held by its
                        // presenter.
                        fragment.saveRecord(fragment.startTimestamp,fragment.timerPresenter.getTotalMillis());
                        fragment.reset();
                        DateUtils.navigate("/signing/ring/RingActivity");
                    } else {
                        // 没有结束
                        // 延迟 1000 - n
                        // 计算执行时长
                        long startTimeMillis = SystemClock.elapsedRealtime();
                        if (tickListener != null) {
                            tickListener.onTick(duration);
                        }
                        // Time spent inside onTick, subtracted from the delay so ticks keep their
                        // one-second rhythm.
                        long costTime = SystemClock.elapsedRealtime() - startTimeMillis;
                        // 发送消息时保证时长
                        long delayTime = 0;
                        // With under a second left, it waits exactly the remainder so the last
                        // tick lands on the deadline: 400 left and 10 spent gives 390.
                        if (duration < 1000) {
                            delayTime = duration - costTime;
                            if (delayTime < 0) {
                                delayTime = 0;
                            }
                        } else {
                            delayTime = 1000 - costTime;
                            // A slow callback skips ahead to the next whole second: a cost of 30
                            // gives 970, and a cost of 1200 gives -200, then 800.
                            while (delayTime < 0) {
                                delayTime += 1000;
                            }

                        }
                        sendMessageDelayed(obtainMessage(1000), delayTime);
                    }

                }
            }
        }
    }

    public interface TickListener {
        void onTick(long millis);
    }
}
