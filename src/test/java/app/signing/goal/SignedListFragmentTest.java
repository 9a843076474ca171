/*
 * Robolectric tests of the signed-record list in SignedActivity. Records are inserted straight
 * into the greenDAO session, the activity is built, and the main looper is idled before rows are
 * read. The first test checks newest-first order with a day header before each day's records and
 * the background shape of each record row. The second checks the empty view, reloads driven by
 * local goal broadcasts and system time broadcasts, and that these stop once the activity is
 * destroyed.
 */
package app.signing.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.base.App;
import app.goal.GoalActions;
import app.res.DrawableIds;
import app.res.IdResources;
import app.util.DateFormatUtils;

import com.module.library.data.SignedData;
import com.module.library.db.greendao.gen.SignedDataDao;
import com.module.signing.goal.SignedActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SignedListFragmentTest {

    /**
     * Stores a record on the given day of March 2024 with seconds and milliseconds cleared, so
     * equal arguments give equal times, and returns that time for the format checks.
     */
    private static long sign(int day, int hour, int minute, String name) {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, day, hour, minute, 0);
        c.set(Calendar.MILLISECOND, 0);
        App.getInstance().getDaoSession().getSignedDataDao().insert(new SignedData(null, 1L, 1, name, c.getTimeInMillis()));
        return c.getTimeInMillis();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Resource id that the record row's signed_layout background was created from, read through
     * its Robolectric shadow.
     */
    private static int background(View row) {
        return shadowOf(row.findViewById(IdResources.signed_layout).getBackground()).getCreatedFromResId();
    }

    @Test
    public void recordsNewestFirstUnderADayHeaderEachWithRowShapes() {
        long a = sign(4, 7, 15, "a");
        long b = sign(5, 9, 0, "b");
        long c = sign(2, 12, 0, "c");
        long d = sign(5, 18, 30, "d");
        SignedActivity activity = Robolectric.buildActivity(SignedActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(IdResources.sign_list_view);
        assertEquals(View.GONE, activity.findViewById(IdResources.empty).getVisibility());
        assertEquals(7, list.getChildCount());
        assertEquals(DateFormatUtils.formatDay(d), text(list.getChildAt(0), IdResources.sign_day));
        assertEquals("d", text(list.getChildAt(1), IdResources.title_view));
        assertEquals(DateFormatUtils.formatTime(d), text(list.getChildAt(1), IdResources.signed_time));
        assertEquals("b", text(list.getChildAt(2), IdResources.title_view));
        assertEquals(DateFormatUtils.formatDay(a), text(list.getChildAt(3), IdResources.sign_day));
        assertEquals("a", text(list.getChildAt(4), IdResources.title_view));
        assertEquals(DateFormatUtils.formatDay(c), text(list.getChildAt(5), IdResources.sign_day));
        assertEquals("c", text(list.getChildAt(6), IdResources.title_view));
        assertEquals(DrawableIds.bg_shpae_signed_data_top, background(list.getChildAt(1)));
        assertEquals(DrawableIds.bg_shpae_signed_data_bottom, background(list.getChildAt(2)));
        assertEquals(DrawableIds.bg_shpae_signed_data_top, background(list.getChildAt(4)));
        assertEquals(DrawableIds.bg_shpae_signed_data, background(list.getChildAt(6)));

        activity.findViewById(IdResources.back_view).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyViewUntilASignThenReloadsOnBroadcastsUntilClosed() {
        ActivityController<SignedActivity> screen = Robolectric.buildActivity(SignedActivity.class).setup();
        SignedActivity activity = screen.get();
        SignedListFragment fragment = (SignedListFragment) activity.getSupportFragmentManager().findFragmentById(IdResources.container);
        RecyclerView list = activity.findViewById(IdResources.sign_list_view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.empty).getVisibility());
        assertEquals(0, list.getChildCount());

        sign(5, 9, 0, "b");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(GoalActions.signGoalAction));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(IdResources.empty).getVisibility());
        // One record gives two rows: its day header and the record itself.
        assertEquals(2, list.getChildCount());

        sign(6, 9, 0, "e");
        // The time-change signal is a system broadcast, not a local one, yet it reloads the list
        // too: the record for the 6th adds a header and a row, giving 4.
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getChildCount());

        App.getInstance().getDaoSession().getSignedDataDao().deleteAll();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(GoalActions.deleteGoalAction));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.empty).getVisibility());
        assertEquals(0, list.getChildCount());

        // Once closed, the receivers are gone and the list is not reloaded.
        screen.destroy();
        sign(6, 9, 0, "e");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(GoalActions.signGoalAction));
        activity.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // signedItems counts headers and records alike; it is still empty because the destroyed
        // screen receives neither kind of broadcast.
        assertEquals(0, fragment.signedItems.size());
        // A sign that reaches the fragment while it has no view reloads the list alone.
        fragment.receiver.onReceive(activity, new Intent(GoalActions.signGoalAction));
        // Called directly, the receiver reloads even without a view: the single record for the 6th
        // gives a header and a row, hence 2.
        assertEquals(2, fragment.signedItems.size());
    }
}
