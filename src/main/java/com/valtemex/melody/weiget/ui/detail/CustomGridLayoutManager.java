/*
 * Grid layout manager that lays out children exactly as GridLayoutManager does, except that an
 * IndexOutOfBoundsException thrown while laying out children is caught and logged instead of
 * reaching the caller.
 */
package com.valtemex.melody.weiget.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomGridLayoutManager extends GridLayoutManager {


    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the parent layout
        // still propagates. When it is caught, the layout pass stops at the point where the parent
        // threw, and the stack trace plus a log line are the only trace of it.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            Log.i("CustomGridLayoutManager", "layout error");
        }
    }
}
