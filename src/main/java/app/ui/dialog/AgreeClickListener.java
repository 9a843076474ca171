/*
 * Handles the agree button of PrivacyPolicyDialog: it closes the dialog, then, if a goal callback
 * is set, calls disablePrivacyPolicyArgs on it with an empty argument array.
 */
package app.ui.dialog;

import android.view.View;

import app.ui.callback.Callback;
import signin.ui.PrivacyDeclineHandler;

public class AgreeClickListener implements View.OnClickListener {

    // 定义一个PrivacyPolicyDialog实例对象，用于调用其内部的方法
    public final PrivacyPolicyDialog owner;

    /**
     * 构造函数，初始化AgreeClickListener对象
     *
     * @param dialog PrivacyPolicyDialog实例对象
     */
    public AgreeClickListener(PrivacyPolicyDialog dialog) {

        this.owner = dialog;

    }

    /**
     * 实现点击事件监听器接口
     *
     * @param view 用户点击的视图
     */
    @Override
    public void onClick(View view) {
        owner.dismiss();

        // The callback must also be a PrivacyDeclineHandler; any other Callback makes the cast
        // throw ClassCastException.
        if (PrivacyPolicyDialog.getGoalCallback(owner) != null) {
            Callback callback = PrivacyPolicyDialog.getGoalCallback(owner);
            Object[] args = new Object[0];
            ((PrivacyDeclineHandler) callback).disablePrivacyPolicyArgs(args);
        }
    }

}
