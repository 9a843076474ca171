/*
 * Robolectric test of the personal page, the third fragment of MainActivity. It checks that
 * left_time_text counts down the seconds left in the year, one per second of main-looper time, and
 * that the four entries start their screens. Two entries are started through the activity and two
 * through the application, so each intent is read from that context's shadow.
 */
package app.signing.goal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import app.signing.R;

import com.dalnora.signin.AboutActivity;
import com.dalnora.signin.MainActivity;
import com.module.signing.goal.MedalActivity;
import com.module.signing.goal.PassGoalActivity;
import com.module.signing.goal.SignedActivity;

import common.utils.DateUtils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

    // Seconds shown in "D天H时M分S秒".
    private static long shownSeconds(TextView text) {
        // Splitting on the four unit characters leaves the four numbers in order: "3天4时5分6秒" gives
        // 3, 4, 5 and 6.
        String[] n = text.getText().toString().split("[天时分秒]");
        // Days, hours, minutes and seconds folded into seconds: ((3·24+4)·60+5)·60+6 = 273906.
        return ((Long.parseLong(n[0]) * 24 + Long.parseLong(n[1])) * 60 + Long.parseLong(n[2])) * 60 + Long.parseLong(n[3]);
    }

    @Test
    public void countdownTicksEachSecondAndEntriesOpenTheirScreens() {
        // Seconds left taken before and after setup bracket the moment the text was drawn; the
        // lower bound is eased by one second.
        long before = DateUtils.getMillisLeftInYear(Calendar.getInstance()) / 1000;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long after = DateUtils.getMillisLeftInYear(Calendar.getInstance()) / 1000;
        PersonalFragment me = (PersonalFragment) main.fragments.get(2);
        TextView left = me.getView().findViewById(R.id.left_time_text);
        long shown = shownSeconds(left);
        assertTrue(shown <= before && shown >= after - 1);
        assertEquals(4, ((Spanned) left.getText()).getSpans(0, left.length(), AbsoluteSizeSpan.class).length);
        // A little over a second per step: each redraw moves Robolectric's frame clock on by 15 ms.
        ShadowLooper.idleMainLooper(1050, TimeUnit.MILLISECONDS);
        // Each idle of just over a second must take exactly one second off the shown time.
        assertEquals(shown - 1, shownSeconds(left));
        ShadowLooper.idleMainLooper(1050, TimeUnit.MILLISECONDS);
        assertEquals(shown - 2, shownSeconds(left));

        me.getView().findViewById(R.id.grow_record).performClick();
        assertEquals(PassGoalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        me.getView().findViewById(R.id.signed_record).performClick();
        assertEquals(SignedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        me.getView().findViewById(R.id.about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        me.getView().findViewById(R.id.medal).performClick();
        assertEquals(MedalActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        PassGoalActivity pass = Robolectric.buildActivity(PassGoalActivity.class).setup().get();
        pass.findViewById(R.id.back_view).performClick();
        assertTrue(pass.isFinishing());
    }
}
