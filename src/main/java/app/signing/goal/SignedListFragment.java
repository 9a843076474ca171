/*
 * Shows every sign record in a list grouped by day and keeps it current. initData registers one
 * TimeChangeReceiver for the local sign and delete broadcasts and for system time, date and
 * timezone changes, loads the records, and attaches a SignedDataAdapter backed by signedItems.
 * When the receiver fires, refreshAdapter rebuilds signedItems in place and notifies the adapter,
 * which still holds the same list. Views are looked up through findCachedView, whose cache is
 * cleared on stop.
 */
package app.signing.goal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RelativeLayout;

import app.base.App;
import app.base.BaseFragment;
import app.goal.GoalActions;
import app.util.DateFormatUtils;
import app.res.IdResources;
import app.signing.R;
import app.sign.adapter.SignRecord;
import app.sign.adapter.SignedDataAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.library.data.SignedData;
import com.module.library.db.greendao.gen.DaoSession;
import com.module.library.widget.SignRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/signing/goal/SignedListFragment")
public final class SignedListFragment
    extends BaseFragment {
    public SignedDataAdapter adapter;
    /**
     * Holds SignRecord date headers mixed with SignedData rows, so SignRecord must be a SignedData
     * subtype; the list is final and shared with the adapter, so it is only ever cleared and
     * refilled.
     */
    public final ArrayList<SignedData> signedItems = new ArrayList<SignedData>();
    /**
     * One receiver is registered both with the local broadcast manager and with the activity.
     */
    public final TimeChangeReceiver receiver = new TimeChangeReceiver(this);
    /**
     * Maps view ids to found views; created lazily by findCachedView.
     */
    public HashMap viewCache;

    // Reloads all sign records, newest first, with a date header before the first record of each day
    public final void loadSignedData() {
        this.signedItems.clear();
        Context context = App.getInstance();
        DaoSession daoSession = ((App) context).getDaoSession();
        List<SignedData> querys = daoSession.getSignedDataDao()
                .queryBuilder()
                .list();
        // SignedTimeComparator puts later signed times first.
        if(querys.size() > 1) {
            Collections.sort(querys, new SignedTimeComparator());
        }

        // Without a view (not created yet, or destroyed) only the list is reloaded.
        RelativeLayout empty = (RelativeLayout) this.findCachedView(IdResources.empty);
        if(empty != null) {
            // The empty view is shown only when there are no records at all.
            empty.setVisibility(querys.size()==0 ? View.VISIBLE : View.GONE);
        }

        // lastDate holds the formatted date of the previous record; a header is added each time it
        // changes. Two records on one day and one on an earlier day give header, record, record,
        // header, record: five items.
        String lastDate = "";

        Iterator it = querys.iterator() ;
        while(it.hasNext()) {
            SignedData signedItem = (SignedData)it.next();
            String signedDate = DateFormatUtils.formatDate(signedItem.getSignedTime());
            if(!lastDate.equals(signedDate)) {
                SignRecord date = new SignRecord();
                // The header takes the time of the newest record of its day.
                date.timestamp = signedItem.getSignedTime();
                this.signedItems.add(date);
                lastDate = signedDate;
            }
            this.signedItems.add(signedItem);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        HashMap cache = this.viewCache;
        if(cache != null) {
            // Clearing the cache makes later lookups search the current view again instead of
            // returning views from an old layout.
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // initData runs before initView, so the list and adapter are set up before any view setup.
        this.initData();
        this.initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_signed_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        IntentFilter goalFilter = new IntentFilter();
        goalFilter.addAction(GoalActions.signGoalAction);
        goalFilter.addAction(GoalActions.deleteGoalAction);
        FragmentActivity goalHost = this.getActivity();
        if(goalHost != null) {
            // Sign and delete actions arrive as local broadcasts from GoalSigner.
            LocalBroadcastManager.getInstance(goalHost).registerReceiver(this.receiver, goalFilter);
        }

        IntentFilter timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeFilter.addAction(Intent.ACTION_DATE_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);

        Activity timeHost = this.getActivity();
        if(timeHost != null) {
            // Time, date and timezone changes are system broadcasts, so they need the activity's
            // own registration rather than the local manager.
            timeHost.registerReceiver(this.receiver, timeFilter);
        }

        this.loadSignedData();
        SignRecyclerView recyclerView = null;
        recyclerView = (SignRecyclerView) findCachedView(IdResources.sign_list_view);
        if(recyclerView !=null) {
            // Scrolling is stopped before a new adapter replaces the current one.
            recyclerView.stopScroll();
        }
        FragmentActivity adapterHost = this.getActivity();
        if(adapterHost != null) {
            adapter = new SignedDataAdapter(adapterHost, this.signedItems);
            recyclerView =  (SignRecyclerView) findCachedView(IdResources.sign_list_view);
            if(recyclerView != null) {

                recyclerView.setAdapter(this.adapter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws when the receiver was never registered, e.g. when there was no
        // activity during initData; the exception is caught and printed.
        try {
            Activity host = this.getActivity();
            if(host != null) {
                host.unregisterReceiver(this.receiver);
                LocalBroadcastManager.getInstance(host).unregisterReceiver(this.receiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reloads the list in place, then notifies the adapter; before initData has attached one, only
     * the list is rebuilt.
     */
    public static final void refreshAdapter(SignedListFragment fragment) {
        fragment.loadSignedData();
        if(fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null when the fragment has no view; otherwise the view is found once per id and
     * cached until onStop.
     */
    public View findCachedView(int id){
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view =(View) this.viewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
