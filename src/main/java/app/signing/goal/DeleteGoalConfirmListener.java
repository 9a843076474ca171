/*
 * Confirms a delete dialog: hands the fragment's current goal to GoalSigner.INSTANCE.deleteGoal,
 * then finishes the host activity.
 */
package app.signing.goal;

import android.app.Activity;
import android.content.DialogInterface;

public final class DeleteGoalConfirmListener implements DialogInterface.OnClickListener {

    // 定义一个fragment变量，用于存储EditSignPlanFragment实例
    public final EditSignPlanFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // 调用GoalSigner的deleteGoal方法，传入goal参数。
        GoalSigner.INSTANCE.deleteGoal(EditSignPlanFragment.getGoal(fragment));

        // 获取当前Fragment的Activity对象
        Activity activity = fragment.getActivity();

        // 如果Activity对象不为空，则调用其finish方法结束当前Activity
        if (activity != null) {

            // The activity is finished only after deleteGoal returns; a detached fragment skips
            // the finish, so the screen stays open.
            activity.finish();
        }

    }

    /**
     * 构造函数，初始化fragment变量
     *
     * @param fragment EditSignPlanFragment实例
     */
    public DeleteGoalConfirmListener(EditSignPlanFragment fragment) {

        this.fragment = fragment;

    }

}
