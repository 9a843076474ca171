package app.signing.goal2;

import app.sign.adapter.GoalAdapter;
import app.sign.adapter.SignSettings;

/**
 * Receives taps and long presses on the goal rows of GoalAdapter.
 */
public interface SignListener extends GoalAdapter.GoalListener {

    /**
     * For rows built by DayItemFragment, settings.goal is the tapped goal and settings.time the
     * page's day.
     */
    void onGoalClicked(SignSettings settings);

    void onGoalLongClick(SignSettings settings);
}
