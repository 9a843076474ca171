/*
 * Shows a one-week sign-in view: a row of day cells above a ViewPager holding one DayItemFragment
 * per day, and a title with the count of signed days. initData wires the row cells, the pager
 * adapter and the page listener, then updateWeek fills the cells with weekday labels and dates and
 * rebuilds the pages from the week's first day. Tapping a cell moves the pager, and onPageSelected
 * re-highlights the matching cell and switches which day fragment is visible. onResume rebuilds
 * the week only when selectedTime falls in another week than now, and it always refreshes the
 * title. Views are fetched through an id-keyed cache that onDestroyView clears.
 */
package app.signing.goal2;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.DayPagerAdapter;
import app.base.App;
import app.base.BaseFragment;
import app.base.BasePagerFragment;
import app.goal.GoalActions;
import app.signing.R;
import android.text.style.TypefaceSpan;

import com.alibaba.android.arouter.facade.annotation.Route;

import common.utils.DateUtils;

import java.util.Calendar;
import java.util.HashMap;

/**
 * @作用 签到
 */
@Route(path ="/signing/goal/WeekdayListFragment")
public final class WeekdayListFragment extends BasePagerFragment{

    /**
     * Set in initData before updateWeek runs, and updateWeek hands it the freshly built day
     * fragments; while it is null, updateWeek skips that step.
     */
    public DayPagerAdapter pagerAdapter;
    /**
     * The moment updateWeek last ran, taken from System.currentTimeMillis() rather than a
     * midnight; onResume compares it with now to decide whether the week must be rebuilt.
     */
    public long selectedTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_record;
    }
    @Override
    public void initView() {
    }

    /**
     * Registers the sign receiver before the layout check, so it is registered even when the week
     * row is missing; onDestroy() unregisters it.
     */
    @Override
    public void initData(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GoalActions.signGoalAction);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity).registerReceiver(signReceiver,intentFilter);
        }

        // Without the week row nothing else is wired, so the adapter stays null and updateWeek is
        // never called from here.
        if ((LinearLayout) findCachedView(R.id.week_layout)==null){
            return;
        }
        TabClickListener tabClickListener = new TabClickListener(this);
        int size = ((LinearLayout) findCachedView(R.id.week_layout)).getChildCount();
        for (int i=0;i<size;i++){
            View view = ((LinearLayout) findCachedView(R.id.week_layout)).getChildAt(i);
            // The tag holds the cell's position in the row, which the shared listener uses as the
            // page index.
            view.setTag(i);
            view.setOnClickListener(tabClickListener);
        }

        // Created before updateWeek so that the day fragments it builds can be handed to this
        // adapter.
        pagerAdapter = new DayPagerAdapter(getChildFragmentManager());

        ViewPager pager = (ViewPager) findCachedView(R.id.view_pager);
        if (pager!=null){
            pager.setAdapter(pagerAdapter);
        }
        ViewPager listenedPager = (ViewPager) findCachedView(R.id.view_pager);
        if (listenedPager!=null){
            // Lets onPageSelected keep the row highlight in step with swipes as well as taps.
            listenedPager.addOnPageChangeListener(this);
        }
        ImageView addGoal = (AppCompatImageView) findCachedView(R.id.add_goal);
        if (addGoal!=null){
            addGoal.setOnClickListener(DayClickListener.INSTANCE);
        }

        // Runs last because it needs the row listeners, the adapter and the pager already in
        // place.
        updateWeek();
    }

    /**
     * Maps the DateUtils value d with (d + 6) % 7 - 1 and wraps -1 to 6: d = 2 gives 8 % 7 - 1 =
     * 0, d = 7 gives 5, and d = 1 gives 0 - 1 = -1, so 6.
     */
    public final int weekdayIndex(long time){
        // index of the day in the week, Monday is 0 and Sunday is 6
        int index = (DateUtils.getDayOfWeek(Calendar.getInstance(),time)+6)%7;
        index = index-1;
        if (index==-1){
            index = 6;
        }
        return index;
    }
    /**
     * The pager position equals the weekday index, since updateWeek adds one page per row cell
     * starting at the week's first day.
     */
    public final void setCurrentPage(int position) {
        ViewPager pager = (ViewPager) findCachedView(R.id.view_pager);
        if (pager!=null){
            pager.setCurrentItem(position);
        }
    }

    public final void updateWeek() {
        // The week is always recomputed around the current moment, not around a previously chosen
        // day.
        selectedTime = System.currentTimeMillis();
        int index = weekdayIndex(selectedTime);
        // Needs the week row to exist; initData checks it before calling here.
        int size = ((LinearLayout) findCachedView(R.id.week_layout)).getChildCount();
        String string;
        for (int i = 0; i < size; i++) {
            View layout;
            LinearLayout weekLayout = (LinearLayout) findCachedView(R.id.week_layout);
            if (weekLayout!=null){
                layout = weekLayout.getChildAt(i);
            }else {
                layout = null;
            }
            if (layout==null){
                continue;
            }
            TextView enView = layout.findViewById(R.id.week_en);
            TextView circleView = layout.findViewById(R.id.week_circle_day);

            // Labels follow cell position, so the layout's cells must run Monday first to line up
            // with weekdayIndex.
            switch (i) {
                case 0:
                    string = getString(R.string.monday);
                    break;
                case 1:
                    string = getString(R.string.tuesday);
                    break;
                case 2:
                    string = getString(R.string.wednesday);
                    break;
                case 3:
                    string = getString(R.string.thursday);
                    break;
                case 4:
                    string = getString(R.string.friday);
                    break;
                case 5:
                    string = getString(R.string.saturday);
                    break;
                case 6:
                    string = getString(R.string.sunday);
                    break;
                default:
                    string="";
            }
            enView.setText(string);
            // Each cell shows the day of month of the i-th day of this week by shifting now by
            // (index - i) days: on a Wednesday (index 2), cell 0 gets now minus 2 days and cell 6
            // gets now plus 4 days.
            circleView.setText(String.valueOf(DateUtils.getDayOfMonth(Calendar.getInstance(),selectedTime - 86400000L * (index - i))));

            // Today's date is drawn in blue on a transparent background; the other days get white
            // text on the week shape until onPageSelected restyles the selected cell.
            if (i == index) {
                circleView.setTextColor(Color.parseColor("#375FFF"));
                circleView.setBackgroundColor(Color.parseColor("#00000000"));
            } else {
                circleView.setTextColor(Color.parseColor("#FFFFFF"));
                circleView.setBackgroundResource(R.drawable.bg_shape_habit_week);
            }
        }
        // Holds the current instant, not a midnight, so every page time carries the current time
        // of day.
        long currMidNightTimestamp = selectedTime;

        // The list is emptied first so that rebuilding for a new week does not append to the old
        // pages.
        fragments.clear();
        // Same mapping as weekdayIndex, giving how many days have passed since the week's first
        // day.
        int n = (DateUtils.getDayOfWeek(Calendar.getInstance(),currMidNightTimestamp) + 6) % 7 - 1;
        if (n == -1) {
            n = 6;
        }
        // Example: on a Thursday n is 3, so the first page is three days before now, at the same
        // time of day.
        long firstDayTime = currMidNightTimestamp - n * 86400000L;

        for (int i = 0,size1 = ((LinearLayout) findCachedView(R.id.week_layout)).getChildCount(); i < size1; i++) {
            DayItemFragment dayItemFragment = new DayItemFragment();
            // One page per row cell, each one day later than the one before.
            dayItemFragment.time = firstDayTime + i * 86400000L;
            dayItemFragment.updateTime();
            fragments.add(dayItemFragment);
        }
        if (pagerAdapter!=null){
            pagerAdapter.setFragments(fragments);
        }
        ViewPager pager = (ViewPager) findCachedView(R.id.view_pager);
        if (pager!=null){
            // Opens the pager on today's page.
            pager.setCurrentItem(weekdayIndex(selectedTime));
        }
    }

    /**
     * Registered in initData and unregistered in onDestroy; it is built with this fragment so it
     * can call back into it.
     */
    public final DaySignReceiver signReceiver = new DaySignReceiver(this);

    /**
     * Static entry point that only calls updateTitle on the given fragment.
     */
    public static final void refreshTitle(WeekdayListFragment fragment) {
        fragment.updateTitle();
    }

    public final void updateTitle() {
        String format = getString(R.string.coninue_day_21);
        Object[] args = new Object[1];
        // The number shown is the count of all rows in the signed-day table, loaded as a full list
        // on every refresh.
        args[0] = App.instance.getDaoSession().getSignedDayDao().queryBuilder().build().list().size();
        String text = String.format(format, args);
        Activity activity = getActivity();
        // Loads the condensed bold font asset, which is applied only to the counter part of the
        // title.
        Typeface typeface = Typeface.createFromAsset(activity!=null?activity.getAssets():null, "font/DINPro_CondBold.otf");
        SpannableString spannable = new SpannableString(text);
        // The span starts just after the full-width colon; if there is no colon, indexOf gives -1,
        // so the span covers the whole string.
        int countStart = text.indexOf("：") + 1;
        spannable.setSpan(new TypefaceSpan(typeface), countStart, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The counter is also enlarged to 26.7 dp, converted to pixels for the current screen.
        spannable.setSpan(new AbsoluteSizeSpan(DateUtils.dp2px(getActivity(),26.7f)), countStart, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView title = (TextView) findCachedView(R.id.title);
        if (title!=null){
            title.setText(spannable);
        }
    }


    @Override
    public void onPageSelected(int position) {
        // Each page gets onVisible or onInvisible so only the shown day fragment is active, and
        // currentPosition records which one it is.
        if (fragments!=null&&fragments.size()>0){
            for (int i=0;i<fragments.size();i++){
                if (i==position){
                    ((BaseFragment) fragments.get(i)).onVisible();
                    currentPosition = i;
                }else {
                    ((BaseFragment) fragments.get(i)).onInvisible();
                }
            }
        }

        LinearLayout weekLayout = (LinearLayout) findCachedView(R.id.week_layout);
        if (weekLayout!=null){
            int size = weekLayout.getChildCount();
            for (int i=0;i<size;i++){
                View view = ((LinearLayout) findCachedView(R.id.week_layout)).getChildAt(i);
                TextView circleView = view.findViewById(R.id.week_circle_day);

                // Selected cell gets blue bold text on the "now" background; every other cell goes
                // back to white normal text, which also replaces the styling updateWeek gave to
                // today.
                if (position==i){
                    circleView.setTextColor(Color.parseColor("#375FFF"));
                    circleView.setBackgroundResource(R.drawable.bg_shape_habit_week_now);
                    circleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else {
                    circleView.setTextColor(Color.parseColor("#FFFFFF"));
                    circleView.setBackgroundResource(R.drawable.bg_shape_habit_week);
                    circleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

        }
    }



    @Override
    public void onDestroy() {
        // Unregistering can throw if the receiver was never registered; the exception is logged so
        // teardown still reaches super.onDestroy().
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(signReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // While loaded is still false, the first resume triggers onVisible.
        if (!loaded) {
            onVisible();
        }
        // Pages are rebuilt only after a week boundary has passed; otherwise the existing pages
        // are kept.
        if (!DateUtils.isSameWeek(Calendar.getInstance(),selectedTime,System.currentTimeMillis())) {
            updateWeek();
        }
        // The signed count can change while the screen is away, so the title is refreshed on each
        // resume.
        updateTitle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; since findCachedView reuses any non-null
        // entry, keeping them would tie a recreated view to stale widgets.
        if (viewCache != null){
            viewCache.clear();
        }

    }

    /**
     * Cells carry their index as the tag set in initData, and that index is used directly as the
     * pager position.
     */
    public static final void onTabClicked(WeekdayListFragment fragment, int tabIndexClicked) {
        fragment.setCurrentPage(tabIndexClicked);
    }
    //------------------------------下面缓存部分------------------------------------
    public HashMap viewCache;

    /**
     * Looks up views under the root view getView(), caching them by id. A miss is stored as null and so is
     * looked up again next time. Returns null while getView() is null.
     */
    public View findCachedView(int viewId) {
        if (viewCache==null){
            viewCache = new HashMap();
        }
        Object cachedView = viewCache.get(viewId);
        if (cachedView==null){
            View root = getView();
            if (root==null){
                return null;
            }else {
                cachedView = root.findViewById(viewId);
                viewCache.put(viewId, cachedView);
            }
        }
        return (View) cachedView;
    }

}
