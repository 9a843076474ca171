/*
 * Robolectric tests of the second guide screen's template grid, built with or without the is_guide
 * extra. In guide mode, tiles toggle a check mark; otherwise a tap hands the chosen template to
 * the goal editor.
 */
package com.module.signing.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.base.App;
import com.dalnora.signing.R;
import com.module.library.data.Goal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideNewGoalActivity2Test {

    /**
     * Builds the screen with the given is_guide flag and returns its default template grid.
     */
    private static ViewGroup tiles(boolean guide) {
        Intent intent = new Intent().putExtra("is_guide", guide);
        Activity activity = Robolectric.buildActivity(GuideNewGoalActivity2.class, intent).setup().get();
        return activity.findViewById(R.id.default_goal_layout);
    }

    /**
     * A tile counts as checked when its guide_check mark is visible.
     */
    private static boolean checked(ViewGroup tiles, int i) {
        return tiles.getChildAt(i).findViewById(R.id.guide_check).getVisibility() == View.VISIBLE;
    }

    @Test
    public void inGuideModeTheFirstSevenStaySelectedAndOnlyTheLastFiveToggle() {
        ViewGroup tiles = tiles(true);
        // Two rounds of taps on all twelve tiles. After the first round every tile is checked;
        // after the second only tiles 0 to 6 are. So the last five turn on and then off, while the
        // first seven stay on.
        for (int click = 1; click <= 2; click++) {
            for (int i = 0; i < 12; i++) {
                tiles.getChildAt(i).performClick();
                assertEquals("tile " + i, i < 7 || click == 1, checked(tiles, i));
            }
        }
    }

    @Test
    public void outsideGuideModeATapOpensTheEditorForThatGoal() {
        ViewGroup tiles = tiles(false);
        Activity activity = (Activity) tiles.getContext();
        assertEquals(View.GONE, activity.findViewById(R.id.next).getVisibility());
        assertFalse(checked(tiles, 0));

        // Tile 10 holds the reading template, type 9.
        tiles.getChildAt(10).performClick();
        Intent edit = shadowOf(App.instance).getNextStartedActivity();
        assertEquals(EditGoalActivity.class.getName(), edit.getComponent().getClassName());
        Goal goal = edit.getParcelableExtra("goal");
        assertEquals(9, goal.type);
        assertEquals(activity.getString(R.string.read), goal.signName);
        // The grid closes once the editor is started.
        assertTrue(activity.isFinishing());
    }
}
