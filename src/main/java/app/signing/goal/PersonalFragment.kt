/*
 * Shows a per-second countdown of the time left in the current year, plus rows that navigate
 * elsewhere. onStart resets leftMillis from DateUtils and draws once. Each draw posts message 10
 * to CountdownHandler one second later, and handling it draws again. The loop ends when the text
 * view is gone, the handler is cleared in onDestroy, or the fragment has been collected. The
 * numbers are drawn at 40dp in a font loaded from the app's assets.
 */
package app.signing.goal

import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.base.BaseFragment
import app.signing.R
import android.text.style.TypefaceSpan
import common.utils.DateUtils
import kotlinx.android.synthetic.main.fragment_personal.*
import unnamed.NavigateClickListener
import unnamed.SigningNavigationListener
import java.lang.ref.WeakReference
import java.util.Calendar

class PersonalFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_personal

    override fun initView() {

    }

    override fun onStart() {
        super.onStart()

        // Recomputed on every start rather than carried over, so the shown value matches the clock
        // again after the fragment was stopped.
        leftMillis = DateUtils.getMillisLeftInYear(Calendar.getInstance())
        updateCountdown()
    }

    private var leftMillis = 0L

    override fun initData() {
        // While this is null, updateCountdown still draws once but posts no tick.
        countdownHandler = CountdownHandler(this)

        this.numberTypeface = Typeface.createFromAsset(activity?.assets, "font/DINPro_CondBold.otf")

        this.grow_record?.setOnClickListener(SigningNavigationListener(0, this))

        signed_record?.setOnClickListener(SigningNavigationListener(1, this))

        about?.setOnClickListener(NavigateClickListener.ABOUT_LISTENER)
        medal?.setOnClickListener(NavigateClickListener.MEDAL_LISTENER)
    }

    private var numberTypeface: Typeface? = null
    var countdownHandler: CountdownHandler? = null

    // redraws the time left in the year and schedules the next tick one second later
    private fun updateCountdown() {
        countdownHandler?.run {
            run {
                // Drops any tick already queued, so the one posted below is the only one pending
                // and a redraw from onStart does not start a second loop.
                removeMessages(10)
            }
        }

        this.left_time_text?.let {
            val text = getString(R.string.left_time_of_year)
            // Splits the milliseconds into days, hours, minutes and seconds for four placeholders.
            // For example, 90061000 gives 1 day, 1 hour, 1 minute and 1 second, because 86400000 +
            // 3600000 + 60000 + 1000 = 90061000.
            val leftText = String.format(
                text,
                leftMillis / (1000 * 60 * 60 * 24),
                (leftMillis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60),
                (leftMillis % (1000 * 60 * 60)) / (1000 * 60),
                (leftMillis % (1000 * 60)) / 1000
            )

            // Each number is the text between one marker character and the next. The format string
            // must therefore contain all four markers in this order; a missing one makes indexOf
            // return -1, and setSpan then throws.
            SpannableString(leftText).apply {
                setSpan(
                    AbsoluteSizeSpan(
                        DateUtils.dp2px(activity, 40f)
                    ), 0, leftText.indexOf("天"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(TypefaceSpan(numberTypeface), 0, leftText.indexOf("天"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                setSpan(
                    AbsoluteSizeSpan(DateUtils.dp2px(activity, 40f)),
                    leftText.indexOf("天") + 1,
                    leftText.indexOf("时"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    TypefaceSpan(numberTypeface),
                    leftText.indexOf("天") + 1,
                    leftText.indexOf("时"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    AbsoluteSizeSpan(DateUtils.dp2px(activity, 40f)),
                    leftText.indexOf("时") + 1,
                    leftText.indexOf("分"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    TypefaceSpan(numberTypeface),
                    leftText.indexOf("时") + 1,
                    leftText.indexOf("分"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    AbsoluteSizeSpan(DateUtils.dp2px(activity, 40f)),
                    leftText.indexOf("分") + 1,
                    leftText.indexOf("秒"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    TypefaceSpan(numberTypeface),
                    leftText.indexOf("分") + 1,
                    leftText.indexOf("秒"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }.run {
                it.setText(this@run)
            }

            // Posted only while left_time_text exists, so the loop stops once the view is gone.
            countdownHandler?.sendEmptyMessageDelayed(10, 1 * 1000L)

            // Decremented after drawing, so the next tick shows one second less; the value is not
            // clamped at zero.
            leftMillis -= 1000
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownHandler?.let {
            // Removing every queued message and dropping the reference stops the loop, so no tick
            // reaches a destroyed fragment.
            it.removeCallbacksAndMessages(null)
            countdownHandler = null
        }
    }

    /**
     * Handler() binds to the looper of the thread that creates it. The weak reference lets the
     * fragment be collected while a tick is queued, and once it is collected, handleMessage does
     * nothing.
     */
    class CountdownHandler(entity: PersonalFragment) : Handler() {
        val mEntity = WeakReference(entity)

        override fun handleMessage(msg: Message) {
            val entity = mEntity.get() ?: return
            when (msg.what) {
                10 -> entity.updateCountdown()
            }
        }
    }
}
