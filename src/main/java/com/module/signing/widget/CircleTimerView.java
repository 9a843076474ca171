/*
 * Draws a circular timer dial on a text view: a grey ring, maxValue tick marks, highlighted ticks
 * for the covered range, a coloured arc and a dot at the current angle. A linear ValueAnimator
 * drives currentValue from a starting fraction up to maxValue. onAnimationUpdate derives the arc's
 * start offset and length from each value and invalidates, and onDraw renders from those fields
 * and the size saved by onMeasure. A listener, when set, is given the progress in degrees.
 */
package com.module.signing.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.signing.timer.TimerFragment;

import common.utils.DateUtils;

/*
    圆形动画
    */
public class CircleTimerView extends AppCompatTextView implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 数字的最大值
     */
    public float maxValue = 24;
    /**
     * Dial position from 0 to maxValue; its angle is currentValue / maxValue * 360.
     */
    public float currentValue = 0;
    public ValueAnimator animator;
    public int viewWidth;
    public int viewHeight;
    /**
     * Start offset and length in degrees of the arc drawn in forward mode, both set by
     * onAnimationUpdate.
     */
    public float elapsedAngle = 0f;
    public float sweepAngle = 0f;
    /**
     * Set when a reverse run reaches maxValue; after that, reverse drawing always uses the fixed
     * 90° arc.
     */
    public boolean finished = false;
    public boolean forward = true;
    /**
     * Full-circle duration set by startTimer; onAnimationUpdate divides by it.
     */
    public long durationMs;

    public CircleTimerView(Context context) {
        this(context, null);
    }

    public CircleTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CircleTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadFont();
    }

    public LinearGradient activeGradient;
    public LinearGradient inactiveGradient;

    /**
     * Starts a linear run from the fraction of the circle given by startAngle, shortening the
     * duration by the part already covered. Example: startAngle 90 and totalDuration 24000 give
     * from 0.25, currentValue 6 and duration 18000, animating 6 to 24 over 18 s; an angle of 450
     * wraps to the same result.
     */
    public final void animateFrom(float startAngle, long totalDuration) {
        float from = (startAngle % 360.0f) / 360.0f;
        currentValue = maxValue * from;
        long duration = totalDuration - (int) (totalDuration * from);
        // Any running animator is cancelled first so only one drives onAnimationUpdate.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        animator = ValueAnimator.ofFloat(currentValue, maxValue).setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.start();
    }

    /**
     * Records the duration that onAnimationUpdate needs and forces forward drawing before
     * starting.
     */
    public void startTimer(float startAngle, long totalDuration) {
        this.durationMs = totalDuration;
        forward = true;
        animateFrom(startAngle, totalDuration);
    }


    public final void loadFont() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/BebasNeue.otf"));
    }

    public ScaleListener listener;

    /**
     * Carries no methods; onAnimationUpdate casts the listener to TimerFragment, so the object set
     * here must be one.
     */
    public interface ScaleListener {
    }

    public void setAnimatorUpdateListener(ScaleListener listener) {
        this.listener = listener;
    }

    /**
     * The animator is cancelled before the fields are cleared, so no late update refills them.
     */
    public void reset() {
        cancelAnimation();
        finished = false;
        currentValue = 0;
        elapsedAngle = 0f;
        sweepAngle = 0f;
        invalidate();
    }

    /**
     * Moves the dial without animating; for example 180 degrees gives 0.5 * 24 = 12, and 540 wraps
     * to the same value.
     */
    public void setScaleRange(float scaleRange) {
        this.currentValue = (scaleRange % 360) / 360 * maxValue;
        invalidate();
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float coreCircleRadius = DateUtils.dp2px(getContext(), 10);
        float outCircleMargin = DateUtils.dp2px(getContext(), 12);
        float scanerRadius = DateUtils.dp2px(getContext(), 5);
        float ticeRadius = DateUtils.dp2px(getContext(), 2);
        float haloRadius = DateUtils.dp2px(getContext(), 18);
        // Both gradients are rebuilt on every draw from the saved size; the active one uses one
        // colour at both ends, so it paints solid.
        activeGradient = new LinearGradient(viewWidth / 2, 0, viewWidth / 2, viewHeight,
                Color.parseColor("#6E31FE"), Color.parseColor("#6E31FE"), Shader.TileMode.CLAMP);
        inactiveGradient = new LinearGradient(0, 0, viewWidth / 2, 0, 0x00000000,
                Color.parseColor("#6E31FE"), Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#484B60"));
        paint.setStrokeWidth(scanerRadius);
        // The base ring sits inside the margin, inset by its own stroke width.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2,
                viewWidth / 2 - outCircleMargin - scanerRadius, paint);

        paint.setStrokeWidth(ticeRadius);
        Paint paintCircle = new Paint();
        paintCircle.setAntiAlias(true);
        paintCircle.setStyle(Paint.Style.STROKE);
        paintCircle.setColor(Color.parseColor("#6E31FE"));
        paintCircle.setStrokeWidth(ticeRadius);
        paintCircle.setStrokeCap(Paint.Cap.ROUND);

        // 全部刻度线
        for (int i = 0; i < maxValue; i++) {
            float value = i;
            canvas.save();
            canvas.rotate(value / maxValue * 360, viewWidth / 2, viewHeight / 2);
            float cx = viewWidth / 2;
            float init = 1.5f * outCircleMargin;
            float startY = (init + scanerRadius);
            float endY = (init + scanerRadius * 2f);
            canvas.drawLine(cx, startY, cx, endY, paint);
            canvas.restore();
        }
        // 各个已经过去的间隔角度刻度线
        int ax = (int) ((elapsedAngle / 360) * maxValue);
        for (int i = ax; i < currentValue; i++) {
            float value = i;
            canvas.save();
            canvas.rotate(value / maxValue * 360, viewWidth / 2, viewHeight / 2);
            float cx = viewWidth / 2;
            float init = 1.5f * outCircleMargin;
            float startY = (init + scanerRadius);
            float endY = (init + scanerRadius * 2f);
            canvas.drawLine(cx, startY, cx, endY, paintCircle);
            canvas.restore();
        }

        // Inset by the same margin and stroke as the base ring, so on a square view the arc lies
        // on it.
        RectF rectF = new RectF(outCircleMargin + scanerRadius, outCircleMargin + scanerRadius,
                viewWidth - (outCircleMargin + scanerRadius),
                viewHeight - (outCircleMargin + scanerRadius));
        paintCircle.setStrokeWidth(scanerRadius);

        float currentAngle = (currentValue / maxValue * 360);

        // Canvas angle 270 is the top of the circle, so the forward arc starts at the top plus
        // elapsedAngle and runs sweepAngle degrees clockwise.
        if (forward) {
            Matrix matrix = new Matrix();
            matrix.setRotate(currentAngle, viewWidth / 2, viewHeight / 2);
            activeGradient.setLocalMatrix(matrix);
            paintCircle.setShader(activeGradient);
            canvas.drawArc(rectF, 270 + elapsedAngle, sweepAngle, false, paintCircle);
        } else {
            Matrix matrix = new Matrix();
            matrix.setRotate(currentAngle, viewWidth / 2, viewHeight / 2);
            inactiveGradient.setLocalMatrix(matrix);
            paintCircle.setShader(inactiveGradient);

            // In reverse, the arc grows from the top until it reaches 90°; after that, or once
            // finished, a fixed 90° arc trails behind the current angle, e.g. currentAngle 200
            // draws from 380 to 470 in canvas degrees.
            if (currentAngle < 90 && !finished) {
                canvas.drawArc(rectF, 270, currentAngle, false, paintCircle);
            } else {
                canvas.drawArc(rectF, 270 + currentAngle - 90, 90, false, paintCircle);
            }
        }


        Paint haloPaint = new Paint();
        haloPaint.setColor(Color.parseColor("#3C6E31FE"));
        haloPaint.setStyle(Paint.Style.FILL);
        haloPaint.setStrokeWidth(haloRadius);
        //core circle
        Paint corePaint = new Paint();
        corePaint.setColor(Color.parseColor("#6E31FE"));
        corePaint.setStyle(Paint.Style.FILL);
        corePaint.setStrokeWidth(ticeRadius);
        canvas.save();
        // Rotating the canvas by currentAngle moves the halo and core dot, drawn at the top of the
        // ring, onto the current position.
        canvas.rotate(currentAngle, viewWidth / 2, viewHeight / 2);
        // 光晕
        canvas.drawCircle(viewWidth / 2, outCircleMargin + scanerRadius, haloRadius / 2, haloPaint);
        // 核心圆
        canvas.drawCircle(viewWidth / 2, outCircleMargin + scanerRadius, coreCircleRadius / 2f, corePaint);
        canvas.restore();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size measured for the view, not the raw spec sizes, so onDraw centres on the view.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // phantom is the value covered in the last 1000 ms. Example: maxValue 24 and durationMs
        // 24000 give phantom 1, so from 23 to 24 the arc's tail catches up with its head. At 23.5,
        // elapsedPercent is 0.5, elapsedAngle 180 and sweepAngle 352.5 - 180 = 172.5; at 24 the
        // sweep is 0.
        float value = (float) animation.getAnimatedValue();
        float totalTimeInMillis = this.maxValue * 1000;
        float phantom = totalTimeInMillis / durationMs;
        this.currentValue = value;

        if (this.maxValue - this.currentValue <= phantom) {
            float phantomAllPercent = phantom;
            float elapsedPercent = (phantomAllPercent - (this.maxValue - this.currentValue)) / phantomAllPercent;
            elapsedAngle = 360 * elapsedPercent;
            sweepAngle = 360 * (this.currentValue / this.maxValue) - elapsedAngle;
        } else {
            elapsedAngle = 0;
            sweepAngle = 360 * (this.currentValue / this.maxValue);
        }
        invalidate();

        // The animator ends exactly on maxValue, so this test matches the last frame; a reverse
        // run then marks finished and starts over from 0 for the full duration, while a forward
        // run simply stops.
        if (this.currentValue == this.maxValue) {
            if (!forward) {
                finished = true;
                animateFrom(0, durationMs);
            }
        }
        if (listener != null) {
            // Progress is passed on in degrees, 0 to 360, through TimerFragment's baseProgress
            // field.
            float scale = this.currentValue / this.maxValue * 360;
            ((TimerFragment) listener).baseProgress = scale;
            Log.d("sacle", "onAnimatorUpdate: " + scale);
        }
    }
}
