// Stand-in for the support library's android.support.v4.app.FragmentTransaction, written for this project.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

/** Collects adds and removes; commit() carries them out at once, in order. */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(() -> manager.addFragment(containerViewId, fragment, tag));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.removeFragment(fragment));
        return this;
    }

    /** Runs the transaction now; returns -1 as there is no back stack. */
    public int commit() {
        // Runs now, not posted for later as the support library does.
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return -1;
    }
}
