/*
 * Holds the end-row state for BaseQuickAdapter: one of four status constants and whether the row
 * disappears after the last page. createView builds a centred TextView, and convert sets its text
 * from the status each time the row is bound. The adapter changes the status; this class only
 * stores it and shows it.
 */
package com.valtemex.melody.weiget.adapter.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.valtemex.melody.R;

/**
 * The row at the end of a paged list: loading, failed (tap to retry) or no more.
 */
public class DefaultLoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;
    /**
     * An Integer, so null means no colour was set and the text keeps its default colour.
     */
    private Integer mTextColor;

    public void setTextColor(@ColorInt int color) {
        mTextColor = color;
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void setLoadMoreEndGone(boolean loadMoreEndGone) {
        mLoadMoreEndGone = loadMoreEndGone;
    }

    public boolean isLoadEndGone() {
        return mLoadMoreEndGone;
    }

    /**
     * The colour is applied only here, so setTextColor must come before the row is first created.
     */
    public View createView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(parent.getResources().getDimensionPixelSize(R.dimen.load_more_height));
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mTextColor != null) {
            view.setTextColor(mTextColor);
        }
        return view;
    }

    public void convert(View view) {
        // The view must be the TextView made by createView.
        TextView text = (TextView) view;
        switch (mLoadMoreStatus) {
            case STATUS_FAIL:
                text.setText(R.string.load_more_fail);
                break;
            case STATUS_END:
                text.setText(R.string.load_more_end);
                break;
            // STATUS_DEFAULT and STATUS_LOADING share the loading text. The adapter moves DEFAULT
            // to LOADING right after binding.
            default:
                text.setText(R.string.load_more_loading);
                break;
        }
    }
}
