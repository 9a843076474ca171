// Stand-in for the support library's android.support.v4.app.FragmentManager, written for this project.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the fragments of one host (an activity, or a parent fragment for a child manager) and moves
 * each of them to the host's state. Transactions run as soon as they are committed.
 */
public class FragmentManager {
    // States of a fragment, in the order it passes them; the manager's state is the highest its
    // fragments may reach.
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    private final FragmentActivity activity;
    private final Fragment parent;
    private final List<Fragment> added = new ArrayList<>();
    int state = INITIALIZING;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The fragment last added to the container with this id, or null. */
    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    FragmentActivity getActivity() {
        return parent != null ? parent.getActivity() : activity;
    }

    void addFragment(int containerViewId, Fragment fragment, String tag) {
        fragment.manager = this;
        fragment.containerId = containerViewId;
        fragment.tag = tag;
        // Adding a fragment that is already added lists it twice here, where the support library
        // throws IllegalStateException.
        added.add(fragment);
        moveFragment(fragment, state);
    }

    void removeFragment(Fragment fragment) {
        if (added.contains(fragment)) {
            moveFragment(fragment, INITIALIZING);
            added.remove(fragment); // for one never created, which the destroy step did not reach
            fragment.manager = null;
        }
    }

    void dispatchState(int newState) {
        state = newState;
        // Callbacks may add or remove fragments, so walk a copy and skip those removed meanwhile.
        for (Fragment fragment : new ArrayList<>(added)) {
            if (added.contains(fragment)) {
                moveFragment(fragment, newState);
            }
        }
    }

    private void moveFragment(Fragment f, int target) {
        while (f.state < target) {
            if (f.state == INITIALIZING) {
                f.performCreate();
            } else if (f.state == CREATED) {
                ViewGroup container = findContainer(f.containerId);
                // A missing container only waits here, where the support library throws
                // IllegalArgumentException.
                if (container == null) {
                    return; // tried again on the host's next state change
                }
                f.performCreateView(container);
            } else if (f.state == VIEW_CREATED) {
                f.performStart();
            } else {
                f.performResume();
            }
        }
        while (f.state > target) {
            if (f.state == RESUMED) {
                f.performPause();
            } else if (f.state == STARTED) {
                f.performStop();
            } else if (f.state == VIEW_CREATED) {
                f.performDestroyView();
            } else {
                // A destroyed fragment leaves its manager: getActivity() is null from here on.
                f.performDestroy();
                added.remove(f);
                f.manager = null;
            }
        }
    }

    private ViewGroup findContainer(int id) {
        View root;
        if (parent != null) {
            root = parent.getView();
        } else {
            // No lookup before the activity has a window content: it would install the decor early.
            root = activity.getWindow().peekDecorView();
        }
        View container = root != null ? root.findViewById(id) : null;
        return container instanceof ViewGroup ? (ViewGroup) container : null;
    }
}
