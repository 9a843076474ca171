/*
 * Closes the SignSuccessDialog that owns it when its confirm view is clicked; the listener holds
 * only that dialog and does nothing else.
 */
package app.ui.dialog;

import android.view.View;

// 定义一个名为ConfirmClickListener的final类，实现View.OnClickListener接口
public final class ConfirmClickListener implements View.OnClickListener {

    // 1. 定义一个名为owner的final变量，其类型为SignSuccessDialog
    public final SignSuccessDialog owner;

    // 2. 定义一个构造函数，接收一个SignSuccessDialog类型的参数
    public ConfirmClickListener(SignSuccessDialog dialog) {

        this.owner = dialog;

    }

    // 3. 实现View.OnClickListener接口的onClick方法
    @Override
    public final void onClick(View it) {

        // 4. 在onClick方法中调用owner的dismiss方法，关闭对话框
        owner.dismiss();
    }

}
