package app.signing.goal;

import android.view.View;

import com.module.signing.goal.EditGoalActivity;

/**
 * Closes the edit screen without saving anything.
 */
public final class FinishClickListener implements View.OnClickListener {

    // 定义一个常量 activity，类型为 EditGoalActivity
    public final EditGoalActivity activity;

    // 重写 onClick 方法，当点击时执行该方法
    @Override
    public final void onClick(View it) {

        // 调用 activity 的 finish 方法，结束当前 activity
        activity.finish();
    }

    // 构造函数，用于初始化 FinishClickListener 对象
    public FinishClickListener(EditGoalActivity activity) {

        // 将传入的参数 activity 赋值给 activity 常量
        this.activity = activity;

    }

}
