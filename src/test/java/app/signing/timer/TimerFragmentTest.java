/*
 * Drives the timer tab of the main screen under Robolectric. Each test opens the tab through the
 * dock's clock button and starts, ends or cancels a countdown by clicking. The main looper is
 * advanced in small steps so that ticks and frames run. Stored sessions are read back through the
 * CountTimeData DAO and compared with the first list row and with the total text, whose numbers
 * carry size spans. setUp runs before each test, pausing the Choreographer and clearing the
 * CountdownTimer singleton, so every test starts from the wheels' default of one hour.
 */
package app.signing.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import app.base.App;
import app.res.IdResources;
import app.signing.timer2.CountdownTimer;
import app.util.DateFormatUtils;

import com.dalnora.signin.MainActivity;
import com.dalnora.signing.R;
import com.module.library.data.CountTimeData;
import com.module.library.db.greendao.gen.CountTimeDataDao;
import com.module.library.widget.wheel.WheelView;
import com.module.signing.ring.ElroDorActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimerFragmentTest {

    @Before
    public void setUp() {
        // Frames come only as the clock moves: otherwise an idle runs the hour-long arc animation to its end.
        ShadowChoreographer.setPaused(true);
        // The singleton outlives a test's Application.
        CountdownTimer.instance = null;
    }

    // In steps, since a paused Choreographer draws at most one frame per idle.
    private static void idle(long millis) {
        // The last step is shortened to what is left, so idle(50) runs 20, 20 and then 10 ms.
        for (long step = 0; step < millis; step += 20) {
            ShadowLooper.idleMainLooper(Math.min(20, millis - step), TimeUnit.MILLISECONDS);
        }
    }

    private static CountTimeDataDao dao() {
        return App.DaoHolder.getDaoSession().getCountTimeDataDao();
    }

    private static TimerFragment openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.clockBtn).performClick();
        idle(300);
        // Index 1 is the timer page, the one the clock button selects; the 300 ms idle lets the
        // page switch and its first frames finish first.
        return (TimerFragment) main.pagerAdapter.fragments.get(1);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Walks the children from the top until one's bottom edge passes half the wheel's height, so
     * the row returned is the one straddling the centre line; it relies on some child reaching
     * that line.
     */
    private static String middleRow(WheelView<String> wheel) {
        View row = null;
        for (int i = 0; row == null || row.getBottom() <= wheel.getHeight() / 2; i++) {
            row = wheel.getChildAt(i);
        }
        return ((TextView) row).getText().toString();
    }

    @Test
    public void startTicksThenFinishStoresTheSessionFirstAndAddsItToTheTotal() {
        // Earlier sessions of 100 s and 20 s make a total of 120 s, shown as 2 min 0 s, and the
        // one with the later start time (2000) heads the list.
        dao().insert(new CountTimeData(1000L, 100));
        dao().insert(new CountTimeData(2000L, 20));
        TimerFragment f = openTab();
        assertEquals("01", middleRow(f.hoursWheel));
        assertEquals("00", middleRow(f.minutesWheel));
        assertEquals("00", middleRow(f.secondsWheel));
        assertEquals("0分20秒", text(f.countList.getChildAt(0), IdResources.timer_count_text));
        assertEquals("累计专注：2 分 0 秒", f.totalTimeText.getText().toString());

        long before = System.currentTimeMillis();
        f.startFinishButton.performClick();
        idle(50);
        assertEquals(View.INVISIBLE, f.wheelLayout.getVisibility());
        assertEquals(View.VISIBLE, f.timerText.getVisibility());
        assertEquals(View.VISIBLE, f.cancelButton.getVisibility());
        assertEquals("结束", f.startFinishButton.getText().toString());
        assertEquals("01 h 00 m 00 s", f.timerText.getText().toString());
        // 15 s after the start, 3600 − 15 = 3585 s remain, which is 59 m 45 s.
        idle(15000);
        assertEquals("00 h 59 m 45 s", f.timerText.getText().toString());
        // The arc covers the elapsed share of a full circle: 15 / 3600 × 360° = 1.5°.
        assertEquals(1.5f, f.circleTimerView.sweepAngle, 0.1f);

        f.startFinishButton.performClick();
        idle(500);
        // Newest first: the new session starts at the current time, so it comes before the rows
        // started at 1000 and 2000.
        List<CountTimeData> stored = dao().queryBuilder().orderDesc(CountTimeDataDao.Properties.StartTime).list();
        assertEquals(3, stored.size());
        CountTimeData session = stored.get(0);
        assertEquals(15, session.countSeconds);
        assertTrue(session.startTime >= before && session.startTime <= System.currentTimeMillis());
        View first = f.countList.getChildAt(0);
        assertEquals("0分15秒", text(first, IdResources.timer_count_text));
        assertEquals(DateFormatUtils.formatDate(session.startTime), text(first, IdResources.start_time));
        // 120 s stored before plus the 15 s session gives 135 s, shown as 2 min 15 s.
        assertEquals("累计专注：2 分 15 秒", f.totalTimeText.getText().toString());
        assertIdle(f);
        assertEquals(0f, f.circleTimerView.sweepAngle, 0f);
    }

    private static void assertIdle(TimerFragment f) {
        assertEquals(View.VISIBLE, f.wheelLayout.getVisibility());
        assertEquals(View.INVISIBLE, f.timerText.getVisibility());
        assertEquals(View.GONE, f.cancelButton.getVisibility());
        assertEquals("开始", f.startFinishButton.getText().toString());
    }

    @Test
    public void countdownReachingZeroStoresTheSessionAndOpensTheRingScreen() {
        // With no timer screen to finish it, an ended countdown stops ticking.
        CountdownTimer timer = CountdownTimer.getInstance();
        timer.endTime = SystemClock.elapsedRealtime();
        timer.tickHandler.sendEmptyMessage(1000);
        // Running exactly one task handles the tick, and the assertion then shows that it queued
        // no follow-up tick.
        ShadowLooper.runMainLooperOneTask();
        assertFalse(timer.tickHandler.hasMessages(1000));

        TimerFragment f = openTab();
        f.hoursWheel.setSelection(0);
        // Hours were zeroed and minutes are already 00, so scrolling the seconds wheel by three
        // rows sets a 3 s countdown.
        f.secondsWheel.smoothScrollBy(3 * f.secondsWheel.rowHeight, 200);
        idle(1000);
        assertEquals("03", middleRow(f.secondsWheel));
        assertEquals(3, f.secondsWheel.getCurrentPosition());

        f.startFinishButton.performClick();
        // After 2.9 s the text still shows 1 s and nothing has started yet; the next 200 ms
        // crosses zero.
        idle(2900);
        assertEquals("00 h 00 m 01 s", f.timerText.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        idle(200);
        assertEquals(3, dao().loadAll().get(0).countSeconds);
        assertEquals("累计专注：3 秒", f.totalTimeText.getText().toString());
        assertIdle(f);
        assertEquals(ElroDorActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelStopsWithoutRecordAndZeroTimeIsRefused() {
        TimerFragment f = openTab();
        f.startFinishButton.performClick();
        idle(5000);
        f.cancelButton.performClick();
        idle(3000);
        assertIdle(f);
        // Cancelling hides the timer text but leaves the last tick's value in it, and stores
        // nothing.
        assertEquals("00 h 59 m 56 s", f.timerText.getText().toString());
        assertEquals(0, dao().count());
        // A new start runs the wheels' time again, not what the cancelled run left.
        f.startFinishButton.performClick();
        idle(50);
        assertEquals("01 h 00 m 00 s", f.timerText.getText().toString());
        f.cancelButton.performClick();

        // With hours at 00 and minutes and seconds still at 00, the set time is zero, so start
        // shows a toast and the screen stays idle.
        f.hoursWheel.setSelection(0);
        f.startFinishButton.performClick();
        idle(50);
        assertEquals("Please set the time", ShadowToast.getTextOfLatestToast());
        assertIdle(f);
        assertEquals(0, dao().count());
    }

    @Test
    public void totalShowsSecondsThenMinutesThenHoursWithTheNumbersEnlarged() {
        TimerFragment f = openTab();
        assertTotal(f, "累计专注：0 秒", "0");
        // Milliseconds are cut to whole seconds.
        f.saveRecord(0L, 45999);
        assertTotal(f, "累计专注：45 秒", "45");
        // 45 + 80 = 125 s, which is 2 min 5 s.
        f.saveRecord(0L, 80000);
        assertTotal(f, "累计专注：2 分 5 秒", "2", "5");
        // 125 + 3600 = 3725 s, which is 1 h 2 min 5 s.
        f.saveRecord(0L, 3600000);
        assertTotal(f, "累计专注：1 时 2 分 5 秒", "1", "2", "5");
    }

    /**
     * There must be exactly one AbsoluteSizeSpan per expected number, and each span, in order and
     * with spaces trimmed, must cover that number.
     */
    private static void assertTotal(TimerFragment f, String text, String... numbers) {
        Spanned total = (Spanned) f.totalTimeText.getText();
        assertEquals(text, total.toString());
        AbsoluteSizeSpan[] spans = total.getSpans(0, total.length(), AbsoluteSizeSpan.class);
        assertEquals(numbers.length, spans.length);
        for (int i = 0; i < spans.length; i++) {
            assertEquals(numbers[i], total.subSequence(total.getSpanStart(spans[i]), total.getSpanEnd(spans[i])).toString().trim());
        }
    }
}
