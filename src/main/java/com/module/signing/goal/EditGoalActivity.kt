/*
 * Routed editor for one Goal taken from the launching intent's goal extra. It hosts an
 * EditSignPlanFragment in edit_goal_container and passes that goal as the fragment's goal
 * argument. The save text is bound to a SaveGoalClickListener over the same fragment, and the back
 * icon to FinishClickListener.
 */
package com.module.signing.goal

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.BaseActivity
import app.signing.goal.EditSignPlanFragment
import app.signing.goal.FinishClickListener
import app.signing.goal.SaveGoalClickListener
import com.module.library.data.Goal
import app.res.IdResources
import com.module.signing.R

@Route(path = "/signing/goal/EditGoalActivity")
class EditGoalActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_goal
    }

    override fun initData() {
        // This is null when the extra is missing; the fragment then receives a null goal argument.
        val goal = intent.getParcelableExtra<Goal>("goal")
        // An editor restored with the recreated activity keeps the user's edits; a new one is
        // added only when there is none. Save reads its state through SaveGoalClickListener.
        val restored = supportFragmentManager.findFragmentById(IdResources.edit_goal_container) as EditSignPlanFragment?
        val newInstance = restored ?: EditSignPlanFragment()
        if (restored == null) {
            val args = Bundle()
            args.putParcelable("goal", goal)
            newInstance.arguments = args
            // commit() runs asynchronously, so the fragment may not be attached yet when the save
            // listener is created below.
            supportFragmentManager.beginTransaction().add(IdResources.edit_goal_container, newInstance).commit()
        }

        findViewById<TextView>(IdResources.save_view)?.setOnClickListener(SaveGoalClickListener(this, newInstance))
    }

    override fun initView() {
        findViewById<AppCompatImageView>(IdResources.back_view)?.setOnClickListener(FinishClickListener(this))
    }

    override fun initListener() {
    }
}
