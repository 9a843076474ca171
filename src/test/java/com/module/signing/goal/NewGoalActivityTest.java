/*
 * Robolectric tests of the goal template screen, which lays out four grids of template tiles and
 * opens the editor for the tapped tile. The first test checks the tile names in each grid, that no
 * tile shows a guide check mark, and the intent a tap starts. The second checks that back starts
 * nothing.
 */
package com.module.signing.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.library.data.Goal;
import com.module.signing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewGoalActivityTest {

    @Test
    public void fourGridsOfTemplatesAndATapOpensTheEditorWithThatGoal() {
        NewGoalActivity activity = Robolectric.buildActivity(NewGoalActivity.class).setup().get();
        // Grids and expected names match by index: names[g] lists the tiles of grid g, starting
        // from its first child.
        int[] grids = {R.id.default_goal_layout, R.id.bad_goal_layout, R.id.fit_layout, R.id.pro_layout};
        int[][] names = {
                {R.string.drink_water, R.string.eat_breakfast, R.string.eat_lunch, R.string.sleep_early,
                        R.string.get_up_early, R.string.eat_dinner},
                {R.string.not_smoke, R.string.drink_tea},
                {R.string.walk, R.string.jump_rope, R.string.fitness, R.string.yoga, R.string.football,
                        R.string.basketball, R.string.cycling, R.string.badminton},
                {R.string.read, R.string.learning}};
        for (int g = 0; g < grids.length; g++) {
            ViewGroup grid = activity.findViewById(grids[g]);
            for (int i = 0; i < names[g].length; i++) {
                View tile = grid.getChildAt(i);
                assertEquals(activity.getString(names[g][i]),
                        ((TextView) tile.findViewById(R.id.goal_name)).getText().toString());
                // The guide check mark belongs to guide mode and stays hidden on this screen.
                assertEquals(View.GONE, tile.findViewById(R.id.guide_check).getVisibility());
            }
        }
        // Tile 1 of the fitness grid is jump rope, whose template has type 18.
        View jumpRope = ((ViewGroup) activity.findViewById(R.id.fit_layout)).getChildAt(1);
        ImageView icon = jumpRope.findViewById(R.id.guide_goal_icon);
        assertEquals(R.drawable.ic_jump_rope, shadowOf(icon.getDrawable()).getCreatedFromResId());

        jumpRope.performClick();

        Application app = RuntimeEnvironment.getApplication();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditGoalActivity.class.getName(), edit.getComponent().getClassName());
        Goal goal = edit.getParcelableExtra("goal");
        assertEquals(18, goal.type);
        assertEquals(app.getString(R.string.jump_rope), goal.signName);
        // The goal passed to the editor is a fresh template that has not been stored, so it has no
        // id.
        assertNull(goal.id);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheGrid() {
        NewGoalActivity activity = Robolectric.buildActivity(NewGoalActivity.class).setup().get();
        activity.findViewById(R.id.back_view).performClick();
        assertTrue(activity.isFinishing());
        // Back must finish the screen without starting any activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
