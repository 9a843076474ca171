/*
 * Runs a countdown timer screen and keeps a history of finished runs. Three looping wheels pick
 * hours, minutes and seconds. Start converts them to milliseconds, starts the CircleTimerView
 * animation and arms the shared CountdownTimer singleton, whose onTick callbacks redraw the
 * remaining time. Finish saves the elapsed seconds as a CountTimeData row through greenDAO, puts
 * it at the top of the list and recomputes the total focus time. Every run that does not keep
 * counting ends in reset(), which stops the shared timer. initView must have attached this
 * fragment as the timer's tickListener before ticks can reach it.
 */
package app.signing.timer;

import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import common.utils.DateUtils;
import app.base.App;
import app.base.BaseFragment;
import android.text.style.TypefaceSpan;
import app.module.library.widget.adapter.NumberWheelAdapter;
import app.res.IdResources;
import app.signing.R;
import app.res.StringResources;
import app.sign.adapter.TimerCountAdapter;
import app.signing.timer2.CountdownTimer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.library.data.CountTimeData;
import com.module.library.db.greendao.gen.CountTimeDataDao;
import com.module.library.widget.SignRecyclerView;
import com.module.library.widget.wheel.WheelView;
import com.module.signing.widget.CircleTimerView;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 计时
 */
@Route(path = "/signing/ring/TimerFragment")
public class TimerFragment extends BaseFragment implements View.OnClickListener, CircleTimerView.ScaleListener, CountdownTimer.TickListener, WheelView.OnWheelItemSelectedListener<String> {

    public FrameLayout wheelLayout;
    public CircleTimerView circleTimerView;
    public TextView timerText;
    public TextView totalTimeText;

    public TextView cancelButton;
    public TextView startFinishButton;
    public WheelView<String> hoursWheel;
    public WheelView<String> minutesWheel;
    public WheelView<String> secondsWheel;
    public Typeface digitTypeface;

    /**
     * Passed to startTimer as the ring's starting progress. In this class only reset writes it,
     * setting it back to 0.
     */
    public float baseProgress = 0;
    /**
     * Wall-clock start time of the current run, stored with the saved record as its start time.
     */
    public long startTimestamp = 0;
    public SignRecyclerView countList;
    public TimerCountAdapter countAdapter;
    /**
     * Newest-first history. The total-time line is computed from it, and the list view shows it.
     */
    public ArrayList<CountTimeData> countTimes;

    public CountdownTimer timerPresenter;

    public TimerFragment() {
        // Required empty public constructor
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_timer;
    }

    @Override
    public void initView() {
        timerPresenter = CountdownTimer.getInstance();
        // The timer is a process-wide singleton, so this assignment routes its ticks to whichever
        // fragment set it last.
        timerPresenter.tickListener = this;
    }

    @Override
    public void initData() {
        // BebasNeue is used for the countdown text. DINPro is used only for the digit runs in the
        // total-time line.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),"font/BebasNeue.otf");
        digitTypeface = Typeface.createFromAsset(getContext().getAssets(),"font/DINPro_CondBold.otf");
        TextView hoursText;
        TextView minutesText;
        TextView secondsText;

        circleTimerView = rootView.findViewById(IdResources.circle_timer_view);
        circleTimerView.setAnimatorUpdateListener(this);
        startFinishButton = rootView.findViewById(IdResources.start_finish_timer);
        cancelButton = rootView.findViewById(IdResources.cancel_timer);
        startFinishButton.setSelected(false);
        startFinishButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        cancelButton.setVisibility(View.GONE);

        timerText = rootView.findViewById(IdResources.timer_text);
        timerText.setTypeface(typeface);
        wheelLayout = rootView.findViewById(IdResources.wheel_layout);
        hoursWheel = rootView.findViewById(IdResources.hours_wheel);
        minutesWheel = rootView.findViewById(IdResources.mins_wheel);
        secondsWheel = rootView.findViewById(IdResources.sec_wheel);
        hoursWheel.setOnWheelItemSelectedListener(this);
        minutesWheel.setOnWheelItemSelectedListener(this);
        secondsWheel.setOnWheelItemSelectedListener(this);

        hoursWheel.setWheelAdapter(new NumberWheelAdapter<>(getActivity()));
        minutesWheel.setWheelAdapter(new NumberWheelAdapter<>(getActivity()));
        secondsWheel.setWheelAdapter(new NumberWheelAdapter<>(getActivity()));

        rootView.findViewById(IdResources.timer_gradient);
        rootView.findViewById(IdResources.color_timer_bg);
        hoursText = rootView.findViewById(IdResources.tv_hours);
        minutesText = rootView.findViewById(IdResources.tv_Minutes);
        secondsText = rootView.findViewById(IdResources.tv_seconds);
        totalTimeText = rootView.findViewById(IdResources.total_time_text);
        countList = rootView.findViewById(IdResources.count_list_view);

        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.dividerColor = getResources().getColor(R.color.timepicker_divider_color);
        wheelViewStyle.selectedTextColor = getResources().getColor(R.color.color_wheelview_text_selected);
        wheelViewStyle.textColor = getResources().getColor(R.color.color_wheelview_text_selected);
        wheelViewStyle.textSize = 28;
        wheelViewStyle.selectedTextSize = 34;
        hoursWheel.setStyle(wheelViewStyle);
        minutesWheel.setStyle(wheelViewStyle);
        secondsWheel.setStyle(wheelViewStyle);
        hoursWheel.setWheelSize(3);
        minutesWheel.setWheelSize(3);
        secondsWheel.setWheelSize(3);
        // Looping lets a wheel scroll from 59 straight to 00.
        hoursWheel.setLoop(true);
        minutesWheel.setLoop(true);
        secondsWheel.setLoop(true);

        // Index i holds formatTwoDigits(i), so each wheel's position equals its numeric value.
        // onClick depends on this when it reads getCurrentPosition as hours, minutes and seconds.
        List<String> hoursList = new ArrayList<>();
        for (int i = 0; i < 24; i ++) {
            hoursList.add(formatTwoDigits(i));
        }

        List<String> minutesList = new ArrayList<>();
        List<String> secondsList = new ArrayList<>();
        for (int i = 0; i< 60; i ++) {
            minutesList.add(formatTwoDigits(i));
            secondsList.add(formatTwoDigits(i));
        }

        hoursWheel.setWheelData(hoursList);
        minutesWheel.setWheelData(minutesList);
        secondsWheel.setWheelData(secondsList);

        // Preselects 01 on the hours wheel, so the default duration is one hour.
        hoursWheel.setSelection(1);

        if (getActivity() != null) {
            countTimes = new ArrayList<>();
            QueryBuilder<CountTimeData> query = App.DaoHolder.getDaoSession().getCountTimeDataDao().queryBuilder();
            // Sorting by StartTime descending puts the newest record first, matching saveRecord,
            // which inserts at index 0.
            query.orderDesc(CountTimeDataDao.Properties.StartTime);
            List<CountTimeData> timeList = query.build().list();
            countTimes.addAll(timeList);

            updateTotalTime();
            countAdapter = new TimerCountAdapter(getActivity(), countTimes);
            countList.stopScroll();
            countList.setAdapter(countAdapter);
        }
    }

    /**
     * Sums all saved seconds and writes header plus a duration such as "1 时 2 分 5 秒". Each number
     * run is then enlarged to 24dp and set in digitTypeface, while the unit characters keep the
     * view's default style.
     */
    public final void updateTotalTime() {
        String header = getString(StringResources.focus_time);
        String footer = null;
        SpannableString spannableString;
        if (countTimes != null && countTimes.size() > 0) {
            // calculate total time
            int totalCount = 0;
            for (CountTimeData data : countTimes) {
                totalCount += data.getCountSeconds();
            }

            // The unit set depends on the total. For example, 45 gives "45 秒", 125 gives "2 分 5 秒"
            // and 3725 gives "1 时 2 分 5 秒".
            if (totalCount < 60) {
                footer = totalCount + " 秒";
            } else if (totalCount < 60 * 60) {
                int minutes = totalCount / 60;
                int seconds = totalCount % 60;
                footer = minutes+ " 分 " + seconds + " 秒";
            } else {
                int hours = totalCount / 3600;
                int minutes = (totalCount % (60*60)) / 60;
                int seconds = totalCount % 60;
                footer = hours + " 时 " + minutes + " 分 " + seconds + " 秒";
            }
            String fullText = header + footer;
            spannableString = new SpannableString(fullText);
            int hoursIndex = -1;
            // The hour character only counts when it lies after the header, so text in the header
            // itself is not mistaken for the hour unit.
            if (fullText.lastIndexOf("时") > header.length()) {
                hoursIndex = fullText.lastIndexOf("时");
            }

            int minutesIndex = fullText.indexOf("分");
            int secondsIndex = fullText.indexOf("秒");

            if (fullText.lastIndexOf("时") > header.length()) {
                // The span ends one before the unit to skip the space. With header length L and
                // footer "1 时 …", hoursIndex is L+2 and the span covers only [L, L+1), the digit.
                spannableString.setSpan(new AbsoluteSizeSpan(DateUtils.dp2px(getActivity(),24)), header.length(), hoursIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new TypefaceSpan(digitTypeface), header.length(), hoursIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (fullText.contains("分")) {
                if (hoursIndex >= 0) {
                    // Starts just after the previous unit character, so the span also covers the
                    // separating space before the digits.
                    spannableString.setSpan(new AbsoluteSizeSpan(DateUtils.dp2px(getActivity(),24)), hoursIndex + 1, minutesIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new TypefaceSpan(digitTypeface), hoursIndex +1, minutesIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new AbsoluteSizeSpan(DateUtils.dp2px(getActivity(),24)), header.length(), minutesIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new TypefaceSpan(digitTypeface), header.length(), minutesIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (fullText.contains("秒")) {
                // Without a minute unit (totals under 60 seconds), the seconds digits start right
                // at the end of the header.
                if (minutesIndex >= 0) {
                    spannableString.setSpan(new AbsoluteSizeSpan(DateUtils.dp2px(getActivity(),24)), minutesIndex + 1, secondsIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new TypefaceSpan(digitTypeface), minutesIndex + 1, secondsIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new AbsoluteSizeSpan(DateUtils.dp2px(getActivity(),24)), header.length(), secondsIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new TypefaceSpan(digitTypeface), header.length(), secondsIndex - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            // An empty or null history shows zero. The span covers "0 " and leaves the trailing
            // unit unstyled.
            String fullText = header + "0 秒";
            spannableString = new SpannableString(fullText);
            spannableString.setSpan(new AbsoluteSizeSpan(DateUtils.dp2px(getActivity(),24)), header.length(), fullText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TypefaceSpan(digitTypeface), header.length(), fullText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        totalTimeText.setText(spannableString);
    }

    /**
     * Pads to two digits, so 7 becomes "07" and 12 stays "12".
     */
    public final String formatTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        }

        return String.valueOf(value);
    }

    /**
     * Returns the screen to the idle state: button shows start, cancel is hidden, ring is cleared,
     * wheels are visible and the countdown text is hidden. The shared timer is also stopped.
     */
    public final void reset() {
        updateButtonState(false);
        baseProgress = 0;
        cancelButton.setVisibility(View.GONE);
        circleTimerView.reset();
        // stop the countdown and drop pending tick messages
        timerPresenter.stopped = true;
        timerPresenter.setTotalMillis(0);
        timerPresenter.tickHandler.removeMessages(1000);
        wheelLayout.setVisibility(View.VISIBLE);
        timerText.setVisibility(View.INVISIBLE);
    }

    /**
     * The button's selected state is the only running flag. onClick reads it back through
     * v.isSelected().
     */
    public final void updateButtonState(boolean isRunning) {
        startFinishButton.setSelected(isRunning);
        if(isRunning){
            startFinishButton.setText(getText(StringResources.finish));
        }else{
            startFinishButton.setText(getText(StringResources.start));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdResources.start_finish_timer) {
            // Read before updateButtonState flips it, so isRunning describes the state before this
            // tap.
            boolean isRunning = v.isSelected();
            updateButtonState(!isRunning);
            if (!isRunning) {
                cancelButton.setVisibility(View.VISIBLE);
                startTimestamp = System.currentTimeMillis();
                int hours = hoursWheel.getCurrentPosition();
                int minutes = minutesWheel.getCurrentPosition();
                int seconds = secondsWheel.getCurrentPosition();
                // For example, 1 h 2 m 3 s gives 3723 s and 3723000 ms. The largest wheel value,
                // 86399 s, fits in int before widening.
                long totalSeconds = hours * 60 * 60 + minutes * 60 + seconds;
                long totalMillis = totalSeconds * 1000;

                if (totalMillis > 0) {
                    circleTimerView.startTimer(baseProgress, totalMillis);
                    // A timer that still reports remaining time keeps that value instead of taking
                    // the wheel setting.
                    if (timerPresenter.getRemainingMillis() <= 0) {
                        timerPresenter.setTotalMillis(totalMillis);
                    }
                    timerPresenter.stopped = false;
                    timerPresenter.endTime = timerPresenter.getRemainingMillis() + SystemClock.elapsedRealtime();
                    // Message 1000 is the code that reset and onDestroy remove to stop further
                    // ticks.
                    timerPresenter.tickHandler.sendEmptyMessage(1000);
                    wheelLayout.setVisibility(View.INVISIBLE);
                    timerText.setVisibility(View.VISIBLE);
                    return;
                }
                // A zero duration shows a toast and then falls through to reset, which flips the
                // button back to start.
                Toast.makeText(getContext(), "Please set the time", Toast.LENGTH_SHORT).show();
            } else {
                circleTimerView.cancelAnimation();
                // Elapsed time is total minus remaining. For example, a 60000 ms run finished with
                // 15000 ms left saves 45000 ms.
                long remainingMillis = timerPresenter.endTime - SystemClock.elapsedRealtime();
                saveRecord(startTimestamp, timerPresenter.totalMillis - remainingMillis);
            }
        } else if (id != IdResources.cancel_timer) {
            // A click from any view other than the two buttons returns without resetting.
            return;
        }
        reset();
    }

    /**
     * When this lifecycle callback runs, the shared CountdownTimer is stopped so it does not keep
     * ticking for a detached fragment, and lets go of this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (circleTimerView != null) {
            circleTimerView.reset();
        }
        if (timerPresenter != null) {
            timerPresenter.stopped = true;
            timerPresenter.setTotalMillis(0);
            timerPresenter.tickHandler.removeMessages(1000);
            timerPresenter.tickListener = null;
        }
    }

    @Override
    public void onTick(long millis) {
        Log.v("timeCount",String.valueOf(millis));
        if( getContext() != null){
            // Rounds up to whole seconds, so 59999 ms and 60000 ms show 01 minute, not 00:59 or
            // 01:01, and the final display reaches 00 only when the timer ends.
            long seconds = (millis + 999) / 1000;
            int h = (int) (seconds / 3600);
            int m = (int) (seconds % 3600 / 60);
            int s = (int) (seconds % 60);
            int color = getResources().getColor(R.color.color_wheelview_text_selected);
            String hours = formatTwoDigits(h);
            String minutes =formatTwoDigits(m);
            String secodes = formatTwoDigits(s);
            // Converts 14sp to pixels, rounding to the nearest pixel through +0.5f.
            int size = (int) (14 * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
            String timeConstant = hours + " h " + minutes + " m " + secodes + " s";
            String[] subStrArr = new String[]{"h","m","s"};
            SpannableStringBuilder builder = null;
            if(getContext()!=null && timeConstant != null){
                builder = new SpannableStringBuilder(timeConstant);
            int lastIndex = 0;
                for (int i = 0; i < subStrArr.length; i++) {
                    // Each search starts after the previous unit letter, so each letter is found
                    // in order. In "01 h 02 m 03 s", h is at 3, m at 8 and s at 13.
                    int start  = timeConstant.indexOf(subStrArr[i],lastIndex);
                    int end = subStrArr[i].length() +start;
                    lastIndex = end;
                    if (start == -1)
                        continue;
                    // Shrinks and recolors only the unit letters, leaving the digits at the view's
                    // own size.
                    builder.setSpan(new AbsoluteSizeSpan(size),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(color),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            timerText.setText(builder);
        }
    }

    @Override
    public void onItemSelected(int pos, String item) {
        hoursWheel.getCurrentPosition();
        minutesWheel.getCurrentPosition();
        secondsWheel.getCurrentPosition();
    }

    /**
     * Stores the run and shows it at once. countMillis is truncated to whole seconds, so 45999
     * becomes 45. The record goes to the database, then to index 0 of countTimes, then to the
     * adapter as an insert at 0, and finally the total is recomputed.
     */
    public final void saveRecord(long timestamp, long countMillis) {
        CountTimeData data = new CountTimeData(timestamp, (int)(countMillis / 1000));
        App.DaoHolder.getDaoSession().getCountTimeDataDao().insert(data);
        countTimes.add(0, data);
        countAdapter.notifyItemInserted(0);
        updateTotalTime();

        // Scrolls the new top row into view, posted on the list's own queue with a 50 ms delay.
        countList.postDelayed(new Runnable() {
            @Override
            public void run() {
                countList.smoothScrollToPosition(0);
            }
        }, 50);
    }
}
