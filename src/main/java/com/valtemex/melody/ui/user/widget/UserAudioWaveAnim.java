/*
 * Draws five vertical rounded bars of random height, centered top to bottom, as a small
 * audio-level animation that redraws itself about every 200 ms while running is true. onMeasure
 * stores the height. onDraw picks a new random length for each bar, uses updateBar to fill the
 * public LineSegment fields, draws the bars, then posts a delayed message to the main-looper
 * handler. That handler only calls invalidate, which brings control back to onDraw and closes the
 * loop. hide clears running so the next onDraw posts nothing, and show sets running and
 * invalidates to start the loop again.
 */
package com.valtemex.melody.ui.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtemex.melody.R;
import com.valtemex.melody.utils.DisplayUtil;

import app.ui.dialog.bgpic.LineSegment;

import java.util.Random;

public class UserAudioWaveAnim extends View {

    /**
     * Pixel sizes taken from DisplayUtil's shared metrics when the view is constructed, so
     * DisplayUtil.initialize has to have filled those metrics first.
     */
    private final int barGap = DisplayUtil.dp2px(2.0f);
    private final int barWidth = DisplayUtil.dp2px(2.0f);
    /**
     * Checked at the end of every onDraw; while it is true, each frame schedules the next one.
     */
    public boolean running = true;
    private Paint paint;
    /**
     * Height in pixels from onMeasure; it is also the exclusive upper bound for the random bar
     * lengths.
     */
    private int height;

    private int barHeight;

    private Random random;

    /**
     * Bar endpoints are public and are rewritten on every draw, so they always hold the last
     * frame's positions.
     */
    public LineSegment bar1 = new LineSegment();
    public LineSegment bar2 = new LineSegment();
    public LineSegment bar3 = new LineSegment();
    public LineSegment bar4 = new LineSegment();
    public LineSegment bar5 = new LineSegment();

    public UserAudioWaveAnim(Context context) {
        super(context);
        init();
    }

    // Places a vertical bar of the given height, centered in the view, at column x
    private LineSegment updateBar(Canvas canvas, LineSegment bar, int x, int h, int barHeight) {
        // The bar is centered on the vertical midpoint, so h = 40 and barHeight = 10 give start y
        // 15 and end y 25; the canvas argument is not used.
        double baseHeight = (double) h / 2;
        double half = (double) barHeight / 2;
        bar.setStartX(x);
        bar.setStartY( (int) (baseHeight - half));

        bar.setEndX(x);
        bar.setEndY( (int) (baseHeight + half));
        return bar;
    }

    public UserAudioWaveAnim(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.pink_f6a7d7));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(barWidth);
        paint.setDither(true);
        paint.setAntiAlias(true);
        random = new Random();
    }

    /**
     * After running is cleared, a message that is already queued still calls invalidate once, but
     * that draw posts no further message.
     */
    public void hide() {
        running = false;
        this.setVisibility(GONE);
    }

    public void show() {
        running = true;
        this.setVisibility(VISIBLE);
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bar n sits at x = n * (barWidth + barGap); at density 2, width and gap are 4px each, so
        // the bars land at x 8, 16, 24, 32 and 40 and column 0 stays empty.
        int pax = (barWidth + barGap);
        // nextInt returns 0 to height - 1, so a bar never spans the full height and can shrink to
        // a single point capped by its circles.
        barHeight = random.nextInt(height);


        updateBar(canvas, bar1, pax * 1, height, barHeight);

        barHeight = random.nextInt(height);
        updateBar(canvas, bar2, pax * 2, height, barHeight);

        barHeight = random.nextInt(height);
        updateBar(canvas, bar3, pax * 3, height, barHeight);

        barHeight = random.nextInt(height);
        updateBar(canvas, bar4, pax * 4, height, barHeight);

        barHeight = random.nextInt(height);
        updateBar(canvas, bar5, pax * 5, height, barHeight);


        canvas.save();
        // Each bar is a line with round caps drawn as circles at both ends
        canvas.drawCircle(bar1.getStartX(), bar1.getStartY(), (float) ((double) barWidth / 2), paint);
        canvas.drawLine(bar1.getStartX(), bar1.getStartY(), bar1.getEndX(), bar1.getEndY(), paint);
        canvas.drawCircle(bar1.getEndX(), bar1.getEndY(), (float) ((double) barWidth / 2), paint);

        canvas.drawCircle(bar2.getStartX(), bar2.getStartY(), (float) ((double) barWidth / 2), paint);
        canvas.drawLine(bar2.getStartX(), bar2.getStartY(), bar2.getEndX(), bar2.getEndY(), paint);
        canvas.drawCircle(bar2.getEndX(), bar2.getEndY(), (float) ((double) barWidth / 2), paint);

        canvas.drawCircle(bar3.getStartX(), bar3.getStartY(), (float) ((double) barWidth / 2), paint);
        canvas.drawLine(bar3.getStartX(), bar3.getStartY(), bar3.getEndX(), bar3.getEndY(), paint);
        canvas.drawCircle(bar3.getEndX(), bar3.getEndY(), (float) ((double) barWidth / 2), paint);

        canvas.drawCircle(bar4.getStartX(), bar4.getStartY(), (float) ((double) barWidth / 2), paint);
        canvas.drawLine(bar4.getStartX(), bar4.getStartY(), bar4.getEndX(), bar4.getEndY(), paint);
        canvas.drawCircle(bar4.getEndX(), bar4.getEndY(), (float) ((double) barWidth / 2), paint);

        canvas.drawCircle(bar5.getStartX(), bar5.getStartY(), (float) ((double) barWidth / 2), paint);
        canvas.drawLine(bar5.getStartX(), bar5.getStartY(), bar5.getEndX(), bar5.getEndY(), paint);
        canvas.drawCircle(bar5.getEndX(), bar5.getEndY(), (float) ((double) barWidth / 2), paint);

        canvas.restore();

        // Scheduling the next frame only after drawing is what keeps the animation going; once
        // running is false, no message is queued and the bars keep their last heights.
        if (running) {
            handler.sendEmptyMessageDelayed(0, 200);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is read directly from the height spec, not from getMeasuredHeight.
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * The handler is bound to the main looper so that invalidate runs on the UI thread; the
     * message code 0 is never inspected.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            try {
                invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
