/*
 * Guide screen that shows a ticking countdown and a next text wired to GuideNextClickListener.
 * onResume seeds remaining from DateUtils.getMillisLeftInYear for the current Calendar and renders
 * once. Each render re-posts a COUNTDOWN message one second later; CountdownHandler turns that
 * message into another updateCountdown call, so the text drops by 1000 ms per second. The typeface
 * loaded in initView styles the numbers, and onDestroy empties the handler's queue to end the
 * loop.
 */
package com.dalnora.signin.base

import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import common.utils.DateUtils
import signin.ui.ViewIds
import com.dalnora.signing.R
import app.base.BaseActivity
import android.text.style.TypefaceSpan
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * 引导页
 */
class GuideActivity : BaseActivity() {

    private var countdownHandler: CountdownHandler? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun initData() {
    }

    override fun initView() {
        countdownHandler = CountdownHandler(this)
        typeface = Typeface.createFromAsset(this.assets, "font/DINPro_CondBold.otf")
        findViewById<TextView>(ViewIds.next)?.setOnClickListener(GuideNextClickListener(this))
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownHandler?.removeCallbacksAndMessages(null)
        countdownHandler = null
    }

    var typeface: Typeface? = null

    /**
     * Holds the activity only weakly, so a queued COUNTDOWN message neither keeps a finished
     * activity alive nor touches it after collection; other message codes are ignored.
     */
    private class CountdownHandler internal constructor(activity: GuideActivity) : Handler() {
        private val activityRef: WeakReference<GuideActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get() ?: return
            when (msg.what) {
                COUNTDOWN -> {
                    activity.updateCountdown()
                }
            }
        }
    }

    companion object {

        private const val COUNTDOWN = 10
    }

    private fun updateCountdown() {
        // Drops any tick already queued, so a second call from onResume leaves one pending message
        // instead of two parallel loops.
        countdownHandler?.removeMessages(COUNTDOWN)
        findViewById<TextView>(ViewIds.left_time_text)?.let {
            val format = getString(R.string.left_time_of_year)

            // Splits remaining milliseconds into days, hours, minutes and seconds; e.g. 90061000
            // gives 1, 1 (3661000 / 3600000), 1 (61000 / 60000) and 1.
            val span = format.format(
                remaining / 86400000L,
                remaining % 86400000L / 3600000L,
                remaining % 3600000L / 60000L,
                remaining % 60000L / 1000L
            )
            val spannableString = SpannableString(span)

            // Each number is enlarged and restyled by its position between the unit characters, so
            // the format string must contain 天, 时, 分 and 秒 in that order.
            spannableString.setSpan(
                AbsoluteSizeSpan(DateUtils.dp2px(this, 32f)), 0, span.indexOf("天"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                TypefaceSpan(typeface), 0, span.indexOf("天"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                AbsoluteSizeSpan(DateUtils.dp2px(this, 32f)), span.indexOf("天") + 1, span.indexOf("时"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                TypefaceSpan(typeface), span.indexOf("天") + 1, span.indexOf("时"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                AbsoluteSizeSpan(DateUtils.dp2px(this, 32f)), span.indexOf("时") + 1, span.indexOf("分"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                TypefaceSpan(typeface), span.indexOf("时") + 1, span.indexOf("分"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                AbsoluteSizeSpan(DateUtils.dp2px(this, 32f)), span.indexOf("分") + 1, span.indexOf("秒"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                TypefaceSpan(typeface), span.indexOf("分") + 1, span.indexOf("秒"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = spannableString

            // The next tick is only scheduled when left_time_text exists. Because remaining is
            // reduced after rendering, each message shows a value one second lower.
            countdownHandler?.sendEmptyMessageDelayed(COUNTDOWN, 1000L)

            remaining -= 1000L
        }
    }

    private var remaining = 0L
    override fun onResume() {
        super.onResume()
        val calendar = Calendar.getInstance()
        remaining = DateUtils.getMillisLeftInYear(calendar)
        updateCountdown()
    }
}
