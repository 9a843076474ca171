/*
 * Ends the new-goal guide on click: saves through the activity, stores key_finish_guide as true,
 * routes to the main screen and then finishes the guide activity.
 */
package app.signing.goal;

import android.view.View;

import common.utils.DateUtils;
import app.preference.PreferenceManager;
import com.module.signing.goal.GuideNewGoalActivity2;

public final class GuideFinishClickListener
        implements View.OnClickListener {
    public final GuideNewGoalActivity2 activity;

    public GuideFinishClickListener(GuideNewGoalActivity2 guideNewGoalActivity2) {
        this.activity = guideNewGoalActivity2;
    }


    @Override
    public final void onClick(View view) {
        this.activity.onSaveClicked();
        PreferenceManager preferenceManager = PreferenceManager.Holder.INSTANCE;
        preferenceManager.putBoolean("key_finish_guide", true);
        DateUtils.navigate("/com/dalnora/signin/MainActivity");
        // Finishing after navigation removes the guide from the back stack, so Back does not
        // return to it.
        this.activity.finish();
    }
}
