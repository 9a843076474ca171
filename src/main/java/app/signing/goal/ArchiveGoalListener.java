/*
 * Archives the goal being edited when a dialog button is clicked: it flags the fragment's goal as
 * archived, writes it back through the app's greenDAO session, broadcasts notSignGoalAction
 * locally with the goal id, and finishes the host activity. The goal is fetched again through
 * EditSignPlanFragment.getGoal at each step instead of being kept in a local.
 */
package app.signing.goal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import app.base.App;
import app.goal.GoalActions;
import com.module.library.data.Goal;
import com.module.library.db.greendao.gen.DaoSession;

public final class ArchiveGoalListener implements DialogInterface.OnClickListener {

    // 定义一个变量fragment，类型为EditSignPlanFragment
    public final EditSignPlanFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditSignPlanFragment fragment = this.fragment;

        // 获取fragment中的目标对象
        Goal goal = EditSignPlanFragment.getGoal(fragment);
        // A missing goal aborts the click with NullPointerException before anything is saved or
        // broadcast.
        if (goal == null) {
            throw new NullPointerException();
        } else {
            Goal archivedGoal = goal;

            // 设置目标对象为已存档状态
            archivedGoal.setIsArchive(true);

            // 获取daoSession并更新Goal表中的数据
            App application = App.getInstance();
            DaoSession daoSession = application.getDaoSession();

            // insertOrReplace writes the row whether or not the goal is already stored, so an
            // existing goal is overwritten with its archived flag.
            daoSession.getGoalDao().insertOrReplace(EditSignPlanFragment.getGoal(this.fragment));

            FragmentActivity hostActivity = this.fragment.getActivity();
            // If the fragment is detached, the archive is still saved, but no broadcast is sent
            // and nothing is finished.
            if (hostActivity != null) {
                // 发送广播通知其他模块ui发生变化
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(hostActivity);
                Intent intent = new Intent(GoalActions.notSignGoalAction);

                Goal currentGoal = EditSignPlanFragment.getGoal(this.fragment);
                // goal_id is put as a boxed Long, so receivers get null when the fragment no
                // longer holds a goal.
                Long goalId = currentGoal != null ? currentGoal.getId() : null;

                broadcastManager.sendBroadcast(intent.putExtra("goal_id", goalId));

                // 结束当前Activity
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

        }
    }

    // 构造函数，传入EditSignPlanFragment参数
    public ArchiveGoalListener(EditSignPlanFragment fragment) {

        this.fragment = fragment;

    }

}
