/*
 * Closes the PassGoalActivity it was built with by finishing it whenever the attached view is
 * clicked.
 */
package app.signing.goal;

import android.view.View;

import com.module.signing.goal.PassGoalActivity;

public final class PassGoalCloseListener implements View.OnClickListener {
  public final PassGoalActivity activity;

  public PassGoalCloseListener(PassGoalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
