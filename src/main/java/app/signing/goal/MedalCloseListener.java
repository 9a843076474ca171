/*
 * Closes the MedalActivity it was built with by finishing it whenever the attached view is
 * clicked.
 */
package app.signing.goal;

import android.view.View;

import com.module.signing.goal.MedalActivity;

public final class MedalCloseListener implements View.OnClickListener {
  public final MedalActivity activity;

  public MedalCloseListener(MedalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
