/*
 * Holds the EditSignPlanFragment for DayOfWeekAdapter day-selection callbacks; beyond that
 * reference the class declares no behaviour of its own.
 */
package app.signing.goal;

import app.sign.adapter.DayOfWeekAdapter;

public final class GoalPickerListener implements DayOfWeekAdapter.DaySelectionListener {

    // 定义一个常量fragment，类型为EditSignPlanFragment
    public final EditSignPlanFragment fragment;

    // 构造函数，传入EditSignPlanFragment对象
    public GoalPickerListener(EditSignPlanFragment fragment) {

        this.fragment = fragment;

    }

}
