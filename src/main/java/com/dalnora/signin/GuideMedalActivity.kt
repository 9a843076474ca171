/*
 * Routed screen that shows activity_guide_medal and hands the next text's click to a
 * GuideMedalListener built with this activity; it loads no data.
 */
package com.dalnora.signin

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalnora.signing.R
import app.base.BaseActivity
import signin.ui.GuideMedalListener
import signin.ui.ViewIds

@Route(path = "/com/dalnora/signin/GuideMedalActivity")
class GuideMedalActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_medal
    }

    override fun initData() {
    }

    override fun initView() {
        findViewById<TextView>(ViewIds.next)?.setOnClickListener(GuideMedalListener(this))
    }

    override fun initListener() {

    }

}
