/*
 * Dialog button handler with two shared instances, cancel and confirm, that both just dismiss the
 * dialog; the type code only tells the instances apart.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener CANCEL_LISTENER;
    public static final DismissClickListener CONFIRM_LISTENER;

    public final int type;

    static {
        CANCEL_LISTENER = new DismissClickListener(0);
        CONFIRM_LISTENER = new DismissClickListener(1);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Codes 0 and 1 behave the same; any other code reaches throw null and raises a
        // NullPointerException when the button is pressed.
        switch (this.type) {
            case 0: {
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            default:
                throw null;
        }
    }

    public DismissClickListener(int i) {
        this.type = i;
    }
}
