/*
 * Opens the user agreement through the dialog's policy callback when the service view is clicked,
 * leaving the dialog open.
 */
package app.ui.dialog;

import android.view.View;

import signin.ui.AgreementNavigator;

public class ServiceClickListener implements View.OnClickListener {

    // 定义一个PrivacyPolicyDialog类型的变量owner
    public final PrivacyPolicyDialog owner;

    /**
     * 构造函数，初始化owner
     *
     * @param dialog 隐私政策对话框对象
     */
    public ServiceClickListener(PrivacyPolicyDialog dialog) {

        this.owner = dialog;
    }

    /**
     * 实现接口中的onClick方法，当用户点击时触发
     *
     * @param view 用户点击的视图
     */
    @Override
    public void onClick(View view) {

        // Nothing happens while no policy callback is set; a callback that is set must also be an
        // AgreementNavigator for the cast.
        if (PrivacyPolicyDialog.getPolicyCallback(owner) != null) {
            ((AgreementNavigator) PrivacyPolicyDialog.getPolicyCallback(owner)).showUserAgreement();
        }

    }

}
