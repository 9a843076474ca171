package app.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getLayoutId() into rootView; once the view exists it calls initView, then initData.
 */
public abstract class BaseFragment extends Fragment {

    public View rootView;

    /**
     * Set by onVisible; pages that load when first shown check it.
     */
    public boolean loaded;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is recreated, not once per fragment, so initData must cope with
        // repeated calls.
        initView();
        initData();
    }

    // The page is now shown; subclasses load their data here.
    public void onVisible() {
        loaded = true;
    }

    // The page is no longer shown.
    public void onInvisible() {
    }
}
