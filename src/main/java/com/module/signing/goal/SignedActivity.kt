package com.module.signing.goal

import android.support.v7.widget.AppCompatImageView

import app.base.BaseActivity
import app.signing.goal.SignedCloseListener
import app.signing.goal.SignedListFragment
import com.module.signing.R

class SignedActivity : BaseActivity() {
    override fun initData() {
        // A list restored with the recreated activity is kept, so no second one is stacked on it.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, SignedListFragment())
                    .commit()
        }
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
