/*
 * Handles the decline button of PrivacyPolicyDialog: the dialog is dismissed first, then
 * disablePrivacyPolicy is called on the goal callback when one is set.
 */
package app.ui.dialog;

import android.view.View;

import signin.ui.PrivacyDeclineHandler;

public class OpposeClickListener implements View.OnClickListener {

    // 定义一个PrivacyPolicyDialog类型的变量owner
    public final PrivacyPolicyDialog owner;

    /**
     * 构造函数，初始化owner
     *
     * @param dialog 隐私政策对话框对象
     */
    public OpposeClickListener(PrivacyPolicyDialog dialog) {

        this.owner = dialog;
    }

    /**
     * 实现接口中的onClick方法，当用户点击时触发
     *
     * @param view 用户点击的视图
     */
    @Override
    public void onClick(View view) {

        owner.dismiss();

        // The goal callback has to be a PrivacyDeclineHandler, or the cast throws.
        if (PrivacyPolicyDialog.getGoalCallback(owner) != null) {
            ((PrivacyDeclineHandler) PrivacyPolicyDialog.getGoalCallback(owner)).disablePrivacyPolicy();
        }

    }

}
