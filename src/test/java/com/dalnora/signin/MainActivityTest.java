/*
 * Checks MainActivity's pager: it holds three fragments in a fixed order, each has a created view
 * once setup ends, and the first page is the starting one. It also checks that each dock button
 * moves the pager to its own page.
 */
package com.dalnora.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.signing.goal.PersonalFragment;
import app.signing.goal2.WeekdayListFragment;
import app.signing.timer.TimerFragment;
import com.dalnora.signing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void threeTabsAndTheDockSwitchesBetweenThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, main.pagerAdapter.getCount());
        assertEquals(WeekdayListFragment.class, main.pagerAdapter.getItem(0).getClass());
        assertEquals(TimerFragment.class, main.pagerAdapter.getItem(1).getClass());
        assertEquals(PersonalFragment.class, main.pagerAdapter.getItem(2).getClass());
        for (int i = 0; i < 3; i++) {
            assertNotNull(main.pagerAdapter.getItem(i).getView());
        }
        assertEquals(0, main.viewPager.getCurrentItem());

        int[] dock = {R.id.recordBtn, R.id.clockBtn, R.id.habitBtn};
        // Dock buttons map in reverse: record to page 2, clock to page 1, habit to page 0.
        // Clicking record first moves away from the starting page, so every click is seen to
        // change the page.
        int[] page = {2, 1, 0};
        for (int i = 0; i < dock.length; i++) {
            main.findViewById(dock[i]).performClick();
            assertEquals(page[i], main.viewPager.getCurrentItem());
        }
    }
}
