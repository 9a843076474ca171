/*
 * Refreshes the SignedListFragment it was built with on sign or delete broadcasts and on system
 * time, date or timezone changes, the five actions that SignedListFragment registers it for.
 */
package app.signing.goal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.goal.GoalActions;
import java.util.Objects;
import org.jetbrains.annotations.Nullable;

public final class TimeChangeReceiver extends BroadcastReceiver {
  public final SignedListFragment fragment;

  public TimeChangeReceiver(SignedListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceive(@Nullable Context context, @Nullable Intent intent) {
    // A null intent gives a null action, which Objects.equals matches against none of the actions,
    // so nothing is refreshed.
    String action = intent != null ? intent.getAction() : null;
    if (Objects.equals(action, GoalActions.signGoalAction) ||
        Objects.equals(action, GoalActions.deleteGoalAction) ||
        Objects.equals(action, Intent.ACTION_TIMEZONE_CHANGED) ||
        Objects.equals(action, Intent.ACTION_DATE_CHANGED) ||
        Objects.equals(action, Intent.ACTION_TIME_CHANGED)) {
      SignedListFragment.refreshAdapter(fragment);
    }
  }
}
