/*
 * Copies each date picked in a DatePicker into the fragment's start_day_text view as
 * year-month-day text; nothing else in the fragment changes.
 */
package app.signing.goal;

import android.widget.DatePicker;
import android.widget.TextView;

import app.res.IdResources;

// 实现了DatePicker.OnDateChangedListener接口，用于处理日期改变事件
public final class DateChangeListener implements DatePicker.OnDateChangedListener {

    // 定义一个常量fragment，类型为EditSignPlanFragment
    public final EditSignPlanFragment fragment;

    // 构造函数，传入一个EditSignPlanFragment对象
    public DateChangeListener(EditSignPlanFragment fragment) {

        this.fragment = fragment;
    }

    // 重写onDateChanged方法，处理日期改变事件
    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // 获取fragment中的start_day_text TextView控件，并将其设置为传入的日期
        TextView textView = (TextView) fragment.findCachedView(IdResources.start_day_text);
        if (textView != null) {
            // DatePicker months start at 0, hence the +1; no zero padding is added, so month index
            // 2 and day 5 show as year-3-5.
            textView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        }

    }

}
