// Stand-in for RealtimeBlurView (not served by Maven Central): draws, blurred, what lies behind it
// in its window, under an overlay colour; drawBlurredBitmap paints the result.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * This stub ignores attributes: downsampling stays 8, the overlay colour is fixed, and blur comes
 * only from scaling down and up, where the library reads blur radius, downsample factor and
 * overlay colour from them.
 */
public class RealtimeBlurView extends View {
    private static final int DOWNSAMPLE = 8;
    private final int overlayColor = Color.argb(0xAA, 0xFF, 0xFF, 0xFF);
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean capturing;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (capturing) return;
        drawBlurredBitmap(canvas, blurBehind(), overlayColor);
    }

    /** The window's content under this view, drawn small and scaled up again, which blurs it. */
    private Bitmap blurBehind() {
        View root = getRootView();
        int width = getWidth() / DOWNSAMPLE;
        int height = getHeight() / DOWNSAMPLE;
        if (root == null || root == this || width <= 0 || height <= 0) return null;
        int[] self = new int[2];
        int[] origin = new int[2];
        getLocationInWindow(self);
        root.getLocationInWindow(origin);
        Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        canvas.translate(origin[0] - self[0], origin[1] - self[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        Bitmap blurred = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(blurred).drawBitmap(small, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        small.recycle();
        return blurred;
    }

    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        if (blurredBitmap != null) canvas.drawBitmap(blurredBitmap, 0, 0, paint);
        canvas.drawColor(overlayColor);
    }
}
