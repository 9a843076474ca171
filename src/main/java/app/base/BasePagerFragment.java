/*
 * Fragment base for pages of child fragments, adding a child list and a page index to
 * BaseFragment's inflate-then-init cycle. Its page-change callbacks do nothing by default.
 */
package app.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment holding pages of child fragments; currentPosition is the page shown.
 */
public abstract class BasePagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Never updated here, because onPageSelected is empty; a subclass must keep it in step.
     */
    public int currentPosition;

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
