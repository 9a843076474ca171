/*
 * Click handler on the guide medal screen: it routes to the GuideNewGoalActivity2 path with
 * "is_guide" set to true in the extras.
 */
package signin.ui;

import android.os.Bundle;
import android.view.View;

import com.dalnora.signin.GuideMedalActivity;

import common.utils.DateUtils;

public final class GuideMedalListener implements View.OnClickListener {
    public final GuideMedalActivity activity;

    public GuideMedalListener(GuideMedalActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("is_guide", true);
        DateUtils.navigate("/signing/goal/GuideNewGoalActivity2", bundle);
        // Finishing after the navigation call keeps the medal screen from staying behind the goal
        // screen once that screen opens.
        this.activity.finish();
    }

}
