package com.module.library.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import app.module.library.widget.adapter.NumberWheelAdapter;

import java.util.List;

/**
 * A vertical wheel of values: wheelSize rows show, the middle one is the selection, drawn in the
 * selected style between two divider lines. A drag or fling ends snapped to a row, which becomes
 * the current position.
 */
public class WheelView<T> extends ListView implements AbsListView.OnScrollListener {

    public static class WheelViewStyle {
        public int dividerColor = 0xFFDDDDDD;
        public int selectedTextColor = Color.BLACK;
        public int textColor = Color.GRAY;
        /** Text sizes are in sp. */
        public float textSize = 16;
        public float selectedTextSize = 20;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    public NumberWheelAdapter<T> wheelAdapter;
    public WheelViewStyle style = new WheelViewStyle();
    public OnWheelItemSelectedListener<T> listener;
    /**
     * The selected row is row wheelSize / 2 from the top, the centre only for odd sizes. It must
     * be above 0, since onMeasure divides by it.
     */
    public int wheelSize = 3;
    public boolean loop;
    public int currentPosition;
    public int rowHeight;
    public boolean snapping;
    public final Paint dividerPaint = new Paint();

    public WheelView(Context context) {
        super(context);
        initialize();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public final void initialize() {
        // The wheel draws its own two lines in dispatchDraw, so list dividers would be extra.
        setDivider(null);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Lines are 1 dp thick on any screen density.
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        setOnScrollListener(this);
    }

    /**
     * The wheel has no list selection of its own, so rows are placed as in touch mode even when
     * the window is not (a keyboard, or a test without touches).
     */
    @Override
    public boolean isInTouchMode() {
        return true;
    }

    public void setWheelAdapter(NumberWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        setAdapter(adapter);
        applyConfig();
    }

    public void setWheelData(List<T> data) {
        if (wheelAdapter != null) {
            wheelAdapter.data = data;
        }
        // New data starts at its first value; with no adapter set, the data is not kept.
        currentPosition = 0;
        applyConfig();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        applyConfig();
        requestLayout();
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        applyConfig();
        requestLayout();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        applyConfig();
    }

    /**
     * Puts the value at index (into the data) in the middle row.
     */
    @Override
    public void setSelection(int index) {
        // Stored even when there is no data yet, so applyConfig can apply it later.
        currentPosition = index;
        if (wheelAdapter != null && !wheelAdapter.data.isEmpty()) {
            // Example: with 10 values and wheelSize 3 in a looped wheel, base is 10 * 500 - 1 =
            // 4999, so index 0 lands in the middle row at 5000.
            int base = loop ? wheelAdapter.data.size() * (NumberWheelAdapter.LOOP_ROUNDS / 2) - wheelSize / 2 : 0;
            super.setSelection(base + index);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Hands the row settings to the adapter and shows the current position again.
     */
    public final void applyConfig() {
        dividerPaint.setColor(style.dividerColor);
        if (wheelAdapter != null) {
            wheelAdapter.loop = loop;
            // Half the wheel of blank rows at each end. Example: wheelSize 5 gives padding 2.
            wheelAdapter.padding = wheelSize / 2;
            wheelAdapter.rowHeight = rowHeight;
            wheelAdapter.notifyDataSetChanged();
            setSelection(currentPosition);
        }
        invalidate();
    }

    /**
     * A height fixed by the layout is shared by the rows; otherwise a row is one and a half times
     * as high as the selected text.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: an exact height of 301 px with wheelSize 3 gives 100 px rows and a 300 px
        // wheel.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) / wheelSize
                : (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.selectedTextSize, getResources().getDisplayMetrics()) * 1.5f);
        // Only a changed height reconfigures the adapter, so measuring again at the same height
        // does not refresh it.
        if (height != rowHeight) {
            rowHeight = height;
            applyConfig();
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The lines lie at the top and bottom of the middle row. Example: with wheelSize 5 and 100
        // px rows they are at y 200 and 300.
        float top = rowHeight * (wheelSize / 2);
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, top + rowHeight, getWidth(), top + rowHeight, dividerPaint);
    }

    /**
     * Once the list stops, scrolls the nearest row into place; when that scroll stops too, its
     * middle row becomes the current position.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A new drag cancels any snap in progress.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            snapping = false;
        }
        if (scrollState != SCROLL_STATE_IDLE || getChildCount() == 0 || wheelAdapter == null) {
            return;
        }
        int first = getFirstVisiblePosition();
        int top = getChildAt(0).getTop();
        // Moves to the nearer row. Example: with 100 px rows, a top of -60 moves to the next row
        // by 40 px, and a top of -30 moves back 30 px.
        int target = -top > rowHeight / 2 ? first + 1 : first;
        int distance = top + (target - first) * rowHeight;
        // The snap's own scroll ends in another idle state; snapping marks it, so that state is
        // not snapped again.
        if (distance != 0 && !snapping) {
            snapping = true;
            smoothScrollBy(distance, 150);
            return;
        }
        snapping = false;
        if (distance != 0) {
            // If the smooth scroll stopped short of the row, this jumps the rest of the way.
            setSelectionFromTop(target, 0);
        }
        // The middle row lies wheelSize / 2 rows below the first; blank padding rows give -1 and
        // select nothing.
        int index = wheelAdapter.getDataIndex(target + wheelSize / 2);
        // The listener hears only changes, not a wheel that settles on the same value again.
        if (index >= 0 && index != currentPosition) {
            currentPosition = index;
            if (listener != null) {
                listener.onItemSelected(index, wheelAdapter.data.get(index));
            }
        }
    }

    /**
     * Styles the row that lies in the middle as selected and the others as plain.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with 100 px rows and wheelSize 3, the middle is at y 150, so only a row centred
        // within 50 px of it gets the selected style.
        int middle = rowHeight * (wheelSize / 2) + rowHeight / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof TextView)) {
                continue;
            }
            TextView textView = (TextView) child;
            boolean selected = Math.abs((child.getTop() + child.getBottom()) / 2 - middle) < rowHeight / 2;
            textView.setTextColor(selected ? style.selectedTextColor : style.textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? style.selectedTextSize : style.textSize);
        }
    }
}
