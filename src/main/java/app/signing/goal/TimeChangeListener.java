/*
 * Turns each hour and minute chosen in a TimePicker into a timestamp on a day of the current week
 * and stores it in timeHolder.element, where any other holder of the same Ref.LongRef can read it.
 * The day is moved back ((d + 6) % 7) - 1 whole days, with d from DateUtils.getDayOfWeek, and a
 * result of -1 becomes 6: d = 2 moves back 0 days, d = 3 one day, d = 1 six days.
 */
package app.signing.goal;

import android.widget.TimePicker;

import common.utils.DateUtils;
import app.util.DateFormatUtils;

import java.util.Calendar;

import kotlin.jvm.internal.Ref;

public final class TimeChangeListener implements TimePicker.OnTimeChangedListener {

    // 定义一个常量 timeHolder，用于保存选择的时间戳
    public final Ref.LongRef timeHolder;

    // 重写 onTimeChanged 方法
    @Override
    public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

        // 获取当前时间戳
        long currentTimeInMillis = System.currentTimeMillis();
        // 创建一个Calendar对象，用于获取当前日期
        Calendar calendar = Calendar.getInstance();
        // 由当前日期在一周中的位置计算需要回退的天数
        int dayOfWeek = (DateUtils.getDayOfWeek(calendar, currentTimeInMillis) + 6) % 7 - 1;
        // 将当前时间戳回退相应的天数（每天86400000毫秒）
        long mondayMillis = currentTimeInMillis - (dayOfWeek == -1 ? 6 : dayOfWeek) * 86400000L;
        // 获取回退后的日期
        String formattedDate = DateFormatUtils.format(mondayMillis);
        // 将该日期与所选的时分拼接后解析为时间戳
        timeHolder.element = DateFormatUtils.parse(formattedDate + " " + hourOfDay + ":" + minute);
    }

    public TimeChangeListener(Ref.LongRef timeHolder) {

        this.timeHolder = timeHolder;

    }

}
