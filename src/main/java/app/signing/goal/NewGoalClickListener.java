/*
 * Routes each click to NewGoalActivity's static dispatchGoalClick, passing the activity held since
 * construction together with the clicked view.
 */
package app.signing.goal;

import android.view.View;

import com.module.signing.goal.NewGoalActivity;

public final class NewGoalClickListener implements View.OnClickListener {
  public final NewGoalActivity activity;

  public NewGoalClickListener(NewGoalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    NewGoalActivity activity = this.activity;
    NewGoalActivity.dispatchGoalClick(activity, view);
  }
}
