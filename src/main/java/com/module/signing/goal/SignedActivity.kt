package com.module.signing.goal

import android.support.v7.widget.AppCompatImageView

import app.base.BaseActivity
import app.signing.goal.SignedCloseListener
import app.signing.goal.SignedListFragment
import com.module.signing.R

class SignedActivity : BaseActivity() {
    override fun initData() {
        // This uses add, not replace, so every call stacks another SignedListFragment in the
        // container. It relies on running once per activity.
        supportFragmentManager.beginTransaction()
                .add(R.id.container, SignedListFragment())
                .commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_signed
    }

    override fun initListener() {
    }

    override fun initView() {
        // 返回按钮事件
        findViewById<AppCompatImageView>(R.id.back_view)?.setOnClickListener(SignedCloseListener(this))
    }

}
