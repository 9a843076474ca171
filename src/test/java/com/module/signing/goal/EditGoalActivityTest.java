/*
 * Robolectric tests of the goal editor, driven through real clicks, its alert dialogs and the
 * greenDAO session held by App. Each test opens EditGoalActivity either from a template tile or
 * with a Goal extra. It then checks the stored rows and the local broadcasts the screen sends.
 * open(Intent) registers its receiver only after the activity is set up, so only broadcasts sent
 * later land in sent. Some effects are posted to the main looper, which is why tests idle it
 * before reading sent or the database.
 */
package com.module.signing.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import app.base.App;
import app.goal.GoalActions;
import com.module.library.data.Goal;
import com.module.library.data.SignedData;
import com.module.library.db.greendao.gen.DaoSession;
import com.module.signing.R;
import common.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditGoalActivityTest {

    /**
     * Every broadcast caught by the receiver that open(Intent) registers, in delivery order; JUnit
     * builds a new instance per test, so it starts empty.
     */
    private final List<Intent> sent = new ArrayList<>();
    /**
     * The app's greenDAO session; the tests read and write goals and sign-in records through it
     * directly.
     */
    private final DaoSession db = App.getInstance().getDaoSession();

    @Test
    public void aTemplateEditedAndSavedIsStoredAsChosen() {
        NewGoalActivity grid = Robolectric.buildActivity(NewGoalActivity.class).setup().get();
        ((ViewGroup) grid.findViewById(R.id.fit_layout)).getChildAt(0).performClick();
        // Tapping the first tile of the fitness grid starts the editor with an unsaved walk
        // template, so the started intent is replayed to build it.
        EditGoalActivity activity = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(grid.getString(R.string.walk), text(activity, R.id.goal_name_text));
        // an unsaved goal can be neither deleted nor ended
        assertEquals(View.GONE, activity.findViewById(R.id.delete_goal).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.end_goal).getVisibility());
        // seven chips in one row, Monday first, all selected by the template's 127
        for (int i = 0; i < 7; i++) {
            assertTrue(chip(activity, i).isSelected());
            // The same top for every chip and growing left edges prove one row in order; chipLeft
            // measures the list item that holds the chip.
            assertEquals(chip(activity, 0).getTop(), chip(activity, i).getTop());
            if (i > 0) assertTrue(chipLeft(activity, i) > chipLeft(activity, i - 1));
        }
        assertEquals(grid.getString(R.string.monday), chip(activity, 0).getText().toString());
        assertEquals(grid.getString(R.string.sunday), chip(activity, 6).getText().toString());

        // Day bits run Sunday = 1, Monday = 2 and so on up to Saturday = 64 (see the 2 | 64 test),
        // so deselecting Monday and Sunday should remove 2 and 1 from 127.
        chip(activity, 0).performClick();
        chip(activity, 6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chip(activity, 0).isSelected());
        // One tap on the switch must leave isRepeatInWeek false in the saved goal.
        activity.findViewById(R.id.switch_sign_in_each_week).performClick();
        // Tapping the time text opens a start-time dialog, and confirming it opens the end-time
        // dialog; pickTime checks each title.
        activity.findViewById(R.id.sign_in_time_text).performClick();
        pickTime(R.string.choose_start_time, 9, 30);
        pickTime(R.string.choose_end_time, 10, 45);
        assertEquals("09:30-10:45", text(activity, R.id.sign_in_time_text));
        activity.findViewById(R.id.save_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The template had no row, so saving inserts exactly one goal.
        List<Goal> goals = db.getGoalDao().loadAll();
        assertEquals(1, goals.size());
        Goal saved = goals.get(0);
        assertEquals(7, saved.type);
        // 127 - 2 - 1 = 124, which is every day except Monday and Sunday.
        assertEquals(127 - 2 - 1, saved.signDaysInWeek);
        assertFalse(saved.isRepeatInWeek);
        // Times are stored as today's date at the picked hour and minute, with seconds and
        // milliseconds zeroed, as built by today().
        assertEquals(today(9, 30), saved.startTime);
        assertEquals(today(10, 45), saved.endTime);
        // Saving sends exactly one broadcast, the edit-finished action, and then closes the
        // screen.
        assertEquals(1, sent.size());
        assertEquals(GoalActions.editGoalFinishAction, sent.get(0).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickersWriteTheirTextAndBadTimesAreRefused() {
        // An unsaved type-9 goal that is never inserted, so the database should still be empty at
        // the end.
        Goal goal = DateUtils.createGoal(9);
        EditGoalActivity activity = open(goal);

        activity.findViewById(R.id.start_day_text).performClick();
        DatePicker date = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.datePicker);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(goal.startTime);
        // The date dialog opens on the goal's own start day.
        assertEquals(start.get(Calendar.DAY_OF_MONTH), date.getDayOfMonth());
        // The text follows the picker at once, with no confirm. Month index 0 shows as 1, and
        // neither month nor day is zero-padded.
        date.updateDate(2025, 0, 5);
        assertEquals("2025-1-5", text(activity, R.id.start_day_text));

        activity.findViewById(R.id.sign_in_time_text).performClick();
        // Confirming both pickers unchanged writes 08:00-22:00 for this type-9 goal.
        confirm(DialogInterface.BUTTON_POSITIVE);
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("08:00-22:00", text(activity, R.id.sign_in_time_text));

        activity.findViewById(R.id.sign_in_time_text).performClick();
        // An end of 9:00 before a start of 10:00 is refused: a toast appears, the end dialog stays
        // open, and only the accepted start reaches the text.
        pickTime(R.string.choose_start_time, 10, 0);
        AlertDialog end = pickTime(R.string.choose_end_time, 9, 0);
        assertEquals(activity.getString(R.string.end_time_less_start), ShadowToast.getTextOfLatestToast());
        assertTrue(end.isShowing());
        assertEquals("10:00-22:00", text(activity, R.id.sign_in_time_text));

        ((TextView) activity.findViewById(R.id.sign_in_time_text)).setText("10:00");
        // With a time text that has no end part, saving fails with the time_error toast, stores
        // nothing and broadcasts nothing.
        activity.findViewById(R.id.save_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.time_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getGoalDao().count());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void aStoredGoalIsDeletedWithItsRecordsOnlyAfterTheConfirm() {
        // createGoal(9) selects all seven days (127, as the back test shows); here the stored goal
        // is narrowed to Monday (2) and Saturday (64).
        Goal goal = store(9);
        goal.signDaysInWeek = 2 | 64;
        db.getGoalDao().update(goal);
        // A second goal with its own sign-in record shows that deletion removes only the chosen
        // goal's rows.
        Goal other = store(17);
        sign(goal);
        sign(other);
        EditGoalActivity activity = open(goal);
        // Bits 2 and 64 map to chips 0 (Monday) and 5 (Saturday).
        for (int i = 0; i < 7; i++) {
            assertEquals(i == 0 || i == 5, chip(activity, i).isSelected());
        }

        activity.findViewById(R.id.delete_goal).performClick();
        // The negative button cancels, so both goals remain.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, db.getGoalDao().count());
        activity.findViewById(R.id.delete_goal).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);

        assertEquals(other.id, db.getGoalDao().loadAll().get(0).id);
        assertEquals(1, db.getGoalDao().count());
        List<SignedData> left = db.getSignedDataDao().loadAll();
        assertEquals(1, left.size());
        assertEquals(other.id, left.get(0).getParentId());
        assertEquals(GoalActions.deleteGoalAction, sent.get(0).getAction());
        // The delete broadcast carries the id as a primitive long extra; -1 would mean it was
        // missing.
        assertEquals((long) goal.id, sent.get(0).getLongExtra("goal_id", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void endingAStoredGoalArchivesItAfterTheConfirm() {
        Goal goal = store(9);
        EditGoalActivity activity = open(goal);
        activity.findViewById(R.id.end_goal).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);

        // Clearing the session's identity cache makes load read the row from the database instead
        // of returning the cached entity.
        db.clear();
        assertTrue(db.getGoalDao().load(goal.id).isArchive);
        assertEquals(GoalActions.notSignGoalAction, sent.get(0).getAction());
        // Unlike delete, the end broadcast's goal_id is read as a Serializable, which must equal
        // the boxed Long id.
        assertEquals(goal.id, sent.get(0).getSerializableExtra("goal_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesWithoutSaving() {
        Goal goal = store(9);
        EditGoalActivity activity = open(goal);
        // The deselected chip must not reach the database: leaving by back stores nothing and
        // sends no broadcast.
        chip(activity, 0).performClick();
        activity.findViewById(R.id.back_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        db.clear();
        // 127 is the all-days value createGoal(9) stored, so the row is unchanged.
        assertEquals(127, db.getGoalDao().load(goal.id).signDaysInWeek);
        assertTrue(sent.isEmpty());
    }

    /**
     * Opens the editor with the goal in the goal extra, the same way the template screens start
     * it.
     */
    private EditGoalActivity open(Goal goal) {
        return open(new Intent(RuntimeEnvironment.getApplication(), EditGoalActivity.class).putExtra("goal", goal));
    }

    private EditGoalActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume before the receiver is
        // registered.
        EditGoalActivity activity = Robolectric.buildActivity(EditGoalActivity.class, intent).setup().get();
        IntentFilter filter = new IntentFilter(GoalActions.editGoalFinishAction);
        filter.addAction(GoalActions.deleteGoalAction);
        filter.addAction(GoalActions.notSignGoalAction);
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent received) {
                sent.add(received);
            }
        }, filter);
        return activity;
    }

    /**
     * Inserts a template goal; greenDAO's insert writes the new key back to goal.id, which later
     * lookups and assertions use.
     */
    private Goal store(int type) {
        Goal goal = DateUtils.createGoal(type);
        db.getGoalDao().insert(goal);
        return goal;
    }

    /**
     * Adds one sign-in record, tied to the goal through its parent id.
     */
    private void sign(Goal goal) {
        SignedData record = new SignedData();
        record.setParentId(goal.id);
        record.setSignedTime(System.currentTimeMillis());
        db.getSignedDataDao().insert(record);
    }

    /**
     * Clicks a button of the newest dialog, then runs the main looper so the posted click
     * handling, and any broadcast it sends, takes place.
     */
    private static void confirm(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the title of the newest time dialog, fills it in, confirms it and returns it. It does
     * not idle the looper, so the caller can still see whether the dialog stayed open.
     */
    private static AlertDialog pickTime(int title, int hour, int minute) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dialog.getContext().getString(title), ((TextView) dialog.findViewById(R.id.title_view)).getText().toString());
        TimePicker picker = dialog.findViewById(R.id.time_picker);
        picker.setHour(hour);
        picker.setMinute(minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /**
     * Returns the day text of the i-th item in the editor's week list, where item 0 is Monday.
     */
    private static TextView chip(EditGoalActivity activity, int i) {
        ViewGroup list = activity.findViewById(R.id.list_view);
        return list.getChildAt(i).findViewById(R.id.day_in_week);
    }

    private static int chipLeft(EditGoalActivity activity, int i) {
        return ((View) chip(activity, i).getParent()).getLeft();
    }

    private static String text(EditGoalActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Today's date at the given time with seconds and milliseconds cleared, matching the stored
     * start and end times.
     */
    private static long today(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
