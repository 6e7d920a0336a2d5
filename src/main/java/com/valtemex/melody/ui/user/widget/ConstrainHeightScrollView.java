/*
 * A nested scroll view whose measured height is capped at 60dp converted to pixels; content taller
 * than that scrolls inside it.
 */
package com.valtemex.melody.ui.user.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.valtemex.melody.utils.DisplayUtil;

public class ConstrainHeightScrollView extends NestedScrollView {

    private Context context;

    public ConstrainHeightScrollView(@NonNull Context context) {
        super(context);
        saveContext(context);
    }

    public ConstrainHeightScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        saveContext(context);
    }

    public ConstrainHeightScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        saveContext(context);
    }

    private void saveContext(Context context) {
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Replaces the parent's height spec entirely, so an EXACTLY or larger AT_MOST spec
            // from the parent is ignored and the view is at most 60dp tall; if the conversion
            // throws, the parent's spec is used unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(DisplayUtil.dp2px(60.0F), MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
