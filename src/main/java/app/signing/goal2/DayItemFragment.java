package app.signing.goal2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import app.base.App;
import app.base.BaseFragment;
import app.goal.GoalActions;
import app.sign.adapter.GoalAdapter;
import app.sign.adapter.SignSettings;
import app.signing.R;
import app.signing.goal.GoalSigner;
import app.ui.dialog.BottomActionDialog;
import app.ui.dialog.SignSuccessDialog;
import app.util.DateFormatUtils;

import com.module.library.data.Goal;
import com.module.library.data.SignedData;
import com.module.library.db.greendao.gen.DaoSession;
import com.module.library.db.greendao.gen.SignedDataDao;
import com.module.library.widget.SignRecyclerView;

import common.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * One page of the week screen: the goals due on the day of time, those still to sign first and the
 * finished ones after them, each group under its header row.
 */
public final class DayItemFragment extends BaseFragment implements SignListener {

    /**
     * A moment of the page's day; only its day counts.
     */
    public long time;
    public GoalAdapter adapter;
    public final ArrayList<SignSettings> signSettings = new ArrayList<SignSettings>();
    /**
     * True while receiver is registered; it prevents a second registration when initData runs
     * again.
     */
    public boolean registered;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any goal change reloads this page, whether or not it is shown.
            loadGoals();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_day_item;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The view is rebuilt when the pager brings the page back, but the receiver stays
        // registered from the first time until onDestroy. It is registered on the application
        // context, where GoalSigner sends.
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(GoalActions.signGoalAction);
            filter.addAction(GoalActions.deleteGoalAction);
            filter.addAction(GoalActions.editGoalFinishAction);
            filter.addAction(GoalActions.notSignGoalAction);
            LocalBroadcastManager.getInstance(App.instance).registerReceiver(receiver, filter);
            registered = true;
        }
        // Each new view gets a new adapter, over the same signSettings list that loadGoals
        // refills.
        adapter = new GoalAdapter(getContext(), signSettings, this);
        SignRecyclerView list = (SignRecyclerView) rootView.findViewById(R.id.goal_list);
        list.setAdapter(adapter);
        // Fills the rows now instead of waiting for onVisible.
        loadGoals();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Reloads on every showing; loaded is set but not checked here.
        loadGoals();
    }

    /**
     * Called after time is set; before the view exists the list is built in initData instead.
     */
    public final void updateTime() {
        if (rootView != null) {
            loadGoals();
        }
    }

    /**
     * Rebuilds the rows from the database: the goals that are not archived and are due on this
     * weekday (every day, or the day's bit set in signDaysInWeek, Sunday 1 to Saturday 64).
     */
    public final void loadGoals() {
        // The list is cleared and refilled in place, because the adapter holds this same list
        // object.
        signSettings.clear();
        DaoSession daoSession = App.instance.getDaoSession();
        // Day-of-week values 1 to 7 map to bits 1 to 64. Example: 4 gives 1 << 3, which is 8.
        int dayBit = 1 << (DateUtils.getDayOfWeek(Calendar.getInstance(), time) - 1);
        ArrayList<SignSettings> waiting = new ArrayList<SignSettings>();
        ArrayList<SignSettings> finished = new ArrayList<SignSettings>();
        List<Goal> goals = daoSession.getGoalDao().queryBuilder().list();
        for (Goal goal : goals) {
            // Archived goals are skipped even when due; isRepeatInWeek makes a goal due every day
            // whatever its bits.
            if (goal.isArchive || !(goal.isRepeatInWeek || (goal.signDaysInWeek & dayBit) != 0)) {
                continue;
            }
            SignSettings settings = new SignSettings();
            settings.goal = goal;
            settings.time = time;
            settings.signedDays = countSignedDays(daoSession, goal);
            // The row goes under the finished header exactly when isSignLimitReached is true for
            // this day.
            settings.signed = GoalSigner.isSignLimitReached(goal, time);
            if (settings.signed) {
                finished.add(settings);
            } else {
                waiting.add(settings);
            }
        }
        // Waiting goals come first; each group keeps the order in which the query returned them.
        addSection(waiting, false);
        addSection(finished, true);
        // loadGoals can run before initData creates the adapter; the rows then show once the
        // adapter is set.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A header row (decoration) whose signed flag picks the caption, then the rows; nothing for an
     * empty section.
     */
    public final void addSection(List<SignSettings> rows, boolean signed) {
        if (rows.isEmpty()) {
            return;
        }
        // The header carries no goal; only decoration and signed are set on it.
        SignSettings header = new SignSettings();
        header.decoration = true;
        header.signed = signed;
        signSettings.add(header);
        signSettings.addAll(rows);
    }

    /**
     * Number of distinct days on which the goal has at least one sign record.
     */
    public final int countSignedDays(DaoSession daoSession, Goal goal) {
        List<SignedData> records = daoSession.getSignedDataDao().queryBuilder()
                .where(SignedDataDao.Properties.ParentId.eq(goal.getId()))
                .list();
        // Records on the same day collapse through their formatted text. Example: three signs on
        // one day and one on the next give 2.
        HashSet<String> days = new HashSet<String>();
        for (SignedData record : records) {
            days.add(DateFormatUtils.formatDay(record.getSignedTime()));
        }
        return days.size();
    }

    @Override
    public void onGoalClicked(SignSettings settings) {
        // The dialog shows only when signGoal reports success; a refused sign leaves the page as
        // it is.
        if (GoalSigner.INSTANCE.signGoal(settings.goal, time)) {
            // The sign broadcast reloads this page with the others.
            new SignSuccessDialog(getContext(), 0, 2).show();
        }
    }

    @Override
    public void onGoalLongClick(SignSettings settings) {
        new BottomActionDialog(getContext(), settings, 0, 4).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only what initData registered, since onDestroy can come without initData
        // having run.
        if (registered) {
            LocalBroadcastManager.getInstance(App.instance).unregisterReceiver(receiver);
            registered = false;
        }
    }
}
