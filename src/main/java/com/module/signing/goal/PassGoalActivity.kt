/*
 * Shows the activity_pass_goal layout with only its back button wired, and the ?. call skips it
 * when the layout has no back_view.
 */
package com.module.signing.goal

import android.support.v7.widget.AppCompatImageView

import app.base.BaseActivity
import app.signing.goal.PassGoalCloseListener
import com.module.signing.R

class PassGoalActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_pass_goal

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
        // 返回按钮事件
        findViewById<AppCompatImageView>(R.id.back_view)?.setOnClickListener(PassGoalCloseListener(this))
    }
}
