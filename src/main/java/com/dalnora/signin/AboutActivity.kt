/*
 * Routed about screen that binds its layout's clickable views: the back icon goes to
 * AboutCloseListener, and the privacy and service texts go to the two shared
 * AgreementClickListener instances. It also writes a fixed version label into app_version.
 */
package com.dalnora.signin

import android.support.v7.widget.AppCompatImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalnora.signing.R
import app.base.BaseActivity
import signin.ui.AboutCloseListener
import signin.ui.ViewIds
import unnamed.AgreementClickListener

@Route(path = "/com/dalnora/signin/AboutActivity")
class AboutActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initData() {
    }

    override fun initView() {
        // Each lookup uses ?., so a layout without that view skips the wiring instead of throwing.
        findViewById<AppCompatImageView>(ViewIds.back_view)?.setOnClickListener(AboutCloseListener(this))

        findViewById<TextView>(ViewIds.privacy_text)?.setOnClickListener(AgreementClickListener.PRIVACY_LISTENER)

        findViewById<TextView>(ViewIds.service_text)?.setOnClickListener(AgreementClickListener.USER_AGREEMENT_LISTENER)

        findViewById<TextView>(ViewIds.app_version)?.text = "1.0.0"
    }

    override fun initListener() {
    }

}
