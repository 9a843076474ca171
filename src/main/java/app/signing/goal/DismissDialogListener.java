/*
 * Stateless singleton click listener that dismisses the dialog it is attached to, whichever button
 * fires, skipping a null dialog.
 */
package app.signing.goal;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    // 定义了一个常量对象INSTANCE，用于在其他地方使用这个DismissDialogListener
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        if (dialog != null) { // 非空判断

            dialog.dismiss(); // 关闭对话框
        }
    }

}
