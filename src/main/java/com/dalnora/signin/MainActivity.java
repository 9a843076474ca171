/*
 * Hosts the main screen: a ViewPager with three fragment pages, switched by a bottom RadioGroup
 * dock. initFragments and initData both use the adapter and pager that initViews creates, so
 * initViews must run first. Each dock button id maps to a page index, and checking a button jumps
 * the pager to that page without animation. Data setup also shows a privacy policy dialog while a
 * stored preference flag asks for it.
 */
package com.dalnora.signin;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import common.utils.DateUtils;
import app.adapter.DayPagerAdapter;
import app.base.BasePagerActivity;
import app.preference.PreferenceManager;
import app.ui.dialog.PrivacyPolicyDialog;
import app.signing.goal2.WeekdayListFragment;
import app.signing.goal.PersonalFragment;
import app.signing.timer.TimerFragment;
import signin.ui.AgreementNavigator;
import signin.ui.PrivacyDeclineHandler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnora.signing.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/com/dalnora/signin/MainActivity")
public class MainActivity extends BasePagerActivity implements RadioGroup.OnCheckedChangeListener {

    public ViewPager viewPager;
    public DayPagerAdapter pagerAdapter;
    public RadioGroup dockbarGroup;
    public Map<Integer, Integer> pageIndexMap;
    public PrivacyPolicyDialog privacyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.contentViewPager);
        pagerAdapter = new DayPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Passing this as a page-change listener compiles only because the base class implements
        // that interface, so it handles page changes.
        viewPager.addOnPageChangeListener(this);

        dockbarGroup = findViewById(R.id.dockbarLayout);
        dockbarGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initFragments() {
        WeekdayListFragment dayFragment = (WeekdayListFragment) DateUtils.getFragment(
                "/signing/goal/WeekdayListFragment");
        fragments.add(dayFragment);

        TimerFragment timerFragment = (TimerFragment) DateUtils.getFragment(
                "/signing/ring/TimerFragment");
        fragments.add(timerFragment);

        PersonalFragment personalFragment = new PersonalFragment();
        fragments.add(personalFragment);

        // The adapter shares the base class's fragment list, and notifyDataSetChanged makes the
        // pager pick up the three pages.
        pagerAdapter.fragments = fragments;
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        pageIndexMap = new HashMap<>();
        // These indices must match the order in initFragments: habit 0 is the weekday list, clock
        // 1 is the timer, and record 2 is the personal page.
        pageIndexMap.put(R.id.habitBtn, 0);
        pageIndexMap.put(R.id.clockBtn, 1);
        pageIndexMap.put(R.id.recordBtn, 2);

        // The map size is 3, so every page stays alive off-screen and keeps its state while
        // switching.
        viewPager.setOffscreenPageLimit(pageIndexMap.size());

        //隐私协议
        boolean isShowPrivacyPolicy = PreferenceManager.Holder.INSTANCE
                .getBoolean("key_privacy_policy", true);
        // The flag defaults to true, so the dialog shows until something stores false under that
        // key.
        if (isShowPrivacyPolicy) {
            // The dialog and its two callbacks are built once and reused if data setup runs again.
            if (privacyDialog == null) {
                privacyDialog = new PrivacyPolicyDialog(this);
                privacyDialog.policyCallback = new AgreementNavigator(this);
                privacyDialog.goalCallback = new PrivacyDeclineHandler(this);
            }

            if (!privacyDialog.isShowing()) {
                privacyDialog.show();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Every dock button id must be in pageIndexMap, because the looked-up Integer is unboxed
        // to int.
        int index = pageIndexMap.get(checkedId);
        // Guards against switching to a page the adapter does not yet hold.
        if (index < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(index, false);
        }
    }
}
