/*
 * Saves the edited goal on click: it copies the selected weekdays, the weekly-repeat switch and
 * the start and end times from the fragment into fragment.goal, stores it with greenDAO
 * insertOrReplace, broadcasts editGoalFinishAction locally and finishes the activity. The checks
 * run in order, first that an adapter exists, then that the time text splits into exactly two
 * parts, and each failure shows a toast and returns. Weekdays and the switch are written onto the
 * goal before the time check, so a failed save still leaves them changed in memory.
 */
package app.signing.goal;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import app.base.App;
import common.utils.DateUtils;
import app.goal.GoalActions;
import app.res.IdResources;
import app.res.StringResources;
import app.sign.adapter.DayOfWeekAdapter;
import app.sign.adapter.SelectableDay;
import app.util.DateFormatUtils;
import com.module.library.data.Goal;
import com.module.library.db.greendao.gen.DaoSession;
import com.module.signing.goal.EditGoalActivity;

import java.util.Arrays;
import java.util.List;

// 定义一个SaveGoalClickListener类，实现View.OnClickListener接口
public final class SaveGoalClickListener implements View.OnClickListener {

    // 定义两个成员变量，分别是EditSignPlanFragment和EditGoalActivity的引用
    public final EditSignPlanFragment fragment;

    public final EditGoalActivity activity;

    // 定义一个onClick方法，当用户点击保存按钮时触发
    @Override
    public final void onClick(View view) {

        // 检查adapter是否为null，如果为null则提示用户重新保存
        DayOfWeekAdapter adapter = fragment.adapter;
        // With no adapter nothing is saved, and the editor stays open to save again.
        if (adapter == null) {

            DateUtils.showToast("保存失败，请重新保存");
            return;

        } else {

            Goal goal = fragment.goal;
            if (goal != null) {

                // 累加所有选中日期的值
                int signInDaysInWeek = 0;
                // The weekday value is the sum of dayValue over the selected days; selected days
                // with dayValue 1 and 4 give 5, and no selection gives 0.
                for (SelectableDay day : adapter.days) {
                    if (day.selected) {
                        signInDaysInWeek += day.dayValue;
                    }
                }
                goal.setSignDaysInWeek(signInDaysInWeek);
            }

            Goal goal2 = fragment.goal;
            if (goal2 != null) {
                SwitchCompat switchCompat = (SwitchCompat) fragment.findCachedView(IdResources.switch_sign_in_each_week);

                // If the switch view is not found, the goal is treated as repeating weekly.
                boolean isChecked = switchCompat != null ? switchCompat.isChecked() : true;

                goal2.setIsRepeatInWeek(isChecked);
            }

            TextView textView = (TextView) fragment.findCachedView(IdResources.sign_in_time_text);
            CharSequence text = textView != null ? textView.getText() : null;
            List<String> timeStringList;
            // A split limit of -1 keeps trailing empty pieces, so "08:00-" yields two parts with
            // an empty end, while "08:00" yields one and fails the size check.
            if (text != null) {

                // 按"-"拆分出开始时间和结束时间
                timeStringList = Arrays.asList(text.toString().split("-", -1));
            } else {

                timeStringList = null;
            }
            // Exactly two parts are required; text such as "08:00-09:00-10:00" or a missing view
            // leads to the time_error toast.
            if (timeStringList != null && timeStringList.size() == 2) {
                // Each part is joined to today's formatted date, so "08:00-09:00" becomes today at
                // 08:00 for the start and today at 09:00 for the end, as parsed by
                // DateFormatUtils.
                String currentTimeString = DateFormatUtils.format(System.currentTimeMillis());

                // 如果goal不为空，则设置goal的开始时间和结束时间
                if (fragment.goal != null) {
                    Goal startGoal = fragment.goal;
                    startGoal.setStartTime(DateFormatUtils.parse(currentTimeString + " " + timeStringList.get(0)));
                }

                Goal endGoal = fragment.goal;
                if (endGoal != null) {
                    endGoal.setEndTime(DateFormatUtils.parse(currentTimeString + " " + timeStringList.get(1)));
                }

                // 如果goal不为空，则将其插入到数据库中
                if (fragment.goal != null) {

                    App application = App.getInstance();
                    DaoSession daoSession = application.getDaoSession();
                    Goal savedGoal = fragment.goal;
                    daoSession.getGoalDao().insertOrReplace(savedGoal);
                }

                // 发送广播，通知其他组件目标已修改
                FragmentActivity hostActivity = fragment.getActivity();
                // The broadcast goes out even when fragment.goal is null and nothing was stored;
                // it is skipped only if the fragment is detached.
                Intent intent = new Intent(GoalActions.editGoalFinishAction);

                if (hostActivity != null) {
                    LocalBroadcastManager.getInstance(hostActivity).sendBroadcast(intent);
                }
            } else {

                // requireContext throws if the fragment is not attached to a context.
                String tips = fragment.requireContext().getString(StringResources.time_error);
                DateUtils.showToast(tips);
                return;
            }

        }

        // Reached only after a save; the error toasts above leave the editor open.
        activity.finish();

    }

    /**
     * The fragment supplies the data to save, and the activity is what gets finished after saving.
     */
    public SaveGoalClickListener(EditGoalActivity activity, EditSignPlanFragment fragment) {

        this.activity = activity;
        this.fragment = fragment;
    }

}
