/*
 * Confirms a time picker dialog for either the start or the end of the fragment's goal by writing
 * the picked value from timeHolder into the goal, then closes the dialog and refreshes the
 * fragment's time display. Confirming a start opens the end-time picker next, so the two times are
 * set as a pair.
 */
package app.signing.goal;

import android.support.v7.app.AlertDialog;
import android.view.View;

import common.utils.DateUtils;
import app.res.StringResources;
import com.module.library.data.Goal;

import kotlin.jvm.internal.Ref;

// 定义TimeConfirmClickListener类，实现View.OnClickListener接口
public final class TimeConfirmClickListener implements View.OnClickListener {
    // 定义fragment变量，用于存储EditSignPlanFragment实例
    public final EditSignPlanFragment fragment;

    // 定义boolean类型变量isStartTime，用于表示当前时间是开始时间还是结束时间
    public final boolean isStartTime;

    // 定义Ref.LongRef类型变量timeHolder，用于存储时间信息
    public final Ref.LongRef timeHolder;

    // 定义AlertDialog类型变量dialog，用于存储弹窗对象
    public final AlertDialog dialog;

    // TimeConfirmClickListener构造函数，初始化fragment、isStartTime、timeHolder和dialog变量
    public TimeConfirmClickListener(Ref.LongRef timeHolder, AlertDialog dialog, EditSignPlanFragment fragment, boolean isStartTime) {
        this.timeHolder = timeHolder;
        this.dialog = dialog;
        this.fragment = fragment;
        this.isStartTime = isStartTime;
    }

    // 实现View.OnClickListener接口的onClick方法
    @Override
    public final void onClick(View it) {
        // 判断当前时间是否合法，如果合法则更新Goal对象中的开始时间和结束时间
        Goal goal = EditSignPlanFragment.getGoal(this.fragment);
        if (goal != null) {
            // 如果是开始时间
            if (this.isStartTime) {
                // 更新开始时间为选择的时间
                goal.setStartTime(this.timeHolder.element);

                // A start later than the current end pushes the end to 1000 ms after the start;
                // with a start of 10:00 and an end of 09:00, the end becomes 10:00:01.
                if (goal.getStartTime() > goal.getEndTime()) {

                    goal.setEndTime(this.timeHolder.element + 1000);

                }

            } else if (this.timeHolder.element < goal.getStartTime()) {

                // An end earlier than the start is refused: after the toast, the return leaves the
                // dialog open and the goal unchanged. An end equal to the start is accepted.
                DateUtils.showToast(this.fragment.getString(StringResources.end_time_less_start));
                return;
            } else {

                goal.setEndTime(this.timeHolder.element);

            }
        }

        this.dialog.dismiss();

        EditSignPlanFragment.refreshSignTime(this.fragment);

        if (this.isStartTime) { // 设置完开始时间后，接着弹出结束时间选择
            EditSignPlanFragment.showTimePickerDialog(this.fragment, false);
        }

        this.dialog.dismiss();
    }

}
