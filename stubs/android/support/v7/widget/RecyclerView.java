// Stand-in for the support library's android.support.v7.widget.RecyclerView, written for this
// project. Every adapter item gets one holder and one child view (no recycling); the children are
// laid out one after another in the layout manager's orientation and scrolled by moving them.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** Holder of each adapter position, in order; null until created. */
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private final ItemAnimator itemAnimator = new SimpleItemAnimator() { };
    private final Rect offsets = new Rect();
    private final int touchSlop, minFling, maxFling;
    private Adapter adapter;
    private LayoutManager layout;
    private Scroller scroller;
    private VelocityTracker velocity;
    private float lastTouch;
    /** Scroll distance along the orientation, and the length of all items together. */
    private int offset, extent;
    private int pendingPosition = NO_POSITION;
    private int scrollState = SCROLL_STATE_IDLE;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollInternal(scroller.getCurrX() - offset);
                postOnAnimation(this);
            } else {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (layout != null) layout.list = null;
        layout = layoutManager;
        if (layout != null) layout.list = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null && this.adapter.list == this) this.adapter.list = null;
        for (ViewHolder holder : holders) if (holder != null) holder.owner = null;
        holders.clear();
        removeAllViews();
        offset = 0;
        this.adapter = adapter;
        if (adapter != null) adapter.list = this;
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        requestLayout();
        invalidate();
    }

    /** Position of the item shown by this child, or NO_POSITION. */
    public int getChildAdapterPosition(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams && ((LayoutParams) params).holder != null
                ? ((LayoutParams) params).holder.getAdapterPosition() : NO_POSITION;
    }

    /** Jumps the least distance that shows the item whole; applied at the next layout. */
    public void scrollToPosition(int position) {
        stopScroll();
        // With no layout manager, the position waits here for a later layout, while the library
        // logs an error and drops it.
        pendingPosition = position;
        requestLayout();
    }

    /** Scrolls smoothly the least distance that shows the item whole (a jump if not laid out yet). */
    public void smoothScrollToPosition(int position) {
        if (layout == null) return;
        if (isLayoutRequested() || position < 0 || position >= holders.size() || holders.get(position) == null) {
            scrollToPosition(position);
            return;
        }
        int distance = distanceTo(position);
        boolean vertical = layout.canScrollVertically();
        smoothScrollBy(vertical ? 0 : distance, vertical ? distance : 0, null);
    }

    /** Only the component along the orientation is used; null interpolator means the default one. */
    public void smoothScrollBy(int dx, int dy, Interpolator interpolator) {
        if (layout == null) return;
        int distance = clamp(offset + (layout.canScrollVertically() ? dy : dx)) - offset;
        if (distance == 0) return;
        scroller = new Scroller(getContext(), interpolator);
        scroller.startScroll(offset, 0, distance, 0);
        animateScroll();
    }

    public void stopScroll() {
        removeCallbacks(step);
        if (scroller != null) scroller.forceFinished(true);
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layout == null) return false;
        track(event);
        return true;
    }

    /** Drags along the orientation once the finger passed the touch slop, and flings on release. */
    private boolean track(MotionEvent event) {
        if (layout == null) return false;
        boolean vertical = layout.canScrollVertically();
        // Reads only the first pointer, while the library follows the active pointer through
        // multi-touch.
        float position = vertical ? event.getY() : event.getX();
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                lastTouch = position;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(position - lastTouch) > touchSlop) {
                    lastTouch = position;
                    setScrollState(SCROLL_STATE_DRAGGING);
                    // There is no nested scrolling here, while the library also offers the drag to
                    // a nested scrolling parent.
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    int delta = (int) (lastTouch - position);
                    lastTouch -= delta;
                    scrollInternal(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int speed = 0;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && scrollState == SCROLL_STATE_DRAGGING) {
                    velocity.computeCurrentVelocity(1000, maxFling);
                    speed = (int) -(vertical ? velocity.getYVelocity() : velocity.getXVelocity());
                }
                velocity.recycle();
                velocity = null;
                if (Math.abs(speed) > minFling) {
                    scroller = new Scroller(getContext());
                    scroller.fling(offset, 0, speed, 0, 0, clamp(Integer.MAX_VALUE), 0, 0);
                    animateScroll();
                } else {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    private void animateScroll() {
        removeCallbacks(step);
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(step);
    }

    private void setScrollState(int newState) {
        if (newState == scrollState) return;
        scrollState = newState;
        for (int i = scrollListeners.size() - 1; i >= 0; i--) {
            scrollListeners.get(i).onScrollStateChanged(this, newState);
        }
    }

    private void dispatchScrolled(int dx, int dy) {
        for (int i = scrollListeners.size() - 1; i >= 0; i--) {
            scrollListeners.get(i).onScrolled(this, dx, dy);
        }
    }

    /** Moves the content by delta (clamped), shifting the children in place. */
    private void scrollInternal(int delta) {
        int moved = clamp(offset + delta) - offset;
        if (moved == 0) return;
        offset += moved;
        boolean vertical = layout.canScrollVertically();
        for (int i = 0; i < getChildCount(); i++) {
            if (vertical) getChildAt(i).offsetTopAndBottom(-moved);
            else getChildAt(i).offsetLeftAndRight(-moved);
        }
        invalidate();
        dispatchScrolled(vertical ? 0 : moved, vertical ? moved : 0);
    }

    /** Room for items along the orientation, inside the padding. */
    private int viewport() {
        return layout.canScrollVertically()
                ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, extent - viewport()));
    }

    /** Scroll needed so the item at position is whole in view (0 if it is already). */
    private int distanceTo(int position) {
        ViewHolder holder = holders.get(position);
        int target = offset;
        if (holder.start < offset) target = holder.start;
        else if (holder.end > offset + viewport()) target = holder.end - viewport();
        return clamp(target) - offset;
    }

    /** First or last position whose item is at least partly in view, or NO_POSITION. */
    int visiblePosition(boolean first) {
        int found = NO_POSITION;
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            if (holder != null && holder.end > offset && holder.start < offset + viewport()) {
                found = i;
                if (first) break;
            }
        }
        return found;
    }

    /** Adapter notification: one position changed or inserted, or everything changed (-1). */
    void itemsChanged(int position, boolean inserted) {
        if (inserted && position >= 0 && position <= holders.size()) {
            holders.add(position, null);
        } else {
            for (int i = 0; i < holders.size(); i++) {
                ViewHolder holder = holders.get(i);
                if (holder != null && (position < 0 || position == i)) holder.bound = false;
            }
        }
        requestLayout();
    }

    /** Creates and binds a holder for every adapter position and keeps the children in that order. */
    private void sync() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            ViewHolder removed = holders.remove(holders.size() - 1);
            if (removed != null) removed.owner = null;
        }
        while (holders.size() < count) holders.add(null);
        for (int i = 0; i < count; i++) {
            ViewHolder holder = holders.get(i);
            int type = adapter.getItemViewType(i);
            if (holder == null || holder.viewType != type) {
                if (holder != null) holder.owner = null;
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                holder.owner = this;
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (!(params instanceof LayoutParams)) {
                    params = params == null ? generateDefaultLayoutParams() : generateLayoutParams(params);
                }
                ((LayoutParams) params).holder = holder;
                holder.itemView.setLayoutParams(params);
                holders.set(i, holder);
            }
            if (!holder.bound) {
                holder.bound = true;
                adapter.onBindViewHolder(holder, i);
            }
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).holder.owner != this) removeViewsInLayout(i, 1);
        }
        for (int i = 0; i < count; i++) {
            View view = holders.get(i).itemView;
            if (i < getChildCount() && getChildAt(i) == view) continue;
            if (view.getParent() == this) removeViewInLayout(view);
            addViewInLayout(view, i, view.getLayoutParams(), true);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        sync();
        boolean vertical = layout.canScrollVertically();
        int spans = layout.spans();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(0, (MeasureSpec.getSize(crossSpec) - crossPadding) / spans),
                MeasureSpec.getMode(crossSpec));
        int freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        state.itemCount = holders.size();
        int total = 0, row = 0, cross = 0;
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            View child = holder.itemView;
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            holder.decor.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                holder.decor.left += offsets.left;
                holder.decor.top += offsets.top;
                holder.decor.right += offsets.right;
                holder.decor.bottom += offsets.bottom;
            }
            int usedX = holder.decor.left + holder.decor.right + params.leftMargin + params.rightMargin;
            int usedY = holder.decor.top + holder.decor.bottom + params.topMargin + params.bottomMargin;
            child.measure(getChildMeasureSpec(vertical ? cellSpec : freeSpec, usedX, params.width),
                    getChildMeasureSpec(vertical ? freeSpec : cellSpec, usedY, params.height));
            int along = vertical ? child.getMeasuredHeight() + usedY : child.getMeasuredWidth() + usedX;
            if (i % spans == 0) {
                total += row;
                row = 0;
            }
            holder.start = total;
            holder.end = total + along;
            row = Math.max(row, along);
            cross = Math.max(cross, (vertical ? child.getMeasuredWidth() + usedX : child.getMeasuredHeight() + usedY) * spans);
        }
        extent = total + row;
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(vertical ? cross + crossPadding : extent + mainPadding, widthSpec),
                resolveSize(vertical ? extent + mainPadding : cross + crossPadding, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) return;
        boolean vertical = layout.canScrollVertically();
        int spans = layout.spans();
        int cell = (vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom()) / spans;
        if (pendingPosition >= 0 && pendingPosition < holders.size()) offset += distanceTo(pendingPosition);
        pendingPosition = NO_POSITION;
        offset = clamp(offset);
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            View child = holder.itemView;
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int across = (i % spans) * cell;
            int x = getPaddingLeft() + holder.decor.left + params.leftMargin + (vertical ? across : holder.start - offset);
            int y = getPaddingTop() + holder.decor.top + params.topMargin + (vertical ? holder.start - offset : across);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
        dispatchScrolled(0, 0);
    }

    /** Decorations draw under the children. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration decoration : decorations) decoration.onDraw(canvas, this, state);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams
                ? new LayoutParams((MarginLayoutParams) params) : new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    /** Item view params; they tie each child to its holder. */
    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder holder;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView list;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Every item is bound again at the next layout. */
        public final void notifyDataSetChanged() {
            if (list != null) list.itemsChanged(NO_POSITION, false);
        }

        public final void notifyItemChanged(int position) {
            if (list != null) list.itemsChanged(position, false);
        }

        /** Later holders keep their views and move one position on. */
        public final void notifyItemInserted(int position) {
            if (list != null) list.itemsChanged(position, true);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        RecyclerView owner;
        int viewType;
        boolean bound;
        /** Item extent along the orientation in content coordinates, decoration and margins included. */
        int start, end;
        final Rect decor = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /** Current position in the adapter, or NO_POSITION once the holder left the list. */
        public final int getAdapterPosition() {
            return owner == null ? NO_POSITION : owner.holders.indexOf(this);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView list;

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        /** Items side by side across the orientation. */
        int spans() {
            return 1;
        }

        public View findViewByPosition(int position) {
            if (list == null || position < 0 || position >= list.holders.size()) return null;
            ViewHolder holder = list.holders.get(position);
            // Every item has a child here, so positions far out of view still give a view, while
            // the library gives null for items that are not laid out.
            return holder != null && holder.itemView.getParent() == list ? holder.itemView : null;
        }
    }

    /**
     * Has no onDrawOver, which the library draws above the children.
     */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
        int itemCount;

        /** Number of items at the last layout. */
        public int getItemCount() {
            return itemCount;
        }
    }

    /** Items appear without animation here; the animator only keeps its settings. */
    public abstract static class ItemAnimator {
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
