/*
 * A vertical list view that can swallow its own touch events, keeps at most one divider decoration
 * of its own, and scrolls smoothly to distant positions by first jumping close to them. Each
 * constructor calls initialize, which installs a vertical LinearLayoutManager, turns off change
 * animations and registers a ScrollStateListener. The divider field holds the decoration this view
 * last added, so each divider setter removes it before adding a replacement. Nested base classes
 * give adapters a single view type and give callers a plain holder for divider settings.
 */
package com.module.library.widget;

import com.module.library.recycler.ColorItemDecoration;
import com.module.library.recycler.OffsetItemDecoration;
import com.module.library.recycler.ScrollStateListener;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

public class SignRecyclerView extends RecyclerView {

    public RecyclerView.ItemDecoration divider;
    public boolean touchDisabled;

    public SignRecyclerView(Context context) {
        super(context);
        initialize();
    }

    public SignRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SignRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public final void initialize() {
        setupLayoutManager();
        setFocusableInTouchMode(true);

        // disable change animations
        RecyclerView.ItemAnimator animator = getItemAnimator();
        // Turning off change animations stops notified item changes from cross-fading; animators
        // that are not SimpleItemAnimator are left untouched.
        if(animator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);

        addOnScrollListener(new ScrollStateListener(this));
    }

    public void setupLayoutManager(){
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(VERTICAL);
        setLayoutManager(layoutManager);
    }

    /**
     * When the target lies more than 20 items outside the visible range, this jumps instantly to 5
     * items short of it, so the smooth scroll covers only those 5. For example, with items 100 to
     * 110 visible and a target of 50, the gap is 50, so it jumps to 55 and then scrolls smoothly.
     * If the layout manager is of neither type, both positions stay -1 and no jump happens.
     */
    public void smoothScrollToPositionSafely(int position){
        LayoutManager layoutManager = getLayoutManager();
        int firstVisiblePos = -1;
        int lastVisiblePos = -1;
        if(layoutManager instanceof LinearLayoutManager){
            LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            firstVisiblePos = lm.findFirstVisibleItemPosition();
            lastVisiblePos = lm.findLastVisibleItemPosition();
        }else if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager lm = (GridLayoutManager) layoutManager;
            firstVisiblePos = lm.findFirstVisibleItemPosition();
            lastVisiblePos = lm.findLastVisibleItemPosition();
        }

        // jump close to far away targets first so the smooth scroll stays short
        if((firstVisiblePos != -1) && (lastVisiblePos != -1)) {
            if(position < firstVisiblePos){
                if((firstVisiblePos - position) > 20){
                    super.scrollToPosition(position + 5);
                }
            }else if(position > lastVisiblePos){
                if((position - lastVisiblePos) > 20){
                    super.scrollToPosition(position - 5);
                }
            }
        }

        // A laid-out target is scrolled by its top offset so it lines up with the top edge.
        // Otherwise RecyclerView's own smooth scroll is used.
        View view = getLayoutManager().findViewByPosition(position);
        if (view != null) {
            int top = view.getTop();
            smoothScrollBy(0, top, (Interpolator) null);
        }else{
            smoothScrollToPosition(position);
        }
    }

    /**
     * Swallows every touch event while touch is disabled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the event without calling super, so no drag or fling starts
        // while disabled.
        if (touchDisabled) {
            return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * A null config only removes the current divider. config.color is read as a color resource id
     * and resolved through the resources.
     */
    public void setDivider(DividerConfig config) {
        if (config == null) {
            removeDivider();
            return;
        }

        final Paint paint = new Paint();
        paint.setColor(getResources().getColor(config.color));
        paint.setStrokeWidth(config.strokeWidth);
        removeDivider();
        divider = new ColorItemDecoration(this, paint);
        addItemDecoration(divider);
    }

    /**
     * The field keeps its reference after removal.
     */
    public void removeDivider() {
        if (divider != null) {
            removeItemDecoration(divider);
        }
    }

    /**
     * Unlike DividerConfig, color here is a color value, not a resource id. The divider is 1 pixel
     * wide with no offsets.
     */
    public void setDivider(int color) {
        setDividerWithOffsets(color, 1, 0, 0);
    }

    public void setDividerWithOffsets(int color, int strokeWidth, int startOffset, int endOffset) {
        final Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        removeDivider();
        divider = new OffsetItemDecoration(this, startOffset, endOffset, paint);
        addItemDecoration(divider);
    }

    public void setTouchDisabled(boolean touchDisabled) {
        this.touchDisabled = touchDisabled;
    }

    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Every position reports view type 0, so all rows share one view type unless a subclass
     * overrides this.
     */
    public static abstract class BaseAdapter<Holder extends BaseViewHolder> extends RecyclerView.Adapter<Holder> {
        public BaseAdapter() {
            getClass().getSimpleName();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }
    }

    public static abstract class BaseItemDecoration extends RecyclerView.ItemDecoration {

    }

    public static class DividerConfig {
        public int startOffset;
        public int endOffset;
        public int color;
        public int strokeWidth;
        public boolean drawFirstItem;
        public boolean drawLastItem;
    }

}
