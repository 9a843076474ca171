/*
 * Runnable that the splash screen runs to pick the next screen: the guide while "key_finish_guide"
 * is not true, otherwise the main screen.
 */
package signin.ui;

import android.content.Intent;

import com.dalnora.signin.MainActivity;
import com.dalnora.signin.SplashActivity;
import com.dalnora.signin.base.GuideActivity;

import app.preference.PreferenceManager;

public final class SplashNavigator implements Runnable {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // A missing flag reads as the default false, so a first launch with nothing stored goes to
        // the guide.
        if (!PreferenceManager.Holder.INSTANCE.getBoolean("key_finish_guide", false)) {
            this.activity.startActivity(new Intent(this.activity, GuideActivity.class));
        } else {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        }
        // Finishing after either start call removes the splash from the back stack, so pressing
        // back cannot return to it.
        this.activity.finish();
    }

}
