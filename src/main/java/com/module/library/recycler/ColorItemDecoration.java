package com.module.library.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line in the paint's colour and stroke width between consecutive rows of a vertical list.
 * Each row gets a gap of the stroke width below it, and the line lies in that gap.
 */
public class ColorItemDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView list;
    public final Paint paint;

    public ColorItemDecoration(RecyclerView list, Paint paint) {
        this.list = list;
        this.paint = paint;
    }

    /**
     * A stroke width of 0 (hairline) still takes one pixel.
     */
    public final int getLineWidth() {
        // Rounds up so the gap holds the whole stroke. Example: a 1.5 pixel stroke gives 2.
        return Math.max(1, (int) Math.ceil(paint.getStrokeWidth()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row gets the gap below it, the last one too, although no line is drawn there.
        outRect.set(0, 0, 0, getLineWidth());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawDividers(canvas, 0, 0);
    }

    /**
     * No line follows the last child, so the end of the list has none.
     */
    public final void drawDividers(Canvas canvas, int startOffset, int endOffset) {
        float left = list.getPaddingLeft() + startOffset;
        float right = list.getWidth() - list.getPaddingRight() - endOffset;
        for (int i = 0; i < list.getChildCount() - 1; i++) {
            // The middle of the gap. Example: a 2 pixel line under a child ending at y 100 is
            // drawn at y 101.
            float y = list.getChildAt(i).getBottom() + getLineWidth() / 2f;
            canvas.drawLine(left, y, right, y, paint);
        }
    }
}
