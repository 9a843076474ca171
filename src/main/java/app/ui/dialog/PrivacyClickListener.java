/*
 * Opens the privacy policy through the dialog's policy callback when the privacy view is clicked;
 * the dialog is not dismissed.
 */
package app.ui.dialog;

import android.view.View;

import signin.ui.AgreementNavigator;

public class PrivacyClickListener implements View.OnClickListener {

    // 定义一个PrivacyPolicyDialog类型的变量owner，用于存储所属的对话框
    public final PrivacyPolicyDialog owner;

    /**
     * 构造函数，初始化owner变量
     *
     * @param dialog 所属的隐私政策对话框
     */
    public PrivacyClickListener(PrivacyPolicyDialog dialog) {

        this.owner = dialog;

    }

    /**
     * 实现接口中的onClick方法，用于处理用户点击事件
     *
     * @param view 用户点击的视图
     */
    @Override
    public void onClick(View view) {
        // A policy callback that is not also an AgreementNavigator makes the cast fail with
        // ClassCastException.
        if (PrivacyPolicyDialog.getPolicyCallback(owner) != null) {
            ((AgreementNavigator) PrivacyPolicyDialog.getPolicyCallback(owner)).showPrivacyPolicy();
        }
    }

}
