/*
 * Draws a white stroked wave as a chain of quadratic curves whose points cycle through centre,
 * below, centre and above. onMeasure builds the point list once, from the first measured size.
 * startTimer then has a Timer post a message every 10 ms to the Handler, which calls advance to
 * shift every point right and invalidate the view. After one wavelength of travel the points jump
 * back to their starting x values, and because the pattern repeats every wavelength the motion
 * loops. stopTimer cancels both the task and the timer.
 */
package com.valtemex.melody.weiget.ui.login;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.valtemex.melody.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Animated wave line built from quadratic curves and advanced by a timer.
 */
public class WaveView extends View {

    private WaveView.TickTask tickTask;
    private Timer timer;

    public static final float WAVE_SPEED = 1.7f;

    /**
     * These are defaults only: onMeasure replaces amplitude with a quarter of the height and
     * wavelength with half the width.
     */
    private float amplitude = 80;
    private float wavelength = 200;

    /**
     * Makes onMeasure build the points only from the first measurement, so later size changes do
     * not rebuild them.
     */
    private boolean initialized = false;
    private Path wavePath;
    private int width;
    private int height;

    private float centerY;

    private float scrollOffset;

    private List<WaveView.WavePoint> points;

    private Paint strokePaint;
    private Paint textPaint;
    /**
     * Distance travelled since the last reset, compared with wavelength in advance.
     */
    private float elapsed;

    /**
     * Bound to the looper of the thread that constructs the view, normally the UI thread, so each
     * timer tick is moved off the Timer's background thread before any point is changed.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tickFromHandler(WaveView.this);
        }
    };

    public WaveView(Context context) {
        super(context);
        initialize();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public static void tickFromHandler(WaveView waveView) {
        waveView.advance();
    }

    /**
     * Each call moves every point right by WAVE_SPEED and rewrites its y from its index. Example:
     * a 400 px wide view has wavelength 200, so the reset fires after 118 ticks (118 × 1.7 ≈
     * 200.6), about 1.2 s at 10 ms per tick.
     */
    private void advance() {
        elapsed += WAVE_SPEED;
        if (centerY < 0) centerY = 0;
        scrollOffset += WAVE_SPEED;
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setX(points.get(i).getX() + WAVE_SPEED);
            // In onDraw the odd points act as control points, so the curve only reaches halfway to
            // centerY ± amplitude. Case 1 lies below the centre because y grows downward.
            switch (i % 4) {
                case 0:
                    points.get(i).setY(centerY);
                    break;
                case 1:
                    points.get(i).setY(centerY + amplitude);
                    break;
                case 2:
                    points.get(i).setY(centerY);
                    break;
                case 3:
                    points.get(i).setY(centerY - amplitude);
                    break;
                default:
                    break;
            }
        }

        // Four points span one wavelength and the y pattern repeats every four points, so
        // restoring the starting x values redraws the same shape.
        if (elapsed >= wavelength) {
            elapsed = 0;
            resetPoints();
        }
        invalidate();
    }

    private void initialize() {
        points = new ArrayList<>();
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(DisplayUtil.dp2px(1.0f));

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(30);

        wavePath = new Path();
        setLayerType(LAYER_TYPE_SOFTWARE, strokePaint);
    }

    /**
     * Each animator frame moves the wave one step, the same as one timer tick.
     */
    private void onAnimationUpdate(ValueAnimator animation, ValueAnimator jAnimation) {
        float animationValue = (float) animation.getAnimatedValue();
        advance();
    }

    /**
     * Uses the same formula as onMeasure, so point 0 returns to one wavelength left of the view.
     * The y values are rewritten by the next advance.
     */
    private void resetPoints() {
        scrollOffset = -wavelength;
        for (int i = 0; i < points.size(); i++) {
            WaveView.WavePoint pnt = points.get(i);
            pnt.setX(i * wavelength / 4 - wavelength);
        }
    }

    /**
     * Any earlier task is cancelled first and an existing Timer is reused, so calling this twice
     * still leaves a single 10 ms tick stream.
     */
    public void startTimer() {
        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;
        }
        tickTask = new WaveView.TickTask(handler);
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(tickTask, 0, 10);
    }

    public void startAnimation(){
        ValueAnimator animator = ValueAnimator.ofFloat(0,1);
        animator.setDuration(3000);
        animator.start();
        animator.addUpdateListener(animation -> onAnimationUpdate(animator,animation));
    }

    /**
     * Both fields are cleared, so a later startTimer creates a fresh Timer.
     */
    public void stopTimer() {
        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        wavePath.reset();
        wavePath.moveTo(points.get(0).getX(), points.get(0).getY());
        for (int i = 0; i < points.size() - 2; i += 2) {
            wavePath.quadTo(points.get(i + 1).getX(), points.get(i + 1).getY(), points.get(i + 2).getX(), points.get(i + 2).getY());
        }
        canvas.drawPath(wavePath, strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!initialized) {
            initialized = true;
            this.height = getMeasuredHeight();
            this.width = getMeasuredWidth();
            // Example: a 400 × 200 view gives centerY 100, amplitude 50 and wavelength 200.
            centerY = this.height / 2;
            amplitude = this.height / 4.0f;
            wavelength = this.width * 0.5f;
            scrollOffset = -wavelength;

            // Continuing the example: round(400/200 + 0.5) = 3, which gives 4 × 3 + 5 = 17 points
            // spaced 50 px apart, from x = −200 to x = 600. The curve therefore covers the view
            // even after sliding right by a full wavelength.
            int count = (int) Math.round((width / wavelength) + 0.5);
            for (int i = 0; i < 4 * count + 5; i++) {
                float x = i * wavelength / 4 - wavelength;
                float y = 0;
                switch (i % 4) {
                    case 0:
                        y = centerY;
                        break;
                    case 1:
                        y = centerY + amplitude;
                        break;
                    case 2:
                        y = centerY;
                        break;
                    case 3:
                        y = centerY - amplitude;
                        break;
                }
                points.add(new WaveView.WavePoint(x, y));
            }
        }
    }

    public class WavePoint {
        private float x;
        private float y;

        public WavePoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

    }

    /**
     * Runs on the Timer's thread and only posts an empty message, leaving all work on points to
     * the handler's thread.
     */
    public class TickTask extends TimerTask {
        public Handler handler;

        public TickTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
