/*
 * Checks the privacy dialog that MainActivity shows when no choice is stored. Both agreeing and
 * declining close the dialog and store the choice, so a later MainActivity creates no dialog. The
 * two links in the dialog start WebViewActivity with the matching agreement page URL while the
 * dialog stays open.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.base.App;
import app.preference.PreferenceManager;
import com.dalnora.signin.MainActivity;
import com.dalnora.signing.R;
import com.module.signing.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyDialogTest {

    private static PrivacyPolicyDialog shown() {
        PrivacyPolicyDialog dialog = Robolectric.buildActivity(MainActivity.class).setup().get().privacyDialog;
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeOrOpposeStoresTheChoiceAndTheDialogIsNotShownAgain() {
        PreferenceManager preferences = PreferenceManager.Holder.INSTANCE;
        for (int button : new int[] {R.id.agreeBtn, R.id.opposeBtn}) {
            // Clearing the preferences in each round makes the dialog appear again, so the second
            // button is tested on a fresh dialog.
            preferences.getPreferences().edit().clear().commit();
            PrivacyPolicyDialog dialog = shown();
            String text = ((TextView) dialog.findViewById(R.id.info_text)).getText().toString();
            assertTrue(text, text.contains(App.instance.getString(R.string.app_name)));

            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            // Either button sets the flag to false; the default of true here stands for "not yet
            // answered".
            assertFalse(preferences.getBoolean("key_privacy_policy", true));
            // A new MainActivity built after the choice leaves privacyDialog null.
            assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().privacyDialog);
        }
    }

    @Test
    public void theLinksOpenTheAgreementPages() {
        PrivacyPolicyDialog dialog = shown();
        int[] links = {R.id.serviceBtn, R.id.privacyBtn};
        String[] pages = {"userAgreement.html", "privacyAgreement.html"};
        for (int i = 0; i < links.length; i++) {
            dialog.findViewById(links[i]).performClick();
            // Each click starts one intent, which is taken from the application's queue before the
            // next link is clicked.
            Intent web = shadowOf(App.instance).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("https://www.policy-site.example/public/" + pages[i], web.getStringExtra("url"));
        }
        assertTrue(dialog.isShowing());
    }
}
