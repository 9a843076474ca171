package com.module.library.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

/**
 * A ColorItemDecoration whose lines start startOffset pixels after the left edge and stop
 * endOffset pixels before the right edge.
 */
public class OffsetItemDecoration extends ColorItemDecoration {
    public final int startOffset;
    public final int endOffset;

    public OffsetItemDecoration(RecyclerView list, int startOffset, int endOffset, Paint paint) {
        super(list, paint);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The same lines as the parent class, shortened by the two offsets; the gap below each row
        // stays the same.
        drawDividers(canvas, startOffset, endOffset);
    }
}
