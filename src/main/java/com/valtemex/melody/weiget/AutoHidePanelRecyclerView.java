/*
 * Lays items out as a vertical list and, whenever a press lands where no item is, resets the state
 * of the attached PanelSwitchHelper. A touch listener looks at each ACTION_DOWN, finds the child
 * under the finger and calls hidePanel when there is none. The helper is handed in through
 * setPanelSwitchHelper and can be cleared again; with no helper, presses on empty space do
 * nothing.
 */
package com.valtemex.melody.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.PanelSwitchHelper;

/**
 * 点击列表空白区域时收起面板
 */
public class AutoHidePanelRecyclerView extends RecyclerView {

    /**
     * Public as well as set through the setter; null turns the hiding off, which hidePanel checks
     * on each press.
     */
    public PanelSwitchHelper panelSwitchHelper;

    public AutoHidePanelRecyclerView(Context context) {
        this(context, null);
    }

    public AutoHidePanelRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoHidePanelRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor path installs a vertical LinearLayoutManager here, after super has
        // run, so it replaces any layout manager chosen earlier.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(linearLayoutManager);
        addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {

                final int action = motionEvent.getAction();
                // Only the press itself is checked; findChildViewUnder takes coordinates relative
                // to this list, and a null result means the point hits no child, for example the
                // area below the last item.
                if (action == MotionEvent.ACTION_DOWN){
                    View itemView = view.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (itemView == null){
                        hidePanel();
                    }
                }
                // Returning false means the list never intercepts, so scrolling and the children's
                // own clicks still get the whole gesture even when the panel is reset.
                return false;
            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
            @Override
            public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {

            }
            public boolean isTouchInsideView(final View view, final MotionEvent ev) {
                if (view == null){
                    return false;
                }
                final int[] leftTop = {0, 0};
                //获取view 的上下左右的点的位置
                view.getLocationOnScreen(leftTop);
                final int left = leftTop[0];
                final int top = leftTop[1];
                final int bottom = top + view.getHeight();
                final int right = left + view.getWidth();

                return left < ev.getRawX() && ev.getRawX() < right && top < ev.getRawY() && ev.getRawY() < bottom;
            }

            public void hidePanel() {
                if (panelSwitchHelper != null){
                    panelSwitchHelper.resetState();
                }
            }
        });
    }

    /**
     * After this, presses on empty space do nothing until a new helper is set.
     */
    public void resetPanelSwitchHelper(){
        this.panelSwitchHelper = null;
    }
    public void setPanelSwitchHelper(PanelSwitchHelper panelSwitchHelper) {
        this.panelSwitchHelper = panelSwitchHelper;
    }

}
