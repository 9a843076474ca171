/*
 * Robolectric tests of the week header and title of WeekdayListFragment, plus start, the helper
 * DayItemFragmentTest also uses to reach the fragment. start builds MainActivity with the
 * key_privacy_policy preference set to false, idles the main looper and returns fragment 0. The
 * tests check the seven weekday cells, today's highlight, selecting a day with the pager, the
 * add-goal entry, and the title's count of signed days.
 */
package app.signing.goal2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.App;
import app.preference.PreferenceManager;
import app.signing.R;
import app.signing.goal.GoalSigner;

import com.dalnora.signin.MainActivity;
import com.module.library.data.Goal;
import com.module.signing.goal.NewGoalActivity;

import common.utils.DateUtils;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeekdayListFragmentTest {

    static WeekdayListFragment start() {
        PreferenceManager.Holder.INSTANCE.putBoolean("key_privacy_policy", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (WeekdayListFragment) main.fragments.get(0);
    }

    /**
     * Date text view of the i-th week cell, Monday being 0.
     */
    static TextView circle(WeekdayListFragment week, int i) {
        LinearLayout cells = week.getView().findViewById(R.id.week_layout);
        return cells.getChildAt(i).findViewById(R.id.week_circle_day);
    }

    @Test
    public void weekCellsMarkTodayAndATapOpensThatDay() {
        WeekdayListFragment week = start();
        ViewPager pager = week.getView().findViewById(R.id.view_pager);
        LinearLayout cells = week.getView().findViewById(R.id.week_layout);
        Calendar day = Calendar.getInstance();
        // Calendar's Sunday 1 to Saturday 7 mapped Monday-first; the calendar is then stepped back
        // to this week's Monday, so cell i should show that Monday plus i days.
        int today = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        day.add(Calendar.DAY_OF_MONTH, -today);
        String labels = "周一周二周三周四周五周六周日";
        assertEquals(7, cells.getChildCount());
        for (int i = 0; i < 7; i++) {
            TextView label = cells.getChildAt(i).findViewById(R.id.week_en);
            // Two characters per label: i = 6 takes characters 12 and 13, 周日.
            assertEquals(labels.substring(2 * i, 2 * i + 2), label.getText().toString());
            assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), circle(week, i).getText().toString());
            assertEquals(i == today ? 0xFF375FFF : 0xFFFFFFFF, circle(week, i).getCurrentTextColor());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        assertEquals(today, pager.getCurrentItem());

        int other = (today + 1) % 7;
        cells.getChildAt(other).performClick();
        assertEquals(other, pager.getCurrentItem());
        assertEquals(other, week.currentPosition);
        for (int i = 0; i < 7; i++) {
            // Selection moves the bold style and the highlight colour together, so today's cell
            // loses both once another day is chosen.
            assertEquals(i == other, circle(week, i).getTypeface().getStyle() == Typeface.BOLD);
            assertEquals(i == other ? 0xFF375FFF : 0xFFFFFFFF, circle(week, i).getCurrentTextColor());
        }

        week.getView().findViewById(R.id.add_goal).performClick();
        assertEquals(NewGoalActivity.class.getName(),
                shadowOf(App.instance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void titleCountsSignedDaysAndRefreshesOnEachSign() {
        Goal early = DateUtils.createGoal(1);
        Goal water = DateUtils.createGoal(3);
        App.instance.getDaoSession().getGoalDao().insert(early);
        App.instance.getDaoSession().getGoalDao().insert(water);
        WeekdayListFragment week = start();
        TextView title = week.getView().findViewById(R.id.title);
        assertEquals("坚持21天，已打卡天数：0", title.getText().toString());

        GoalSigner.INSTANCE.signGoal(early, System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
        // The new sign shows in the title without rebuilding the screen, once the main looper has
        // run.
        assertEquals("坚持21天，已打卡天数：1", title.getText().toString());
        // A second goal signed the same day adds no day.
        GoalSigner.INSTANCE.signGoal(water, System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("坚持21天，已打卡天数：1", title.getText().toString());
    }
}
