/*
 * Medal screen that shows how many signedData rows are stored and labels a grid of medal items.
 * The count is formatted into signed_count and styled with spans keyed on its ':' and '次'
 * characters. The grid children are then filled by index with a fixed name, threshold text and
 * drawable. The close icon goes to MedalCloseListener.
 */
package com.module.signing.goal

import android.graphics.Typeface
import android.support.v7.widget.AppCompatImageView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.GridLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import common.utils.DateUtils
import app.base.BaseActivity
import app.signing.goal.MedalCloseListener
import app.base.App as BaseModuleLibApplication
import android.text.style.TypefaceSpan
import app.res.DrawableIds
import app.res.IdResources
import com.module.signing.R
import app.res.StringResources

@Route(path = "/signing/goal/MedalActivity")
class MedalActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_medal
    }

    override fun initData() {
    }

    override fun initView() {
        findViewById<AppCompatImageView>(IdResources.back_view)?.setOnClickListener(MedalCloseListener(this))
        // Loads every row with list() and takes its size, so the cost grows with the number of
        // stored records.
        val span = getString(StringResources.signed_count).format(
            BaseModuleLibApplication.getInstance().daoSession.signedDataDao.queryBuilder().build().list().size
        )

        val spannableString = SpannableString(span)

        val typeface = Typeface.createFromAsset(assets, "font/DINPro_CondBold.otf")

        // Enlarges the characters between ':' and '次'; if ':' is at index 3 and '次' at 6,
        // characters 4 and 5 get 24dp. Without ':' the span starts at 0.
        spannableString.setSpan(
            AbsoluteSizeSpan(DateUtils.dp2px(this, 24f)), span.indexOf(":") + 1, span.indexOf("次"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The typeface covers everything after ':' through the end, including '次' and any trailing
        // text.
        spannableString.setSpan(
            TypefaceSpan(typeface), span.indexOf(":") + 1, span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(IdResources.signed_count)?.text = spannableString

        val medalLayout = findViewById<GridLayout>(IdResources.medal_layout)


        // medal_layout must exist, and each child must contain medal_text, medal_img and
        // sign_time, or the setters below throw.
        for (i in 0 until medalLayout!!.childCount) {
            val itemView = findViewById<GridLayout>(IdResources.medal_layout)!!.getChildAt(i)
            val name = itemView.findViewById<TextView>(IdResources.medal_text)
            val img = itemView.findViewById<AppCompatImageView>(IdResources.medal_img)
            val signTime = itemView.findViewById<TextView>(IdResources.sign_time)
            // Indices 0 to 5 set the same drawable, with names and thresholds rising from 100 to
            // 3000. Any later child falls to else, keeping medalRes at 0 and both texts empty.
            var medalRes = 0
            var medalName: String
            var times: String
            when (i) {
                0 -> {
                    medalRes = DrawableIds.ic_medal_nomal
                    medalName = "青铜勋章"
                    times = "打卡100次"
                }
                1 -> {
                    medalRes = DrawableIds.ic_medal_nomal
                    medalName = "白银勋章"
                    times = "打卡200次"
                }
                2 -> {
                    medalRes = DrawableIds.ic_medal_nomal
                    medalName = "黄金勋章"
                    times = "打卡300次"
                }
                3 -> {
                    medalRes = DrawableIds.ic_medal_nomal
                    medalName = "白金勋章"
                    times = "打卡500次"
                }
                4 -> {
                    medalRes = DrawableIds.ic_medal_nomal
                    medalName = "黑金勋章"
                    times = "打卡1000次"
                }
                5 -> {
                    medalRes = DrawableIds.ic_medal_nomal
                    medalName = "王者勋章"
                    times = "打卡3000次"
                }
                else -> {
                    medalName = ""
                    times = ""
                }
            }

            name.text = medalName
            signTime.text = times
            img.setImageResource(medalRes)
        }
    }

    override fun initListener() {
    }

}
