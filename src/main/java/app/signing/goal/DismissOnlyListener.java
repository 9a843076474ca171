/*
 * Stateless singleton listener that dismisses the clicked dialog; there is no null check here, so
 * a null dialog throws NullPointerException.
 */
package app.signing.goal;

import android.content.DialogInterface;

public final class DismissOnlyListener implements DialogInterface.OnClickListener {

    // 定义一个常量对象INSTANCE，用于引用DismissOnlyListener类的实例。
    public static final DismissOnlyListener INSTANCE = new DismissOnlyListener();

    // 重写DialogInterface.OnClickListener接口中的onClick方法。
    // 当点击按钮时，会调用此方法。
    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // 调用DialogInterface的dismiss方法，关闭对话框。
        dialog.dismiss();
    }

}
