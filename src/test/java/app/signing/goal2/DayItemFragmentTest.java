/*
 * Robolectric tests of the per-day goal pages inside WeekdayListFragment. Goals are inserted into
 * the greenDAO session before MainActivity is built through WeekdayListFragmentTest.start, and
 * rows flattens a page's goal_list into strings so one assert can compare a whole page. The tests
 * cover tapping a card to sign, the goal that needs eight signs, signing on a day other than
 * today, the long-press dialog with edit, cancel and delete, and which goals each weekday page
 * lists and how pages reload on local broadcasts.
 */
package app.signing.goal2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.App;
import app.goal.GoalActions;
import app.res.DrawableIds;
import app.signing.R;
import app.signing.goal.GoalSigner;
import app.ui.dialog.BottomActionDialog;
import app.ui.dialog.SignSuccessDialog;
import app.util.DateFormatUtils;

import com.module.library.data.Goal;
import com.module.library.data.SignedData;
import com.module.library.db.greendao.gen.DaoSession;
import com.module.signing.goal.EditGoalActivity;

import common.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DayItemFragmentTest {

    final DaoSession db = App.instance.getDaoSession();

    Goal goal(int type) {
        Goal goal = DateUtils.createGoal(type);
        db.getGoalDao().insert(goal);
        return goal;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ViewGroup list(WeekdayListFragment week, int page) {
        return ((DayItemFragment) week.fragments.get(page)).rootView.findViewById(R.id.goal_list);
    }

    static ViewGroup todayList(WeekdayListFragment week) {
        // Maps Calendar's DAY_OF_WEEK, where Sunday is 1 and Saturday 7, to a Monday-first page:
        // Monday 2 gives (2+5)%7 = 0 and Sunday 1 gives 6.
        return list(week, (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7);
    }

    /** What each row shows: a header's caption, or a goal's name, time or count, and signed days. */
    static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Section headers such as 待打卡 and 已完成 are bare TextViews; goal rows are layouts.
            if (row instanceof TextView) {
                rows.add(((TextView) row).getText().toString());
                continue;
            }
            TextView count = row.findViewById(R.id.signed_count);
            // signed_time holds either a time window or a progress such as 0/8, and the count such
            // as 已打卡1天 is appended only while it is visible.
            rows.add(((TextView) row.findViewById(R.id.title_view)).getText() + " "
                    + ((TextView) row.findViewById(R.id.signed_time)).getText()
                    + (count.getVisibility() == View.VISIBLE ? " " + count.getText() : ""));
        }
        return rows;
    }

    static View card(ViewGroup list, int row) {
        // content_layout is the card that takes taps and long presses and carries the state
        // background.
        return list.getChildAt(row).findViewById(R.id.content_layout);
    }

    static int resOf(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void tapSignsTheGoalShowsSuccessAndMovesItUnderFinished() {
        Goal early = goal(1);
        goal(3);
        ViewGroup list = todayList(WeekdayListFragmentTest.start());
        assertEquals(Arrays.asList("待打卡", "早起 08:00-22:00", "喝水 0/8"), rows(list));
        assertEquals(DrawableIds.ic_wake_up, resOf(((ImageView) list.getChildAt(1).findViewById(R.id.goal_icon)).getDrawable()));
        assertEquals(DrawableIds.bg_shape_sign_goal_un, resOf(card(list, 1).getBackground()));

        card(list, 1).performClick();
        idle();
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success instanceof SignSuccessDialog && success.isShowing());
        success.findViewById(R.id.confirm).performClick();
        // Confirm only dismisses the dialog; the sign itself is checked in the database below.
        assertFalse(success.isShowing());
        List<SignedData> signs = db.getSignedDataDao().loadAll();
        assertEquals(1, signs.size());
        assertEquals(early.getId(), signs.get(0).getParentId());
        assertEquals(DateFormatUtils.formatDay(System.currentTimeMillis()), db.getSignedDayDao().loadAll().get(0).getSigneddDay());
        // The signed goal leaves the pending section and is listed under the 已完成 header, after the
        // goal still pending.
        assertEquals(Arrays.asList("待打卡", "喝水 0/8", "已完成", "早起 08:00-22:00 已打卡1天"), rows(list));
        assertEquals(DrawableIds.bg_shape_wake_and_breakfast_and_walk, resOf(card(list, 3).getBackground()));

        // A done goal ignores taps.
        card(list, 3).performClick();
        idle();
        // No new dialog: the latest one is still the closed success dialog.
        assertSame(success, ShadowDialog.getLatestDialog());
        assertEquals(1, db.getSignedDataDao().count());
    }

    @Test
    public void drinkingWaterIsDoneOnlyAfterEightSigns() {
        goal(3);
        ViewGroup list = todayList(WeekdayListFragmentTest.start());
        // Seven signs leave the goal pending at 7/8; the eighth moves it under 已完成, with eight
        // records but a single signed day.
        for (int i = 0; i < 7; i++) {
            card(list, 1).performClick();
            idle();
        }
        assertEquals(Arrays.asList("待打卡", "喝水 7/8"), rows(list));
        card(list, 1).performClick();
        idle();
        assertEquals(Arrays.asList("已完成", "喝水 8/8 已打卡1天"), rows(list));
        assertEquals(DrawableIds.bg_shape_sleep_and_drink, resOf(card(list, 1).getBackground()));
        assertEquals(8, db.getSignedDataDao().count());
        assertEquals(1, db.getSignedDayDao().count());
    }

    @Test
    public void signingOnAnotherDaysPageStoresItOnThatDayOnly() {
        Goal reading = goal(9);
        WeekdayListFragment week = WeekdayListFragmentTest.start();
        // Page 0 unless today is Monday, then page 1, so the chosen page is never today's.
        int page = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 == 0 ? 1 : 0;
        long pageTime = ((DayItemFragment) week.fragments.get(page)).time;
        ViewGroup list = list(week, page);
        card(list, 1).performClick();
        idle();
        List<SignedData> signs = db.getSignedDataDao().loadAll();
        assertEquals(1, signs.size());
        // The record is stamped with the page's day, not with the day of the current time.
        assertEquals(DateFormatUtils.formatDay(pageTime), DateFormatUtils.formatDay(signs.get(0).getSignedTime()));
        assertEquals(Arrays.asList("已完成", "阅读 08:00-22:00 已打卡1天"), rows(list));

        card(list, 1).performClick();
        idle();
        // The second tap stored nothing, and signGoal for that day now returns false.
        assertFalse(GoalSigner.INSTANCE.signGoal(reading, pageTime));
        assertEquals(1, db.getSignedDataDao().count());
        // Today's page still opens with the pending header.
        assertEquals("待打卡", rows(todayList(week)).get(0));
    }

    @Test
    public void longPressEditsDeletesOrCancels() {
        Goal early = goal(1);
        Goal water = goal(3);
        // Signed before the screen is built, so the first load already shows 1/8 for one goal and
        // the other as finished.
        GoalSigner.INSTANCE.signGoal(early, System.currentTimeMillis());
        GoalSigner.INSTANCE.signGoal(water, System.currentTimeMillis());
        WeekdayListFragment week = WeekdayListFragmentTest.start();
        ViewGroup list = todayList(week);
        assertEquals(Arrays.asList("待打卡", "喝水 1/8", "已完成", "早起 08:00-22:00 已打卡1天"), rows(list));

        // Edit opens the edit screen with the goal.
        assertTrue(card(list, 3).performLongClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BottomActionDialog && dialog.isShowing());
        dialog.findViewById(R.id.edit_view).performClick();
        assertFalse(dialog.isShowing());
        // EditGoalActivity is started through the application, so its intent is read from the
        // application's shadow.
        Intent edit = shadowOf(App.instance).getNextStartedActivity();
        assertEquals(EditGoalActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(early.getId(), edit.<Goal>getParcelableExtra("goal").getId());

        // Cancel only closes.
        card(list, 3).performLongClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_view).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, db.getGoalDao().count());

        // Delete removes the goal and its records, and every page drops it.
        card(list, 3).performLongClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.delete_view).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(water), db.getGoalDao().loadAll());
        // Only the deleted goal's records go; the other goal's one record stays.
        assertEquals(water.getId(), db.getSignedDataDao().loadAll().get(0).getParentId());
        assertEquals(1, db.getSignedDataDao().count());
        for (int page = 0; page < 7; page++) {
            assertFalse(rows(list(week, page)).toString().contains("早起"));
        }
    }

    @Test
    public void pagesShowGoalsDueByWeekdayBitsAndReloadOnEditAndArchive() {
        goal(1);
        Goal wednesday = DateUtils.createGoal(9);
        // Not repeated weekly, with signDaysInWeek 8 (only bit 3 set): the asserts expect it on
        // page 2, Wednesday, and nowhere else.
        wednesday.isRepeatInWeek = false;
        wednesday.signDaysInWeek = 8;
        db.getGoalDao().insert(wednesday);
        Goal archived = DateUtils.createGoal(7);
        // The archived goal appears on no page.
        archived.isArchive = true;
        db.getGoalDao().insert(archived);
        WeekdayListFragment week = WeekdayListFragmentTest.start();
        for (int page = 0; page < 7; page++) {
            assertEquals(page == 2 ? Arrays.asList("待打卡", "早起 08:00-22:00", "阅读 08:00-22:00")
                    : Arrays.asList("待打卡", "早起 08:00-22:00"), rows(list(week, page)));
        }

        // Saved by the edit screen: shown after its broadcast.
        wednesday.isRepeatInWeek = true;
        db.getGoalDao().update(wednesday);
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(new Intent(GoalActions.editGoalFinishAction));
        idle();
        // Page 0 is Monday, which the bit value 8 alone did not cover.
        assertEquals(Arrays.asList("待打卡", "早起 08:00-22:00", "阅读 08:00-22:00"), rows(list(week, 0)));

        // Archived: gone after its broadcast.
        wednesday.isArchive = true;
        db.getGoalDao().update(wednesday);
        // Archiving is announced with notSignGoalAction, which also reloads the pages.
        LocalBroadcastManager.getInstance(App.instance).sendBroadcast(new Intent(GoalActions.notSignGoalAction));
        idle();
        assertEquals(Arrays.asList("待打卡", "早起 08:00-22:00"), rows(list(week, 0)));
    }
}
