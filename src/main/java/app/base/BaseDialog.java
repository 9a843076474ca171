package app.base;

import android.app.Activity;
import android.app.Dialog;

/**
 * A dialog that keeps the activity it was built on.
 */
public class BaseDialog extends Dialog {

    /**
     * The same activity the dialog was built on; nothing here reassigns it.
     */
    public Activity hostActivity;

    public BaseDialog(Activity activity) {
        super(activity);
        this.hostActivity = activity;
    }
}
