/*
 * Splash screen that, once its view is set up, schedules SplashNavigator(this) to run 2000 ms
 * later through a DelayHandler. It drops that pending run if the activity is destroyed first.
 */
package com.dalnora.signin

import android.os.Handler
import android.os.Message
import com.dalnora.signing.R
import app.base.BaseActivity
import signin.ui.SplashNavigator
import java.lang.ref.WeakReference

class SplashActivity : BaseActivity() {
    internal class DelayHandler internal constructor(activity: BaseActivity) : Handler() {
        private val mActivity = WeakReference<BaseActivity>(activity)

        override fun handleMessage(msg: Message) {

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initData() {
    }

    private var handler: DelayHandler? = null

    override fun initView() {
        handler = DelayHandler(this)

        handler?.postDelayed(SplashNavigator(this), 2000)
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, so the navigator does not run
        // after the activity is destroyed.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
