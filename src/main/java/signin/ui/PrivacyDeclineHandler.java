/*
 * Dialog callback for a declined privacy policy: both methods, with or without arguments, store
 * false under "key_privacy_policy" in the preference store.
 */
package signin.ui;

import com.dalnora.signin.MainActivity;

import app.preference.PreferenceManager;
import app.ui.callback.Callback;

public class PrivacyDeclineHandler implements Callback {

    public PrivacyDeclineHandler(MainActivity mainActivity) {
    }

    @Override
    public void disablePrivacyPolicyArgs(Object... objArr) {
        PreferenceManager.Holder.INSTANCE.putBoolean("key_privacy_policy", false);
    }

    @Override
    public void disablePrivacyPolicy() {
        PreferenceManager.Holder.INSTANCE.putBoolean("key_privacy_policy", false);
    }
}
