/*
 * A variant of the direction-judging nested scroll view that also treats a MOVE with almost no
 * travel since DOWN as a release, and logs rather than throws errors met while judging a MOVE.
 */
package com.valtemex.melody.ui.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.valtemex.melody.utils.log.TrendLog;

public class SpecialJudgeScrollView extends NestedScrollView {

    private float lastTouchX;
    private float lastTouchY;

    private float totalDeltaX;
    private float totalDeltaY;

    private boolean needScroll = true;

    public SpecialJudgeScrollView(@NonNull Context context) {
        super(context);
    }

    public SpecialJudgeScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialJudgeScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();

                // Totals restart at zero for each gesture, which the near-zero test below depends
                // on.
                totalDeltaX = totalDeltaY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                try {
                    float x = ev.getX();
                    float y = ev.getY();

                    float deltaX = Math.abs(x - lastTouchX);
                    float deltaY = Math.abs(y - lastTouchY);

                    // Both totals add absolute steps, so they never shrink within a gesture; once
                    // either reaches 0.02 pixels the release path cannot fire again until the next
                    // DOWN.
                    totalDeltaX += deltaX;
                    totalDeltaY += deltaY;

                    lastTouchX = x;
                    lastTouchY = y;


                    // almost no movement: treat it as a release
                    if(totalDeltaX < 0.02 && totalDeltaY < 0.02){
                        // Recurses on a copy set to ACTION_UP; the recursive call
                        // sees ACTION_UP and goes to the parent handling.
                        MotionEvent up = MotionEvent.obtain(ev);
                        // Example: DOWN at (100, 200) and a first MOVE at (100.01, 200) give
                        // totals 0.01 and 0, so the answer comes from the base handling of UP.
                        up.setAction(MotionEvent.ACTION_UP);
                        boolean result = onInterceptTouchEvent(up);
                        // The copy from obtain is recycled after use; ev itself is untouched.
                        up.recycle();
                        return result;
                    }

                    if(totalDeltaX > totalDeltaY) return false;
                }catch (Exception e) {
                    // After a caught error the method still falls through to return needScroll.
                    TrendLog.e("dev", "err when touch special action_move:" + e.getMessage());
                }

                return needScroll;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }
}
