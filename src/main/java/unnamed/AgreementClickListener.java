/*
 * Click handler with two shared instances that open the web view route with the privacy agreement
 * URL or the user agreement URL, passed as the url extra and chosen by the type code fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import common.utils.DateUtils;

public final class AgreementClickListener implements View.OnClickListener {
    public static final AgreementClickListener PRIVACY_LISTENER;
    public static final AgreementClickListener USER_AGREEMENT_LISTENER;

    public final int type;

    static {
        PRIVACY_LISTENER = new AgreementClickListener(0);
        USER_AGREEMENT_LISTENER = new AgreementClickListener(1);
    }

    @Override
    public final void onClick(View view) {
        // Type 0 loads the privacy page and type 1 loads the user agreement; any other code
        // reaches throw null, which raises a NullPointerException on click.
        switch (this.type) {
            case 0: {
                DateUtils.navigateWithExtra("/signing/webview/WebViewActivity", "url", "https://www.goal-tracker.example/public/privacyAgreement.html");
                return;
            }
            case 1: {
                DateUtils.navigateWithExtra("/signing/webview/WebViewActivity", "url", "https://www.goal-tracker.example/public/userAgreement.html");
                return;
            }
            default:
                throw null;
        }
    }

    /**
     * The constructor is public, so callers can build instances with other codes, and those fail
     * only when clicked.
     */
    public AgreementClickListener(int i) {
        this.type = i;
    }
}
