/*
 * Callback for the policy dialog that opens agreement pages: each method routes to the web view
 * screen path and puts the page address under the "url" extra.
 */
package signin.ui;

import com.dalnora.signin.MainActivity;

import common.utils.DateUtils;
import app.ui.dialog.PrivacyPolicyDialog;

public class AgreementNavigator implements PrivacyPolicyDialog.PolicyCallback {

    public AgreementNavigator(MainActivity mainActivity) {
    }

    @Override
    public void showUserAgreement() {
        DateUtils.navigateWithExtra("/signing/webview/WebViewActivity", "url", "https://www.policy-site.example/public/userAgreement.html");
    }

    @Override
    public void showPrivacyPolicy() {
        DateUtils.navigateWithExtra("/signing/webview/WebViewActivity", "url", "https://www.policy-site.example/public/privacyAgreement.html");
    }
}
