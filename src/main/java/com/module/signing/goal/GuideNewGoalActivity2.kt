/*
 * Goal picker that fills a grid with twelve preset goals and works in one of two modes set by the
 * is_guide extra. Each grid child's tag holds its GoalWrapper, which both click handling and
 * onSaveClicked read back, so the child order must match the list order. In guide mode the first
 * seven presets start selected and the finish text stays visible; otherwise the finish text is
 * hidden and tapping a goal opens EditGoalActivity for it. onSaveClicked writes every selected
 * goal to the goal table and closes the screen.
 */
package com.module.signing.goal

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import common.utils.DateUtils
import app.base.BaseActivity
import app.signing.goal.GuideClickListener
import app.signing.goal.GuideFinishClickListener
import app.base.App as BaseModuleLibApplication
import com.module.library.data.Goal
import app.res.IdResources
import com.module.signing.R
import app.sign.adapter.SignSettings as GoalWrapper

@Route(path = "/signing/goal/GuideNewGoalActivity2")
class GuideNewGoalActivity2 : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_new2
    }

    override fun initData() {
    }

    override fun initView() {
        isGuide = intent.getBooleanExtra("is_guide", false)
        val tvFinish = findViewById<TextView?>(IdResources.next)

        if (!isGuide) {
            tvFinish?.visibility = View.GONE
        }
        tvFinish?.setOnClickListener(GuideFinishClickListener(this))

        // Seven presets are built from DateUtils.createGoal with arguments 1 to 7; in guide mode
        // these are the preselected ones.
        val goals = mutableListOf<Goal>()
        goals.add(DateUtils.createGoal(1))
        goals.add(DateUtils.createGoal(2))
        goals.add(DateUtils.createGoal(3))
        goals.add(DateUtils.createGoal(4))
        goals.add(DateUtils.createGoal(5))
        goals.add(DateUtils.createGoal(6))
        goals.add(DateUtils.createGoal(7))

        val list = mutableListOf<GoalWrapper>()
        for (i in goals.indices) {
            val it = GoalWrapper()
            it.goal = goals[i]
            if (isGuide) {
                //默认都选中
                it.selected = true
            }
            list.add(it)
        }
        // The wrappers keep their Goal references, so the list can be cleared and reused for the
        // five extra presets, which start unselected.
        goals.clear()

        goals.add(DateUtils.createGoal(10))
        goals.add(DateUtils.createGoal(14))
        goals.add(DateUtils.createGoal(12))
        goals.add(DateUtils.createGoal(9))
        goals.add(DateUtils.createGoal(17))
        for (i in goals.indices) {
            val it = GoalWrapper()
            it.goal = goals[i]
            list.add(it)
        }

        for (i in list.indices) {
            val sign = list[i]

            val layout = findViewById<GridLayout>(IdResources.default_goal_layout)
            // The grid needs at least twelve children; a missing one makes getChildAt return null
            // and the tag assignment throw.
            val childView = layout!!.getChildAt(i)
            childView.tag = sign

            val iconImg = childView.findViewById<AppCompatImageView>(IdResources.guide_goal_icon)
            val tvName = childView.findViewById<TextView>(IdResources.goal_name)
            val item = sign.goal
            tvName.text = item.signName
            iconImg.setImageResource(DateUtils.getGoalIcon(item.type))

            updateCheckState(childView, sign)
            // In guide mode the first seven goals stay selected and only the others can be toggled
            if (!isGuide || i >= 7) {
                childView.setOnClickListener(goalClickListener)
            }
        }
    }

    fun onSaveClicked() {
        val goals = mutableListOf<Goal>()

        val layout = findViewById<GridLayout>(IdResources.default_goal_layout)
        for (i in 0 until layout!!.childCount) {
            val childView = findViewById<GridLayout>(IdResources.default_goal_layout)!!.getChildAt(i)
            // Children without a GoalWrapper tag, such as any beyond the twelfth, are skipped.
            val sign = childView.tag as? GoalWrapper
            if (sign != null) {
                if (sign.selected) {
                    goals.add(sign.goal)
                }
            }
        }

        val session = BaseModuleLibApplication.getInstance().daoSession
        // One transaction inserts each selected goal, replacing any stored row with the same key;
        // with nothing selected it writes nothing.
        session.goalDao.insertOrReplaceInTx(goals)

        finish()
    }

    private val goalClickListener: View.OnClickListener =
        GuideClickListener(this)

    fun onGoalClicked(view: View) {
        // Outside guide mode a tap opens the editor with that goal and closes this picker. In
        // guide mode only the five extra presets carry this listener, and a tap toggles their
        // selection.
        if (!isGuide) {
            val sign = view.tag as? GoalWrapper
            if (sign != null) {
                val params = Bundle()
                params.putParcelable("goal", sign.goal)
                DateUtils.navigate("/signing/goal/EditGoalActivity", params)


                finish()
            }
            return
        }
        val next = view.tag as? GoalWrapper
        if (next != null) {
            next.selected = !next.selected
            updateCheckState(view, next)
        }
    }

    private fun updateCheckState(view: View, next: GoalWrapper) {
        val checkBox =
            view.findViewById<AppCompatImageView>(IdResources.guide_check)
        checkBox.visibility = if (next.selected) View.VISIBLE else View.GONE
    }

    private var isGuide: Boolean = false

    override fun initListener() {
    }
}
