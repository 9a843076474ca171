/*
 * Closes the NewGoalActivity it was built with by finishing it whenever the attached view is
 * clicked.
 */
package app.signing.goal;

import android.view.View;

import com.module.signing.goal.NewGoalActivity;

public final class NewGoalCloseListener implements View.OnClickListener {
  public final NewGoalActivity activity;

  public NewGoalCloseListener(NewGoalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
