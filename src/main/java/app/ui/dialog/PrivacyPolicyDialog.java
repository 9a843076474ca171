/*
 * Shows a centered privacy consent dialog that cannot be cancelled, with four buttons: service
 * agreement, privacy policy, decline and agree. Each button gets a listener that holds this dialog
 * and reaches back through the static getGoalCallback or getPolicyCallback accessors at click
 * time. The two public callback fields can therefore be assigned after construction. While a
 * callback is null, its buttons do nothing beyond the dismiss that the agree and decline listeners
 * perform.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.base.BaseDialog;
import app.res.IdResources;
import com.dalnora.signing.R;
import app.res.StringResources;
import app.ui.callback.Callback;

public class PrivacyPolicyDialog extends BaseDialog {

    // 同意或拒绝隐私政策时的回调
    public Callback goalCallback;

    // 查看服务协议或隐私政策时的回调
    public PolicyCallback policyCallback;

    // 宿主上下文
    public Context context;

    // 服务按钮
    public TextView serviceView;

    // 隐私按钮
    public TextView privacyView;

    // 反对按钮
    public TextView opposeView;

    // 同意按钮
    public TextView agreeView;

    // 隐私政策回调，点击时会被转换为具体的实现
    public interface PolicyCallback {
        void showUserAgreement();

        void showPrivacyPolicy();
    }

    public PrivacyPolicyDialog(Activity activity) {

        super(activity);

        this.context = activity;

        // With both cancel paths off, back presses and outside taps do not close it; among its
        // buttons, only agree and decline dismiss it.
        setCancelable(false);

        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_privacy_policy);

        // 服务按钮
        this.serviceView = (TextView) findViewById(IdResources.serviceBtn);
        this.serviceView.setOnClickListener(new ServiceClickListener(this));

        this.privacyView = (TextView) findViewById(IdResources.privacyBtn);
        this.privacyView.setOnClickListener(new PrivacyClickListener(this));

        this.opposeView = (TextView) findViewById(IdResources.opposeBtn);
        this.opposeView.setOnClickListener(new OpposeClickListener(this));

        this.agreeView = (TextView) findViewById(IdResources.agreeBtn);
        this.agreeView.setOnClickListener(new AgreeClickListener(this));

        // 设置对话框位置居中
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {

            dialogWindow.setGravity(Gravity.CENTER);

            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

            // The window width is set to the display width in pixels, so the dialog spans the
            // screen horizontally.
            layoutParams.width = this.context.getResources().getDisplayMetrics().widthPixels;

            dialogWindow.setAttributes(layoutParams);
        }

        // 隐私政策
        TextView policyView = (TextView) findViewById(IdResources.info_text);
        if (policyView != null) {

            // privacyTextContent is used as a format pattern whose placeholder receives the app
            // name.
            policyView.setText(String.format(getContext().getString(StringResources.privacyTextContent), hostActivity.getString(StringResources.app_name)));

        }

    }

    public static PolicyCallback getPolicyCallback(PrivacyPolicyDialog dialog) {

        return dialog.policyCallback;
    }

    public static Callback getGoalCallback(PrivacyPolicyDialog dialog) {

        return dialog.goalCallback;
    }

}
