// Stand-in for the support library's android.support.v4.app.Fragment, written for this project.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part of a screen with its own view and lifecycle, driven by the FragmentManager it was added
 * to. It is attached (getActivity() non-null) from its add until its removal or destruction.
 */
public class Fragment {
    FragmentManager manager;
    int containerId;
    String tag;
    int state = FragmentManager.INITIALIZING;
    private Bundle arguments;
    private View view;
    private FragmentManager childManager;

    public Fragment() {
    }

    public final FragmentActivity getActivity() {
        return manager != null ? manager.getActivity() : null;
    }

    public Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final String getTag() {
        return tag;
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return getActivity() != null;
    }

    /** The manager of the fragments placed inside this fragment's view; it follows this fragment's state. */
    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(null, this);
            childManager.state = state;
        }
        return childManager;
    }

    public void startActivity(Intent intent) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        activity.startActivity(intent);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    // Steps the FragmentManager takes. Children follow on the way up, and go first on the way down.

    void performCreate() {
        state = FragmentManager.CREATED;
        // In this stub the base lifecycle methods do nothing, and onCreate, onCreateView and
        // onViewCreated always get a null savedInstanceState. The support library passes any
        // restored state, and throws SuperNotCalledException when an override of onCreate,
        // onStart, onResume, onPause, onStop, onDestroyView or onDestroy skips super.
        onCreate(null);
        dispatchChildren();
    }

    void performCreateView(ViewGroup container) {
        view = onCreateView(getActivity().getLayoutInflater(), container, null);
        state = FragmentManager.VIEW_CREATED;
        if (view != null) {
            container.addView(view);
        }
        dispatchChildren();
        if (view != null) {
            onViewCreated(view, null);
        }
    }

    void performStart() {
        state = FragmentManager.STARTED;
        onStart();
        dispatchChildren();
    }

    void performResume() {
        state = FragmentManager.RESUMED;
        onResume();
        dispatchChildren();
    }

    void performPause() {
        state = FragmentManager.STARTED;
        dispatchChildren();
        onPause();
    }

    void performStop() {
        state = FragmentManager.VIEW_CREATED;
        dispatchChildren();
        onStop();
    }

    void performDestroyView() {
        state = FragmentManager.CREATED;
        dispatchChildren();
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    void performDestroy() {
        state = FragmentManager.INITIALIZING;
        dispatchChildren();
        onDestroy();
        childManager = null;
    }

    private void dispatchChildren() {
        if (childManager != null) {
            childManager.dispatchState(state);
        }
    }
}
