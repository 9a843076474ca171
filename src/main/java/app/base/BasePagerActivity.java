/*
 * Base for activities whose pages are fragments, run as a fixed sequence in onCreate. The layout
 * is set first, so initViews can find its views. initFragments runs before initData, so a list
 * filled there is ready when initData runs. The three page-change callbacks do nothing by default,
 * so a subclass overrides only the ones it needs.
 */
package app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity whose pages are fragments. After the layout is set it calls initViews,
 * initFragments and initData in that order.
 */
public abstract class BasePagerActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {

    /**
     * Starts empty; the base class never fills it, so it stays empty unless initFragments adds to
     * it.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initFragments();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        initFragments();
        initData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
