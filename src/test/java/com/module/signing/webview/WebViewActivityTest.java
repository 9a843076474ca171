/*
 * Robolectric test that WebViewActivity loads exactly the address passed in its url extra.
 */
package com.module.signing.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlItIsGiven() {
        // Only equality with the web view's last loaded URL is checked, so any address would
        // serve.
        String url = "https://www.policy-site.example/public/userAgreement.html";
        Intent intent = new Intent().putExtra("url", url);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
    }
}
