package com.module.library.widget;

import a.b.i.h.Wa;
import a.b.i.h.da;
import com.module.library.recycler.ColorItemDecoration;
import com.module.library.recycler.OffsetItemDecoration;
import com.module.library.recycler.ScrollStateListener;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.Interpolator;

public class SignRecyclerView extends RecyclerView {

    public f_2 divider;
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

    /**
     * All three constructors run this, so the same setup applies however the view is created.
     */
    public final void initialize() {
        setupLayoutManager();
        setFocusableInTouchMode(true);

        // disable change animations
        RecyclerView.ItemAnimator animator = getItemAnimator();
        if(animator instanceof Wa)
            ((Wa) animator).g = false;

        a(new ScrollStateListener(this));
    }

    /**
     * Called from the constructors, so a subclass override runs before the subclass's own fields
     * are initialized.
     */
    public void setupLayoutManager(){
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.k(VERTICAL);
        setLayoutManager(layoutManager);
    }

    /**
     * Jumps near a distant target before scrolling: with first visible 40 and target 3, the gap 37
     * exceeds 20, so it jumps to 8 and covers the last 5 items smoothly. A gap of exactly 20 does
     * not jump.
     */
    public void smoothScrollToPositionSafely(int position){
        LayoutManager layoutManager = getLayoutManager();
        int firstVisiblePos = -1;
        int lastVisiblePos = -1;
        if(layoutManager instanceof LinearLayoutManager){
            LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
            firstVisiblePos = lm.G();
            lastVisiblePos = lm.H();
        }else if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager lm = (GridLayoutManager) layoutManager;
            firstVisiblePos = lm.G();
            lastVisiblePos = lm.H();
        }

        // jump close to far away targets first so the smooth scroll stays short
        if((firstVisiblePos != -1) && (lastVisiblePos != -1)) {
            if(position < firstVisiblePos){
                if((firstVisiblePos - position) > 20){
                    super.i(position + 5);
                }
            }else if(position > lastVisiblePos){
                if((position - lastVisiblePos) > 20){
                    super.i(position - 5);
                }
            }
        }

        View view = getLayoutManager().c(position);
        // When the target is laid out, its top relative to this list is passed as the vertical
        // distance.
        if (view != null) {
            int top = view.getTop();
            a(0, top, (Interpolator) null);
        }else{
            if (G) {
                return;
            }

            // Without a layout manager this only logs and returns.
            LayoutManager layout = w;
            if (layout == null) {
                Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. " +
                        "Call setLayoutManager with a non-null argument.");
                return;
            }
            layout.a(this, pa,
                    position);
        }
    }

    /**
     * Swallows every touch event while touch is disabled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true also consumes the down event, so the rest of the gesture keeps arriving
        // here and is swallowed as well; no listener sees any of it.
        if (touchDisabled) {
            return true;
        }

        if (G || H) {
            return false;
        }
        boolean eventAddedToVelocityTracker = false;

        final int action = event.getAction();
        // While z is set, every non-down event is routed through this block and consumed.
        if (z != null) {
            if (action != MotionEvent.ACTION_DOWN) {
                final da delegate = (da) z;
                if (delegate.x != 0) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        boolean verticalHit = delegate.b(event.getX(), event.getY());
                        boolean horizontalHit = delegate.a(event.getX(), event.getY());
                        if (verticalHit || horizontalHit) {
                            // drag direction: 1 = horizontal, 2 = vertical
                            if (horizontalHit) {
                                delegate.y = 1;
                                delegate.r = (int) event.getX();
                            } else if (verticalHit) {
                                delegate.y = 2;
                                delegate.o = (int) event.getY();
                            }
                            delegate.a(2);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            && delegate.x == 2) {
                        delegate.o = 0;
                        delegate.r = 0;
                        delegate.a(1);
                        delegate.y = 0;
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE
                            && delegate.x
                            == 2) {
                        delegate.c();
                        if (delegate.y == 1) {
                            final float x = event.getX();
                            delegate.A[0] = delegate.d;
                            delegate.A[1] = delegate.s - delegate.d;
                            // The coordinate is clamped to [d, s - d]: with d 10 and s 500, 600
                            // becomes 490.
                            final float x_clamped = Math.max(delegate.A[0],
                                    Math.min(delegate.A[1], x));

                            // Moves under 2 px from q are ignored and r keeps its old value.
                            if (!(Math.abs(delegate.q - x_clamped)
                                    < 2)) {
                                final int offset = delegate.a(
                                        delegate.r, x_clamped,
                                        delegate.A,
                                        delegate.u.computeHorizontalScrollRange(),
                                        delegate.u.computeHorizontalScrollOffset(),
                                        delegate.s);

                                if (offset != 0) {
                                    delegate.u.scrollBy(offset, 0);
                                }
                                delegate.r = x_clamped;
                            }
                        }
                        if (delegate.y == 2) {
                            final float y = event.getY();
                            delegate.z[0] = delegate.d;
                            delegate.z[1] = delegate.t - delegate.d;
                            final float y_clamped = Math.max(delegate.z[0],
                                    Math.min(delegate.z[1], y));

                            if (!(Math.abs(delegate.n - y_clamped)
                                    < 2)) {
                                final int offset = delegate.a(
                                        delegate.o, y_clamped,
                                        delegate.z,
                                        delegate.u.computeVerticalScrollRange(),
                                        delegate.u.computeVerticalScrollOffset(),
                                        delegate.t);

                                if (offset != 0) {
                                    delegate.u.scrollBy(0, offset);
                                }
                                delegate.o = y_clamped;
                            }
                        }
                    }
                }
                // z is cleared on up or cancel so the next gesture takes the normal path again.
                if ((action == MotionEvent.ACTION_CANCEL)
                        || (action == MotionEvent.ACTION_UP)) {
                    z = null;
                }
                a();
                return true;
            }
            // a new gesture starts, drop the previous intercepting listener
            z = null;
        }
        boolean intercepted = false;
        // Nothing is asked on a down event; otherwise the first element of y whose check returns
        // true is kept in z and later ones are not asked.
        if (action != MotionEvent.ACTION_DOWN) {
            final int listenerCount = y.size();
            for (int i = 0; i < listenerCount; i++) {
                final da l = (da) y.get(i);
                if (l.a(this, event)) {
                    intercepted = true;
                    z = l;
                    break;
                }
            }
        }
        if (intercepted) {
            a();
        } else if (this.w == null) {
            return false;
        }else {
            final boolean canScrollHorizontally = w.a();
            final boolean canScrollVertically = w.b();

            if (ba == null) {
                ba = VelocityTracker.obtain();
            }
            int action1;

            // vtev is a pooled copy and is recycled at the end of this branch.
            final MotionEvent vtev = MotionEvent.obtain(event);
            final int index = event.getActionIndex();
            final int action2 = event.getActionMasked();
            if (action2 == MotionEvent.ACTION_DOWN) {
                Ba[0] = Ba[1] = 0;
            }
            // The copy is shifted by the totals kept in Ba, which are reset on every down and grow
            // in the move case.
            vtev.offsetLocation(Ba[0], Ba[1]);

            switch (action2) {
                case MotionEvent.ACTION_DOWN: {
                    aa = event.getPointerId(0);
                    // Adding 0.5 before the int cast rounds non-negative coordinates to the
                    // nearest pixel: 12.6 gives 13, 12.4 gives 12.
                    action1 = (int) (event.getX() + 0.5f);
                    ea = action1;
                    ca = action1;

                    action1 = (int) (event.getY() + 0.5f);
                    fa = action1;
                    da = action1;

                    // nested scroll axes: 1 = horizontal, 2 = vertical; type 0 = touch
                    int nestedScrollAxis = 0;
                    if (canScrollHorizontally) {
                        nestedScrollAxis |= 1;
                    }
                    if (canScrollVertically) {
                        nestedScrollAxis |= 2;
                    }
                    j(nestedScrollAxis, 0);
                    break;
                }

                // The new pointer becomes the tracked one and its position restarts the deltas, so
                // the list does not jump to it.
                case MotionEvent.ACTION_POINTER_DOWN: {
                    aa = event.getPointerId(index);
                    action1 = (int) (event.getX(index) + 0.5f);
                    ea = action1;
                    ca = action1;
                    action1 = (int) (event.getY(index) + 0.5f);
                    fa = action1;
                    da = action1;
                } break;

                case MotionEvent.ACTION_MOVE: {
                    final int activePointerIndex = event.findPointerIndex(aa);
                    if (activePointerIndex < 0) {
                        Log.e("RecyclerView", "Error processing scroll; pointer index for id " + aa + " not found. Did any MotionEvents get skipped?");
                        return false;
                    }

                    final int x = (int) (event.getX(activePointerIndex) + 0.5f);
                    final int y = (int) (event.getY(activePointerIndex) + 0.5f);
                    // Deltas are last position minus current, so a finger moving up gives a
                    // positive dy: last 300, now 280 gives 20.
                    int dx = ea - x;
                    int dy = fa - y;

                    // When this call returns true, the amounts in Aa are taken off the deltas
                    // first, so only the remainder is scrolled here: dy 20 with Aa[1] 8 leaves 12.
                    if (a(dx, dy, Aa, za, 0)) {
                        dx -= Aa[0];
                        dy -= Aa[1];
                        vtev.offsetLocation(za[0], za[1]);
                        // Updated the nested offsets
                        Ba[0] += za[0];
                        Ba[1] += za[1];
                    }

                    // The threshold ga is subtracted once, when dragging starts, so the first step
                    // excludes it: with ga 8, dy 20 becomes 12. A delta exactly equal to ga does
                    // not start a drag, and only axes that can scroll are tested.
                    if (W != SCROLL_STATE_DRAGGING) {
                        boolean startScroll = false;
                        if (canScrollHorizontally) {
                            if (Math.abs(dx) > ga) {
                                if (dx > 0) {
                                    dx -= ga;
                                } else {
                                    dx += ga;
                                }
                                startScroll = true;
                            }
                        }
                        if (canScrollVertically) {
                            if (Math.abs(dy) > ga) {
                                if (dy > 0) {
                                    dy -= ga;
                                } else {
                                    dy += ga;
                                }
                                startScroll = true;
                            }
                        }
                        if (startScroll) {
                            setScrollState(SCROLL_STATE_DRAGGING);
                        }
                    }

                    if (W == SCROLL_STATE_DRAGGING) {
                        // The stored position is shifted by za so the next delta is measured in
                        // the same frame as the shifted copy.
                        ea = x - za[0];
                        fa = y - za[1];

                        if (a(canScrollHorizontally ? dx : 0,
                                canScrollVertically ? dy : 0, vtev)) {
                            // Parent views are asked not to take over the rest of this gesture.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        if (na != null && (dx != 0 || dy != 0)) {
                            na.a(this, dx, dy);
                        }
                    }
                } break;

                case MotionEvent.ACTION_POINTER_UP: {
                    a(event);
                } break;

                // The up event is added before velocity is computed, and the flag keeps it from
                // being added a second time below.
                case MotionEvent.ACTION_UP: {
                    ba.addMovement(vtev);
                    eventAddedToVelocityTracker = true;
                    // Velocity is in pixels per second, capped at ia, and negated to match the
                    // sign of dx and dy.
                    ba.computeCurrentVelocity(1000, ia);
                    final float xvel = canScrollHorizontally ?
                            -ba.getXVelocity(aa) : 0;
                    final float yvel = canScrollVertically ?
                            -ba.getYVelocity(aa) : 0;
                    // e is not called when both velocities are zero; the state goes idle then, or
                    // when e returns false.
                    if (!((xvel != 0 || yvel != 0) && e((int) xvel, (int) yvel))) {
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                    A();
                } break;

                case MotionEvent.ACTION_CANCEL: {
                    a();
                } break;
            }
            if (!eventAddedToVelocityTracker) {
                ba.addMovement(vtev);
            }
            vtev.recycle();
        }
        // Every event reaching here is consumed, intercepted ones included.
        return true;
    }

    /**
     * config.color is a color resource id, resolved here; a null config only removes the current
     * divider.
     */
    public void setDivider(DividerConfig config) {
        if (config == null) {
            removeDivider();
            return;
        }

        final Paint paint = new Paint();
        paint.setColor(getResources().getColor(config.color));
        paint.setStrokeWidth(config.strokeWidth);
        // The old decoration is removed before the new one is stored and added, so only one
        // divider is attached at a time.
        removeDivider();
        divider = new ColorItemDecoration(this, paint);
        a(divider);
    }

    public void removeDivider() {
        if (divider != null) {
            b(divider);
        }
    }

    /**
     * Takes a color value, not a resource id, and uses a 1 px line with no offsets.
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
        a(divider);
    }

    /**
     * Takes effect from the next event, so a gesture already under way stops being handled partway
     * through.
     */
    public void setTouchDisabled(boolean touchDisabled) {
        this.touchDisabled = touchDisabled;
    }

    public static abstract class BaseViewHolder extends u {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static abstract class BaseAdapter<Holder extends BaseViewHolder> extends RecyclerView.a_2<Holder> {
        public BaseAdapter() {
            getClass().getSimpleName();
        }

        @Override
        public int b(int position) {
            return 0;
        }
    }

    public static abstract class BaseItemDecoration extends RecyclerView.k {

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
