/*
 * Closes the SignedActivity it was built with by finishing it whenever the attached view is
 * clicked.
 */
package app.signing.goal;

import android.view.View;

import com.module.signing.goal.SignedActivity;

public final class SignedCloseListener implements View.OnClickListener {
  public final SignedActivity activity;

  public SignedCloseListener(SignedActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
