// Stand-in for SpringView (not served by Maven Central): a pull-to-refresh frame. Pulling its
// content down past the header's limit starts a refresh, which the listener runs and
// onFinishFreshAndLoad ends; the header follows each step.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {
    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** A header: its view, and the steps of a pull. */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        /** How far the content must be pulled for a refresh. */
        int getDragLimitHeight(View rootView);

        /** How far the content may be pulled at most; 0 for no bound. */
        int getDragMaxHeight(View rootView);

        void onPreDrag(View rootView);

        void onDropAnim(View rootView, int dy);

        void onLimitDes(View rootView, boolean upORdown);

        void onStartAnim();

        void onFinishAnim();

        void onResetAnim();
    }

    private OnFreshListener listener;
    private DragHander header;
    private View headerView;
    private boolean enableHeader = true;
    /**
     * No footer exists in this stub, so this flag changes nothing and onLoadmore is never called,
     * unlike SpringView, where pulling up past the end reaches a footer that starts a load.
     */
    private boolean enableFooter = true;
    private boolean refreshing;
    private boolean dragging;
    private float lastY;
    private int offset;
    private final int touchSlop;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setEnableHeader(boolean enableHeader) {
        this.enableHeader = enableHeader;
    }

    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
    }

    public DragHander getHeader() {
        return header;
    }

    public void setHeader(DragHander header) {
        if (headerView != null) removeView(headerView);
        this.header = header;
        View view = header.getView(LayoutInflater.from(getContext()), this);
        // a header inflated into this frame hands back the frame: its view is the last child
        headerView = view == this ? getChildAt(getChildCount() - 1) : view;
        if (headerView.getParent() == null) addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moveTo(offset);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) return getChildAt(i);
        }
        return null;
    }

    private int limit() {
        return header.getDragLimitHeight(headerView);
    }

    private void moveTo(int y) {
        offset = y;
        View content = content();
        if (content != null) content.setTranslationY(y);
        if (headerView != null) headerView.setTranslationY(y - headerView.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveTo(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableHeader || header == null || refreshing) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View content = content();
            if (ev.getY() - lastY > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                dragging = true;
                lastY = ev.getY();
                header.onPreDrag(headerView);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a pull down from the top is handled, and the content always moves with the header;
        // SpringView also has a pull up and a setting for how header and content move.
        if (!dragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                boolean wasPastLimit = offset >= limit();
                int y = Math.max(0, offset + (int) ((ev.getY() - lastY) / 2));
                int max = header.getDragMaxHeight(headerView);
                if (max > 0) y = Math.min(y, max);
                lastY = ev.getY();
                moveTo(y);
                header.onDropAnim(headerView, y);
                if (wasPastLimit != (y >= limit())) header.onLimitDes(headerView, y >= limit());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= limit()) {
                    refreshing = true;
                    moveTo(limit());
                    header.onStartAnim();
                    if (listener != null) listener.onRefresh();
                } else {
                    moveTo(0);
                    header.onResetAnim();
                }
                return true;
            default:
                return true;
        }
    }

    /** Ends a running refresh: the header finishes and the content springs back. */
    public void onFinishFreshAndLoad() {
        if (!refreshing) return;
        refreshing = false;
        if (header != null) {
            header.onFinishAnim();
            header.onResetAnim();
        }
        moveTo(0);
    }

    /** As onFinishFreshAndLoad, after a short pause so the header's end shows. */
    public void onFinishFreshAndLoadDelay() {
        postDelayed(this::onFinishFreshAndLoad, 200);
    }
}
