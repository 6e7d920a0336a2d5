/*
 * Shows a list of strings one at a time in a single slot, sliding each one out vertically while
 * the next slides in. Two TextViews keep fixed roles: before each step, currentView is reset to
 * the current string at full opacity, and nextView gets the following string. ObjectAnimators then
 * move and fade both views over animDuration. The nested ScrollHandler drives the loop:
 * startScroll posts a delayed message, and while running is true, each message calls advance and
 * posts the next message after sleepTime. setDataSource must be called before addData or
 * getDataCount. The listener gets the new index when the incoming text finishes its slide.
 */
package com.valtemex.melody.weiget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.valtemex.melody.R;

import java.lang.ref.WeakReference;
import java.util.List;

@SuppressWarnings("unused")
public class VerticalScrollTextView extends RelativeLayout {
    /**
     * Milliseconds between steps, unless the sleepTime attribute or setSleepTime overrides it.
     */
    private static final int DEFAULT_SLEEP_TIME = 3000;
    private static final int DEFAULT_ANIM_DURATION = 1000;
    private int animDuration = DEFAULT_ANIM_DURATION;
    private int gravity = Gravity.CENTER;
    private Handler handler;
    private int currentIndex;
    private List<String> dataSource;
    /**
     * Line count for both TextViews when singleLine is false.
     */
    private int lines = 2;
    /**
     * Cached in onMeasure and used as the slide distance. It is 0 until the first measure, so any
     * step before then only fades.
     */
    private int measuredHeight;
    private OnItemChangedListener listener;
    /**
     * 0 moves text upward, with the next string entering from below. The animators test only for
     * 0, so any other value reverses the direction.
     */
    private int scrollOrientation;
    private int sleepTime = DEFAULT_SLEEP_TIME;
    private int textColor;
    private int textSize;
    private boolean singleLine;
    private TextView currentView, nextView;
    /**
     * Checked by ScrollHandler before each step; stopScroll clears it.
     */
    public boolean running;

    /**
     * Instances built from code keep singleLine false, so the TextViews get two lines. The XML
     * constructor defaults to a single line instead.
     */
    public VerticalScrollTextView(Context context) {
        super(context);
        textSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        textColor = Color.BLACK;
        setupViews(context);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerticalScrollTextView);
        sleepTime = array.getInt(R.styleable.VerticalScrollTextView_sleepTime, DEFAULT_SLEEP_TIME);
        animDuration = array.getInt(R.styleable.VerticalScrollTextView_animDuration, DEFAULT_ANIM_DURATION);
        scrollOrientation = array.getInt(R.styleable.VerticalScrollTextView_scrollOrientation, 0);
        textSize = array.getDimensionPixelSize(R.styleable.VerticalScrollTextView_textSize, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textColor = array.getColor(R.styleable.VerticalScrollTextView_textColor, Color.BLACK);
        singleLine = array.getBoolean(R.styleable.VerticalScrollTextView_scrollSingleLine, true);
        array.recycle();
        setupViews(context);
    }

    /**
     * Static accessors that take the view as an argument. ScrollHandler uses scrollNext and
     * getSleepTime to run each step.
     */
    public static OnItemChangedListener getListener(VerticalScrollTextView vsv) {
        return vsv.listener;
    }

    public static int getCurrentIndex(VerticalScrollTextView vsv) {
        return vsv.currentIndex;
    }

    public static void scrollNext(VerticalScrollTextView vsv) {
        vsv.advance();
    }

    public static int getSleepTime(VerticalScrollTextView vsv) {
        return vsv.sleepTime;
    }

    private void advance() {
        // A list with one item or none has nothing to scroll to. While running, the handler still
        // keeps rescheduling.
        if (dataSource == null || dataSource.size() < 2) return;
        // currentView gets the text that nextView showed after the previous step, at full opacity.
        // animateCurrentOut restarts its translation from 0, so the handover is not visible.
        String string = dataSource.get(currentIndex);
        nextView.setAlpha(0f);
        currentView.setAlpha(1f);
        // A null entry leaves the view's previous text in place.
        if (string != null) {
            currentView.setText(string);
        }
        // Wraps past the end. With 3 items and currentIndex 2, currentView shows item 2 and
        // nextView shows item 0.
        currentIndex = currentIndex == dataSource.size() - 1 ? 0 : currentIndex + 1;
        String nextString = dataSource.get(currentIndex);
        if (nextString != null) {
            nextView.setText(nextString);
        }
        animateCurrentOut();
        animateNextIn();
    }

    private void setupViews(Context context) {
        createTextViews(context);
        // Both TextViews share one LayoutParams and overlap, centred vertically. nextView is added
        // second, so it draws on top.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_VERTICAL);
        addView(currentView, lp);
        addView(nextView, lp);
        // Handler's no-arg constructor binds to the Looper of the thread that builds the view, so
        // steps run on that thread.
        handler = new ScrollHandler(this);
    }

    private void createTextViews(Context context) {
        currentView = new TextView(context);
        currentView.setTextColor(textColor);
        currentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        currentView.setGravity(gravity);
        currentView.setSingleLine(singleLine);
        nextView = new TextView(context);
        nextView.setTextColor(textColor);
        nextView.setGravity(gravity);
        nextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        nextView.setSingleLine(singleLine);
        if (singleLine) {
            currentView.setEllipsize(TextUtils.TruncateAt.END);
            nextView.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            currentView.setLines(lines);
            nextView.setLines(lines);
        }
    }

    private void showFirstText() {
        if (dataSource == null || dataSource.size() == 0) return;
        String string = dataSource.get(0);
        if (string != null) {
            currentView.setText(string);
        }
    }

    private void animateNextIn() {
        // Example with measuredHeight 60 and orientation 0: nextView slides from 60 to 0 while
        // currentView moves from 0 to -60.
        int inFromY = scrollOrientation == 0 ? measuredHeight : -measuredHeight;
        ObjectAnimator animIn = ObjectAnimator.ofFloat(nextView, "translationY", inFromY, 0).setDuration(animDuration);
        animIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Fires when the slide ends, passing currentIndex as it is then, which is the
                // index of the text shown in nextView.
                if (listener != null)
                    listener.onItemChanged(currentIndex);
            }
        });
        animIn.start();
        ObjectAnimator.ofFloat(nextView, "alpha", 0f, 1f).setDuration(animDuration).start();
    }

    private void animateCurrentOut() {
        int outToY = scrollOrientation == 0 ? -measuredHeight : measuredHeight;
        ObjectAnimator.ofFloat(currentView, "translationY", 0, outToY).setDuration(animDuration).start();
        ObjectAnimator.ofFloat(currentView, "alpha", 1f, 0f).setDuration(animDuration).start();
    }

    /**
     * Appends into the list given to setDataSource, so that list must already be set and must
     * accept additions. The caller's list sees the same items.
     */
    public void addData(List<String> data) {
        dataSource.addAll(data);
    }

    public int getDataCount() {
        return dataSource.size();
    }

    public List<String> getDataSource() {
        return dataSource;
    }

    public VerticalScrollTextView setLines(int lines) {
        // The line count is applied to the existing TextViews unless they are single-line.
        this.lines = lines;
        if (!singleLine) {
            currentView.setLines(lines);
            nextView.setLines(lines);
        }
        return this;
    }

    public VerticalScrollTextView setListener(OnItemChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Clears pending messages first, so repeated calls still leave only one loop. The first step
     * comes after one full sleepTime.
     */
    public void startScroll() {
        if (handler != null) {
            running = true;
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, sleepTime);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
    }

    public void stopScroll() {
        if (handler != null) {
            running = false;
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Read on the next step; animations already running keep their duration.
     */
    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    /**
     * The list is stored by reference and the index resets to 0. Only currentView is updated;
     * nextView keeps any earlier text until the next step.
     */
    public void setDataSource(List<String> dataSource) {
        this.dataSource = dataSource;
        currentIndex = 0;
        showFirstText();
    }

    /**
     * Read by the animators on the next step.
     */
    public void setScrollOrientation(@IntRange(from = 0, to = 1) int scrollOrientation) {
        this.scrollOrientation = scrollOrientation;
    }

    /**
     * Used when the handler posts its next message, so a change applies after the delay already
     * pending.
     */
    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    /**
     * Colors both views directly; the textColor field keeps its earlier value.
     */
    public void setTextColor(int textColor) {
        if (currentView == null || nextView == null) return;
        nextView.setTextColor(textColor);
        currentView.setTextColor(textColor);
    }

    public void setTextGravity(int gravity) {
        this.gravity = gravity;
        currentView.setGravity(gravity);
        nextView.setGravity(gravity);
    }

    public static class ScrollHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep the view alive. Once the view is
         * collected, the message is dropped and the loop ends.
         */
        private WeakReference<VerticalScrollTextView> viewRef;

        public ScrollHandler(VerticalScrollTextView scrollTextView) {
            viewRef = new WeakReference<>(scrollTextView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    VerticalScrollTextView view = viewRef.get();
                    if (view != null)
                        if (viewRef.get().running) {
                            scrollNext(view);
                            // Posted after the step starts, so sleepTime measures the gap from one
                            // step to the next, and any setSleepTime call is picked up here.
                            sendEmptyMessageDelayed(0, getSleepTime(viewRef.get()));
                        }
                    break;
            }
        }
    }

    public interface OnItemChangedListener {
        /**
         * Receives the index of the item that has just finished sliding in.
         */
        void onItemChanged(int currentIndex);
    }
}
