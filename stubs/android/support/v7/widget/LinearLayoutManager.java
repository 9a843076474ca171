// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager, written for
// this project: it tells RecyclerView the orientation and reports which items are in view.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** Items always run from the start; reversed order is not supported (this project passes false). */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        if (list != null) list.requestLayout();
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    /** First position at least partly in view after the last layout, or NO_POSITION. */
    public int findFirstVisibleItemPosition() {
        return list == null ? RecyclerView.NO_POSITION : list.visiblePosition(true);
    }

    /** Last position at least partly in view after the last layout, or NO_POSITION. */
    public int findLastVisibleItemPosition() {
        return list == null ? RecyclerView.NO_POSITION : list.visiblePosition(false);
    }
}
