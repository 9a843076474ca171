/*
 * Checks the About screen: it shows the version text, each agreement link starts WebViewActivity
 * with its page URL in the "url" extra, and the back view finishes the activity.
 */
package com.dalnora.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dalnora.signing.R;
import com.module.signing.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Clicks the view and asserts that the next started activity is the web view, then returns its
     * URL; each call takes one intent from the application's queue, so calls must follow their
     * clicks in order.
     */
    private static String clickAndReadUrl(AboutActivity about, int id) {
        about.findViewById(id).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("url");
    }

    @Test
    public void showsVersionOpensBothAgreementsAndBackCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        assertEquals("https://www.goal-tracker.example/public/privacyAgreement.html", clickAndReadUrl(about, R.id.privacy_text));
        assertEquals("https://www.goal-tracker.example/public/userAgreement.html", clickAndReadUrl(about, R.id.service_text));
        about.findViewById(R.id.back_view).performClick();
        assertTrue(about.isFinishing());
    }
}
