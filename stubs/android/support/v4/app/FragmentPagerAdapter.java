// Stand-in for the support library's android.support.v4.app.FragmentPagerAdapter, written for this project.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** A PagerAdapter whose pages are fragments, added into the pager through the given manager. */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    /**
     * A pager without an id gets a generated one here, where the library adapter throws.
     */
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (container.getId() == View.NO_ID) {
            container.setId(View.generateViewId());
        }
        Fragment fragment = getItem(position);
        if (fragment.manager != fragmentManager) {
            fragmentManager.beginTransaction()
                    .add(container.getId(), fragment, "pager:" + container.getId() + ":" + position)
                    .commit();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the fragment for good; the library adapter only detaches it.
        fragmentManager.beginTransaction().remove((Fragment) object).commit();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
