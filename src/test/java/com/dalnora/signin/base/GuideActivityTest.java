/*
 * Checks the first-start guide. GuideActivity shows the time left until the next New Year as days,
 * hours, minutes and seconds, with four enlarged numbers set in the activity's own typeface, and
 * the count drops by one each second. The next buttons lead through GuideMedalActivity and the
 * goal picker to MainActivity. The guide-finished flag is then stored, and the goal types end up
 * as Goal rows.
 */
package com.dalnora.signin.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.App;
import app.preference.PreferenceManager;
import com.dalnora.signin.GuideMedalActivity;
import com.dalnora.signin.MainActivity;
import com.dalnora.signing.R;
import com.module.library.data.Goal;
import com.module.signing.goal.GuideNewGoalActivity2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    // Seconds shown by "d天h时m分s秒".
    private static long shownSeconds(Activity guide) {
        // Splitting on runs of non-digits leaves the four numbers, for example "1天2时3分4秒" gives
        // ((1 × 24 + 2) × 60 + 3) × 60 + 4 = 93784; the text must begin with a digit or n[0] would
        // be empty.
        String[] n = ((TextView) guide.findViewById(R.id.left_time_text)).getText().toString().split("\\D+");
        return ((Long.parseLong(n[0]) * 24 + Long.parseLong(n[1])) * 60 + Long.parseLong(n[2])) * 60 + Long.parseLong(n[3]);
    }

    private static long secondsLeftInYear() {
        Calendar next = Calendar.getInstance();
        long now = next.getTimeInMillis();
        next.set(next.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1, 0, 0, 0);
        // set() leaves the milliseconds field as it was, so the target is floored to a whole
        // second before the difference is cut to whole seconds.
        return (next.getTimeInMillis() / 1000 * 1000 - now) / 1000;
    }

    @Test
    public void theTimeLeftInTheYearCountsDownEachSecondInLargeDinNumbers() {
        long before = secondsLeftInYear();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        long first = shownSeconds(guide);
        // The reading taken before the build is the upper bound; the later reading minus one is
        // the lower bound, allowing for a second boundary passing in between.
        assertTrue(first <= before && first >= secondsLeftInYear() - 1);
        Spanned text = (Spanned) ((TextView) guide.findViewById(R.id.left_time_text)).getText();
        assertEquals(4, text.getSpans(0, text.length(), AbsoluteSizeSpan.class).length);
        assertEquals(4, text.getSpans(0, text.length(), TypefaceSpan.class).length);
        for (TypefaceSpan span : text.getSpans(0, text.length(), TypefaceSpan.class)) {
            assertEquals(guide.getTypeface(), span.getTypeface());
        }

        for (int second = 1; second <= 3; second++) {
            // Each second of looper time must lower the shown count by exactly one.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(first - second, shownSeconds(guide));
        }
    }

    /**
     * Clicks the next button and asserts that the activity finishes, then returns the intent it
     * started, taken from the application's queue.
     */
    private static Intent next(Activity activity) {
        activity.findViewById(R.id.next).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(App.instance).getNextStartedActivity();
    }

    @Test
    public void firstStartWalksThroughTheGuideToTheMainScreenWithTheChosenGoals() {
        Intent medal = next(Robolectric.buildActivity(GuideActivity.class).setup().get());
        assertEquals(GuideMedalActivity.class.getName(), medal.getComponent().getClassName());

        Intent goals = next(Robolectric.buildActivity(GuideMedalActivity.class, medal).setup().get());
        assertEquals(GuideNewGoalActivity2.class.getName(), goals.getComponent().getClassName());
        assertTrue(goals.getBooleanExtra("is_guide", false));

        Activity choose = Robolectric.buildActivity(GuideNewGoalActivity2.class, goals).setup().get();
        ViewGroup grid = choose.findViewById(R.id.default_goal_layout);
        grid.getChildAt(8).performClick();   // goal type 14
        grid.getChildAt(11).performClick();  // goal type 17
        // A second click on the same cell deselects type 17, so of the two picks only 14 is
        // stored, after types 1 to 7.
        grid.getChildAt(11).performClick();
        Intent main = next(choose);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(PreferenceManager.Holder.INSTANCE.getBoolean("key_finish_guide", false));
        List<Integer> types = new ArrayList<>();
        for (Goal goal : App.instance.getDaoSession().getGoalDao().loadAll()) {
            types.add(goal.type);
        }
        // The list compares types in the order the DAO loads them.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 14), types);
    }
}
