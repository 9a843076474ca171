// Stand-in for the support library's android.support.v4.app.FragmentActivity, written for this project.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

/** An activity that hosts support fragments and passes its lifecycle on to them. */
public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this, null);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    // From onCreate on, a fragment gets its view as soon as its container is in the content view.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments are not restored from savedInstanceState here, unlike in the support library.
        super.onCreate(savedInstanceState);
        fragmentManager.dispatchState(FragmentManager.VIEW_CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.dispatchState(FragmentManager.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatchState(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatchState(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.dispatchState(FragmentManager.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatchState(FragmentManager.INITIALIZING);
        super.onDestroy();
    }
}
