/*
 * Shared, stateless dialog button listener that only dismisses the clicked dialog, whichever
 * button was pressed; a null dialog is skipped instead of dereferenced.
 */
package app.signing.goal;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {

    // 定义一个常量对象INSTANCE，用于在其他地方使用这个CloseDialogListener
    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

    /**
     * 重写DialogInterface.OnClickListener接口的方法，当用户点击时调用此方法。 参数dialog是对话框的实例，参数which是与对话框交互的按钮ID。
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {

        if (dialog != null) { // 判空操作，避免空指针异常

            dialog.dismiss(); // 关闭对话框
        }
    }

}
