package app.signing.goal2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the title of the week screen (the count of signed days) when a goal is signed.
 */
public final class DaySignReceiver extends BroadcastReceiver {
    public final WeekdayListFragment fragment;

    public DaySignReceiver(WeekdayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores the intent's action and extras; every broadcast it receives refreshes the title.
        WeekdayListFragment.refreshTitle(fragment);
    }
}
