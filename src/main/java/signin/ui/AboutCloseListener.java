/*
 * Click handler for the about screen: a click on any view it is set on finishes the held activity.
 */
package signin.ui;

import android.view.View;

import com.dalnora.signin.AboutActivity;

public final class AboutCloseListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutCloseListener(AboutActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }

}
