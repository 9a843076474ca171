/*
 * Forwards each click to onGoalClicked of the GuideNewGoalActivity2 given at construction, passing
 * along the view that was clicked.
 */
package app.signing.goal;

import android.view.View;

import com.module.signing.goal.GuideNewGoalActivity2;

public final class GuideClickListener implements View.OnClickListener {
  public final GuideNewGoalActivity2 activity;

  public GuideClickListener(GuideNewGoalActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    GuideNewGoalActivity2 activity = this.activity;
    activity.onGoalClicked(view);
  }
}
