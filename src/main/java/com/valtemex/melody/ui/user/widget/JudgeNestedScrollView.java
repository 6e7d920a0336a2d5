/*
 * A nested scroll view that decides whether to take a drag from its children by comparing how far
 * the finger has moved horizontally and vertically since the last ACTION_DOWN. Horizontal-dominant
 * drags are left to children; other drags are taken only while needScroll is true.
 */
package com.valtemex.melody.ui.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {

    private float lastTouchX;
    private float lastTouchY;

    private float totalDeltaX;
    private float totalDeltaY;

    private boolean needScroll = true;

    public JudgeNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();

                // Resets the totals for each new gesture; DOWN then still reaches super.
                totalDeltaX = totalDeltaY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();

                float deltaX = Math.abs(x - lastTouchX);
                float deltaY = Math.abs(y - lastTouchY);

                totalDeltaX += deltaX;
                totalDeltaY += deltaY;

                lastTouchX = x;
                lastTouchY = y;

                // Example: moves of (3,1) then (2,4) give totals 5 and 5; a tie is not horizontal,
                // so the result is needScroll.
                if(totalDeltaX > totalDeltaY) return false;

                return needScroll;
        }

        // UP, CANCEL and other actions go to the base logic; MOVE never does.
        return super.onInterceptTouchEvent(ev);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }
}
