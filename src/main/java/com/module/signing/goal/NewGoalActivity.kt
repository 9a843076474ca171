/*
 * Shows a goal-picking screen whose four GridLayouts each get a fixed list of goals built with
 * DateUtils.createGoal. showGoals binds each goal to an existing grid child by position, stores a
 * wrapper as that view's tag and draws its check state. Clicks reach onGoalClick, which reads the
 * goal back from the tag. The is_guide extra decides whether tiles get a click listener and
 * whether a click toggles selection or opens the edit route with the goal and then finishes this
 * screen.
 */
package com.module.signing.goal

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.GridLayout
import android.widget.TextView

import common.utils.DateUtils
import app.base.BaseActivity
import app.signing.goal.NewGoalClickListener
import app.signing.goal.NewGoalCloseListener
import com.module.signing.R
import app.sign.adapter.SignSettings as GoalWrapper

import com.alibaba.android.arouter.facade.annotation.Route
import com.module.library.data.Goal

@Route(path = "/signing/goal/NewGoalActivity")
class NewGoalActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_guide_new
    }

    /**
     * Set from the is_guide extra in initView. When it is true, showGoals attaches no click
     * listener, and onGoalClick toggles selection instead of navigating.
     */
    private var isGuide: Boolean = false

    override fun initData() {

    }

    // 事件监听
    val itemClickListener: View.OnClickListener = NewGoalClickListener(this)

    override fun initListener() {
    }

    override fun initView() {
        // Must be read before the showGoals calls below, which check it for each tile.
        isGuide = intent.getBooleanExtra("is_guide", false)

        findViewById<AppCompatImageView>(R.id.back_view)?.setOnClickListener(NewGoalCloseListener(this))

        // List order sets which existing child shows each goal, e.g. createGoal(3) lands in the
        // first child of default_goal_layout.
        val defaultGoals = arrayListOf<Goal>()
        defaultGoals.add(DateUtils.createGoal(3))
        defaultGoals.add(DateUtils.createGoal(4))
        defaultGoals.add(DateUtils.createGoal(5))
        defaultGoals.add(DateUtils.createGoal(2))
        defaultGoals.add(DateUtils.createGoal(1))
        defaultGoals.add(DateUtils.createGoal(6))
        showGoals(defaultGoals, findViewById(R.id.default_goal_layout))

        val badGoals = arrayListOf<Goal>()
        badGoals.add(DateUtils.createGoal(10))
        badGoals.add(DateUtils.createGoal(12))
        showGoals(badGoals, findViewById(R.id.bad_goal_layout))

        val fitGoals = arrayListOf<Goal>()
        fitGoals.add(DateUtils.createGoal(7))
        fitGoals.add(DateUtils.createGoal(18))
        fitGoals.add(DateUtils.createGoal(8))
        fitGoals.add(DateUtils.createGoal(19))
        fitGoals.add(DateUtils.createGoal(15))
        fitGoals.add(DateUtils.createGoal(13))
        fitGoals.add(DateUtils.createGoal(16))
        fitGoals.add(DateUtils.createGoal(14))
        showGoals(fitGoals, findViewById(R.id.fit_layout))

        val proGoals = arrayListOf<Goal>()
        proGoals.add(DateUtils.createGoal(9))
        proGoals.add(DateUtils.createGoal(17))
        showGoals(proGoals, findViewById(R.id.pro_layout))
    }

    /**
     * Creates no views: the i-th goal is bound to the grid's existing i-th child, so the grid
     * needs at least as many children as goals, or getChildAt returns null and setting the tag
     * throws.
     */
    fun showGoals(goals: ArrayList<Goal>?, parent: GridLayout) {
        // Null or empty input leaves the grid untouched.
        if (goals == null || goals.isEmpty()) return
        val signSettings = arrayListOf<GoalWrapper>()

        // Wrapping first lets the tag carry the selection flag along with the goal.
        for (i in 0 until goals.size) {
            val wrapper = GoalWrapper()
            wrapper.goal = goals[i]
            signSettings.add(wrapper)
        }

        for (i in 0 until signSettings.size) {
            val item = signSettings[i]
            val clickable = !isGuide
            val itemView = parent.getChildAt(i)
            // onGoalClick reads this tag back and ignores views whose tag is not a wrapper.
            itemView.tag = item

            itemView.findViewById<AppCompatImageView>(R.id.guide_goal_icon).also {
                itemView.findViewById<TextView>(R.id.goal_name).also { name ->
                    name.text = item.goal.signName

                }
                it.setImageResource(DateUtils.getGoalIcon(item.goal.type))


                // 显示选中状态
                itemView.updateCheck(item)
                // 添加监听事件
                if (clickable) {
                    itemView.setOnClickListener(itemClickListener)
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun dispatchGoalClick(activity: NewGoalActivity, v: View) =
                activity.onGoalClick(v)
    }


    /**
     * In guide mode the tile's selected flag is flipped and redrawn. Otherwise the goal is passed
     * as the Parcelable "goal" to the edit screen.
     */
    fun onGoalClick(v: View) {
        if (v.tag !is GoalWrapper) return
        if (isGuide) {
            val sign = v.tag as GoalWrapper
            // The flag lives on the tagged wrapper, so it keeps its value across clicks until the
            // tile is bound again.
            sign.selected = !sign.selected

            v.updateCheck(sign)
        } else {
            val bundle = Bundle()

            // 跳转到编辑目标页面
            val edit = v.tag as GoalWrapper
            bundle.putParcelable("goal", edit.goal)
            DateUtils.navigate("/signing/goal/EditGoalActivity", bundle)

            // finish() removes this screen once the edit route has been requested.
            finish()
        }
    }

    /**
     * The check mark is visible and the icon gets a #D8D8D8 background only while selected is true.
     * Otherwise the mark is gone and the background is fully transparent.
     */
    private fun View.updateCheck(settings: GoalWrapper) {
        // The label M only gives the inner return a target: return@M leaves this run block, not
        // the function.
        run M@{
            findViewById<AppCompatImageView>(R.id.guide_check).also {
                when (settings.selected) {
                    true -> it.visibility = View.VISIBLE
                    else -> it.visibility = View.GONE
                }
            }?.run {
                this@updateCheck.findViewById<AppCompatImageView>(R.id.guide_goal_icon)
                        .setBackgroundColor(Color.parseColor(if (settings.selected) "#D8D8D8" else "#00000000"))
                return@M
            }
        }
    }
}
