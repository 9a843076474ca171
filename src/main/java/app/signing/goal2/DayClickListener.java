package app.signing.goal2;

import android.view.View;

import common.utils.DateUtils;

/**
 * The add button of the week screen: opens the new-goal screen.
 */
public final class DayClickListener implements View.OnClickListener {
    /**
     * It holds no state, so one shared instance serves every button it is set on.
     */
    public static final DayClickListener INSTANCE = new DayClickListener();

    @Override
    public final void onClick(View view) {
        DateUtils.navigate("/signing/goal/NewGoalActivity");
    }
}
