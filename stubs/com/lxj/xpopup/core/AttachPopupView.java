// Stand-in for XPopup's AttachPopupView (not served by Maven Central): a popup that, when shown,
// lays its own layout over the activity's content; a tap outside it dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends FrameLayout {
    public AttachPopupView(Context context) {
        super(context);
        setOnClickListener(v -> dismiss());
    }

    /** The layout that the popup shows. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the layout is in place, before the popup shows. */
    protected void onCreate() {
    }

    protected void onDestroy() {
    }

    public void show() {
        if (getParent() != null || !(getContext() instanceof Activity)) return;
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        onCreate();
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        onDestroy();
    }
}
