/*
 * Checks SignRecyclerView on a 100 × 100 px list of plain 10 px rows in a bare activity. Dividers
 * are drawn once between rows and widen the row spacing by their stroke until removed. Far
 * smooth-scroll targets first jump close to the target. Touch handling can be switched off. Lines
 * are captured by drawing into a Canvas whose drawLine records the coordinates and colour instead
 * of painting.
 */
package com.module.library.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalnora.signing.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignRecyclerViewTest {

    // A 100 x 100 px list of rows 10 px high, shown in an activity.
    private static SignRecyclerView list(final int rows) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignRecyclerView list = new SignRecyclerView(activity);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(row) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return rows; }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(100, 100));
        // Idling runs the layout pass, so the rows are attached before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    // Lines drawn by the list as {x1, y, x2, color}.
    private static List<float[]> lines(SignRecyclerView list) {
        final List<float[]> lines = new ArrayList<>();
        list.draw(new Canvas() {
            @Override
            public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
                // The colour is stored as a float; an alpha-0xFF colour is at most 2^24 in size
                // (0xFF00FF00 is −16711936), so the cast back to int gives it exactly.
                lines.add(new float[] {x1, y1, x2, paint.getColor()});
            }
        });
        return lines;
    }

    private static int first(SignRecyclerView list) {
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void oneDividerBetweenRowsUntilRemoved() {
        SignRecyclerView list = list(3);
        SignRecyclerView.DividerConfig config = new SignRecyclerView.DividerConfig();
        config.color = R.color.main_blue;
        config.strokeWidth = 2;
        list.setDivider(config);
        // Setting the same config twice still yields two lines for three rows, so only one divider
        // is added.
        list.setDivider(config);
        shadowOf(Looper.getMainLooper()).idle();
        List<float[]> lines = lines(list);
        assertEquals(2, lines.size());
        // The second row starts at 12: a 10 px row plus a 2 px stroke, and the line's y of 11 lies
        // in the middle of that gap.
        assertEquals(12, list.getChildAt(1).getTop());
        assertEquals(11f, lines.get(0)[1], 0);
        assertEquals(0xFF375FFF, (int) lines.get(1)[3]);

        // Replacing the divider with a plain colour keeps one line per gap and applies the new
        // colour.
        list.setDivider(0xFF00FF00);
        lines = lines(list);
        assertEquals(2, lines.size());
        assertEquals(0xFF00FF00, (int) lines.get(0)[3]);

        // With a width of 1 and offsets of 10 and 20, the line runs from x 10 to 100 − 20 = 80.
        list.setDividerWithOffsets(0xFF0000FF, 1, 10, 20);
        lines = lines(list);
        assertEquals(2, lines.size());
        assertEquals(10f, lines.get(0)[0], 0);
        assertEquals(80f, lines.get(0)[2], 0);

        list.removeDivider();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, lines(list).size());
        // Without the divider, the rows are back to 10 px apart.
        assertEquals(10, list.getChildAt(1).getTop());

        list.setDivider(0xFF00FF00);
        // A null config removes the divider, as removeDivider does.
        list.setDivider((SignRecyclerView.DividerConfig) null);
        assertEquals(0, lines(list).size());
    }

    // First visible row after a layout pass, then after the smooth scroll ended.
    private static int[] scrollTo(SignRecyclerView list, int position) {
        list.smoothScrollToPositionSafely(position);
        int exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        // The manual measure and layout let the jump show before any idle; the smooth scroll
        // itself runs during the 2 s idle.
        list.measure(exactly, exactly);
        list.layout(0, 0, 100, 100);
        int jumped = first(list);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return new int[] {jumped, first(list)};
    }

    @Test
    public void farTargetsJumpNearFirstThenScroll() {
        SignRecyclerView list = list(100);
        // 20 rows past the last visible (9) does not jump; 42 past row 38 jumps to show row 75;
        // 77 before row 80 jumps to row 8.
        assertArrayEquals(new int[] {0, 29}, scrollTo(list, 29));
        assertArrayEquals(new int[] {66, 80}, scrollTo(list, 80));
        assertArrayEquals(new int[] {8, 3}, scrollTo(list, 3));
    }

    private static void drag(SignRecyclerView list) {
        long t = SystemClock.uptimeMillis();
        // Drags upward from y 90 to y 10 in 10 px steps, 10 ms apart, staying inside the list.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 90, 0));
        for (int y = 80; y >= 10; y -= 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 - y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 10, 0));
        // The idle lets any fling that follows the release finish before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void disabledTouchIsSwallowed() {
        SignRecyclerView list = list(30);
        list.setTouchDisabled(true);
        drag(list);
        assertEquals(0, first(list));
        list.setTouchDisabled(false);
        drag(list);
        // The same 80 px drag, now handled, moves the list past row 0.
        assertTrue(first(list) > 0);
    }
}
