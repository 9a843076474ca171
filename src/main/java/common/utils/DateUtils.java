/*
 * Static helpers shared across screens. The Calendar helpers read or move the calendar passed in,
 * so a caller that reuses one calendar sees it changed after each call. Goal types index two
 * parallel tables of icons and names, and createGoal builds a default goal from them. Navigation
 * looks a path up in ROUTES and starts that class from the application context. getFragment
 * instead builds an instance of the route's class through its no-argument constructor.
 */
package common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import app.base.App;
import app.res.DrawableIds;
import app.res.StringResources;
import app.sign.adapter.SelectableDay;
import app.signing.goal.EditSignPlanFragment;
import app.signing.goal.SignedListFragment;
import app.signing.goal2.WeekdayListFragment;
import app.signing.timer.TimerFragment;

import com.dalnora.signin.AboutActivity;
import com.dalnora.signin.GuideMedalActivity;
import com.dalnora.signin.MainActivity;
import com.module.library.data.Goal;
import com.module.signing.goal.EditGoalActivity;
import com.module.signing.goal.GuideNewGoalActivity2;
import com.module.signing.goal.MedalActivity;
import com.module.signing.goal.NewGoalActivity;
import com.module.signing.ring.ElroDorActivity;
import com.module.signing.webview.WebViewActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Time, size, goal-type and navigation helpers.
 */
public final class DateUtils {

    /**
     * Route path to screen class, one entry per Route annotation in the code.
     */
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    static {
        // Activity and fragment classes share this one table; navigate and getFragment both read
        // it, and a path missing here makes navigate do nothing.
        ROUTES.put("/com/dalnora/signin/MainActivity", MainActivity.class);
        ROUTES.put("/com/dalnora/signin/GuideMedalActivity", GuideMedalActivity.class);
        ROUTES.put("/com/dalnora/signin/AboutActivity", AboutActivity.class);
        ROUTES.put("/signing/goal/NewGoalActivity", NewGoalActivity.class);
        ROUTES.put("/signing/goal/MedalActivity", MedalActivity.class);
        ROUTES.put("/signing/goal/EditGoalActivity", EditGoalActivity.class);
        ROUTES.put("/signing/goal/GuideNewGoalActivity2", GuideNewGoalActivity2.class);
        ROUTES.put("/signing/ring/RingActivity", ElroDorActivity.class);
        ROUTES.put("/signing/webview/WebViewActivity", WebViewActivity.class);
        ROUTES.put("/signing/EditSignPlanFragment", EditSignPlanFragment.class);
        ROUTES.put("/signing/goal/SignedListFragment", SignedListFragment.class);
        ROUTES.put("/signing/goal/WeekdayListFragment", WeekdayListFragment.class);
        ROUTES.put("/signing/ring/TimerFragment", TimerFragment.class);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Moves the caller's calendar to the given time before reading the field.
     */
    private static int field(Calendar calendar, long millis, int field) {
        calendar.setTimeInMillis(millis);
        return calendar.get(field);
    }

    // Calendar.DAY_OF_WEEK of the time: Sunday 1 ... Saturday 7.
    public static int getDayOfWeek(Calendar calendar, long millis) {
        return field(calendar, millis, Calendar.DAY_OF_WEEK);
    }

    public static int getDayOfMonth(Calendar calendar, long millis) {
        return field(calendar, millis, Calendar.DAY_OF_MONTH);
    }

    public static int getHour(Calendar calendar, long millis) {
        return field(calendar, millis, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Calendar calendar, long millis) {
        return field(calendar, millis, Calendar.MINUTE);
    }

    public static int getYear(Calendar calendar, long millis) {
        return field(calendar, millis, Calendar.YEAR);
    }

    // Zero-based, as DatePicker takes it.
    public static int getMonth(Calendar calendar, long millis) {
        return field(calendar, millis, Calendar.MONTH);
    }

    // Milliseconds from the calendar's time to 1 January 00:00 of the next year.
    public static long getMillisLeftInYear(Calendar calendar) {
        long now = calendar.getTimeInMillis();
        // For a calendar at 31 December 23:00:00.000, this moves it to the next 1 January 00:00,
        // which gives 3,600,000 ms. The calendar is left at that moment, not the starting one.
        calendar.set(calendar.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1, 0, 0, 0);
        // The six-field set leaves milliseconds as they were, so they are zeroed here to land
        // exactly on midnight.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() - now;
    }

    // 00:00:00.000 of the day of the time.
    public static long getDayStart(Calendar calendar, long millis) {
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    // 23:59:59.999 of the day of the time.
    public static long getDayEnd(Calendar calendar, long millis) {
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    // Whether both times fall in the same Monday-to-Sunday week.
    public static boolean isSameWeek(Calendar calendar, long first, long second) {
        // Each call to getWeekStart moves the shared calendar, but the two week starts are
        // returned as values, so the comparison still holds.
        return getWeekStart(calendar, first) == getWeekStart(calendar, second);
    }

    // 00:00 of the Monday of the week of the time.
    private static long getWeekStart(Calendar calendar, long millis) {
        getDayStart(calendar, millis);
        // Days back to Monday: Monday (2) gives (2+5)%7 = 0, Sunday (1) gives 6, and Saturday (7)
        // gives 5. So Sunday closes the week rather than opening it.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return calendar.getTimeInMillis();
    }

    // A weekday cell for one bit of signDaysInWeek (Sunday 1 ... Saturday 64).
    public static SelectableDay getWeekDayValue(int bit) {
        SelectableDay day = new SelectableDay();
        // The bit is stored as given; it is not checked to be a single day's bit.
        day.dayValue = bit;
        return day;
    }

    public static void showToast(String text) {
        // Uses the application context, so it can be called without an activity, once App.onCreate
        // has set instance.
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }

    // Icon and name of each goal type; index is the type.
    private static final int[] GOAL_ICONS = {0,
            DrawableIds.ic_wake_up, DrawableIds.ic_sleep_early, DrawableIds.ic_drink_water,
            DrawableIds.ic_eat_breakfast, DrawableIds.ic_eat_lunch, DrawableIds.ic_eat_dinner,
            DrawableIds.ic_walk, DrawableIds.ic_fitness, DrawableIds.ic_reading,
            DrawableIds.ic_cigarettes, DrawableIds.ic_walk_10000, DrawableIds.ic_milk_tea,
            DrawableIds.ic_basketball, DrawableIds.ic_badminton, DrawableIds.ic_football,
            DrawableIds.ic_cycling, DrawableIds.ic_learning, DrawableIds.ic_jump_rope,
            DrawableIds.ic_yoga};

    /**
     * Index 0 holds 0 in both tables, so valid types start at 1 and the two arrays line up type
     * for type.
     */
    private static final int[] GOAL_NAMES = {0,
            StringResources.get_up_early, StringResources.sleep_early, StringResources.drink_water,
            StringResources.eat_breakfast, StringResources.eat_lunch, StringResources.eat_dinner,
            StringResources.walk, StringResources.fitness, StringResources.read,
            StringResources.not_smoke, StringResources.walk_10000, StringResources.drink_tea,
            StringResources.basketball, StringResources.badminton, StringResources.football,
            StringResources.cycling, StringResources.learning, StringResources.jump_rope,
            StringResources.yoga};

    // The icon of a goal type; 0 for a type outside 1..19.
    public static int getGoalIcon(int type) {
        // Type 0, negative types and types past the table all give 0 instead of throwing.
        return type > 0 && type < GOAL_ICONS.length ? GOAL_ICONS[type] : 0;
    }

    /**
     * A new, unsaved goal of the type: its name, 8 signs a day for drinking water and 1 otherwise,
     * 08:00 to 22:00 today, every weekday.
     */
    public static Goal createGoal(int type) {
        Goal goal = new Goal();
        goal.type = type;
        // The name comes from App.instance, so App.onCreate must have run. A type outside the
        // table gets an empty name.
        goal.signName = type > 0 && type < GOAL_NAMES.length ? App.instance.getString(GOAL_NAMES[type]) : "";
        // Type 3 is the drink_water entry in the name table, so only that goal starts at 8 signs a
        // day.
        goal.signTimes = type == 3 ? 8 : 1;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Calendar.getInstance() is the current moment, so the goal's window is 08:00 to 22:00 of
        // today in the default time zone.
        goal.startTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 22);
        goal.endTime = calendar.getTimeInMillis();
        // 127 is 1+2+4+8+16+32+64, every weekday bit, matching the day bits DayItemFragment tests.
        goal.signDaysInWeek = 127;
        goal.isRepeatInWeek = true;
        return goal;
    }

    public static void navigate(String path) {
        navigate(path, null);
    }

    // Starts the activity of the route from the application, with the extras if any.
    public static void navigate(String path, Bundle extras) {
        Class<?> target = ROUTES.get(path);
        // An unknown path is ignored silently; nothing is shown and nothing is thrown.
        if (target == null) {
            return;
        }
        Intent intent = new Intent(App.instance, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The intent starts from the application context rather than an activity, and Android
        // requires a new-task flag for that.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
    }

    public static void navigateWithExtra(String path, String key, String value) {
        // Wraps one string extra in a bundle, then navigates as usual.
        Bundle extras = new Bundle();
        extras.putString(key, value);
        navigate(path, extras);
    }

    // A new instance of the fragment of the route.
    public static Fragment getFragment(String path) {
        try {
            // A path missing from ROUTES makes get return null, and the call on null throws. A
            // class that is not a Fragment fails the cast. Both cases end as the RuntimeException
            // naming the path.
            return (Fragment) ROUTES.get(path).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("No fragment for route " + path, e);
        }
    }
}
