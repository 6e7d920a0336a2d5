/*
 * Renders a WebView into an offscreen bitmap, erases the top corners so they look rounded, then
 * draws the result onto the real canvas. draw records the scroll offsets and lets WebView paint
 * into the bitmap. Each corner helper then builds a path in scrolled coordinates and fills it with
 * a DST_OUT paint, which clears the pixels under the path. The two bottom helpers build paths
 * whose points all coincide, so they enclose no area. width and height come from onMeasure, and
 * setRadius changes the radius used by the next draw.
 */
package com.valtemex.melody.ui.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.valtemex.melody.utils.DensityUtil;

/**
 * 顶部两个角为圆角的WebView，底部两个角按零半径处理。
 */
@Deprecated
public class CircleWebView extends WebView {
    private Paint cornerPaint;
    private Paint maskPaint;
    /**
     * Radius in pixels, 20dp by default, computed from the view's context during construction.
     */
    private float cornerRadius = DensityUtil.dp2px(getContext(), 20.0F);

    /**
     * Copied from getScrollX and getScrollY at the start of each draw, because WebView paints its
     * content in scrolled coordinates and the corner paths have to follow the visible area.
     */
    private int scrollX;
    private int scrollY;
    private int width;
    private int height;

    public CircleWebView(Context context) {
        this(context, null);
    }

    public CircleWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * 绘制左下角，半径为0
     *
     * @param canvas Canvas
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        // Every point and the arc rectangle collapse onto the bottom-left corner, so this path has
        // zero area and clears nothing.
        Path bottomLeft = new Path();
        bottomLeft.moveTo(scrollX, scrollY + height);
        bottomLeft.lineTo(scrollX, scrollY + height);
        bottomLeft.lineTo(scrollX, scrollY + height);
        bottomLeft.arcTo(new RectF(
                scrollX,
                scrollY + height,
                scrollX,
                scrollY + height), 90, 90);
        bottomLeft.close();
        canvas.drawPath(bottomLeft, cornerPaint);
    }

    /**
     * 绘制左上角弧角的实现
     *
     * @param canvas Canvas
     */
    private void drawTopLeftCorner(Canvas canvas) {
        Path topLeft = new Path();
        topLeft.moveTo(scrollX, cornerRadius);
        topLeft.lineTo(scrollX, scrollY);
        topLeft.lineTo(cornerRadius, scrollY);
        topLeft.arcTo(new RectF(
                scrollX,
                scrollY,
                scrollX + 2 * cornerRadius,
                scrollY + 2 * cornerRadius), -90, -90);
        topLeft.close();
        canvas.drawPath(topLeft, cornerPaint);
    }

    /**
     * 绘制右下角，半径为0
     *
     * @param canvas Canvas
     */
    private void drawBottomRightCorner(Canvas canvas) {
        Path bottomRight = new Path();
        bottomRight.moveTo(scrollX + width, scrollY + height);
        bottomRight.lineTo(scrollX + width, scrollY + height);
        bottomRight.lineTo(scrollX + width, scrollY + height);
        bottomRight.arcTo(
                new RectF(scrollX + width,
                        scrollY + height,
                        scrollX + width,
                        scrollY + height), 0, 90);
        bottomRight.close();
        canvas.drawPath(bottomRight, cornerPaint);
    }

    /**
     * 绘制右上角弧角的实现
     *
     * @param canvas Canvas
     */
    private void drawTopRightCorner(Canvas canvas) {
        Path topRight = new Path();
        // The path goes from one radius below the corner, up to the corner, one radius to the
        // left, then along the quarter arc back to the start; closing it leaves only the sliver
        // outside the arc. With r = 40, width 400 and scroll 0, the arc rectangle runs from 320,0
        // to 400,80.
        topRight.moveTo(scrollX + width, scrollY + cornerRadius);
        topRight.lineTo(scrollX + width, scrollY);
        topRight.lineTo(scrollX + width - cornerRadius, scrollY);
        topRight.arcTo(new RectF(scrollX + width - 2 * cornerRadius, scrollY, scrollX + width, scrollY + 2 * cornerRadius), -90, 90);
        topRight.close();
        canvas.drawPath(topRight, cornerPaint);
    }

    private void initPaints(Context context) {
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT keeps destination pixels only where the painted shape is absent, so every filled
        // corner path erases the bitmap underneath it; only the opaque alpha of the white color
        // matters.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        maskPaint = new Paint();
        // A plain source-over paint, used to copy the finished bitmap onto the view's canvas.
        maskPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        scrollX = getScrollX();
        scrollY = getScrollY();

        // The bitmap is enlarged by the scroll offsets because super.draw paints at the scrolled
        // position; a new bitmap is created for every frame.
        Bitmap output = Bitmap.createBitmap(width + scrollX, height + scrollY, Bitmap.Config.ARGB_8888);
        Canvas outputCanvas = new Canvas(output);
        super.draw(outputCanvas);

        // 用DST_OUT擦除四个角之外的区域
        drawTopLeftCorner(outputCanvas);
        drawTopRightCorner(outputCanvas);
        drawBottomLeftCorner(outputCanvas);
        drawBottomRightCorner(outputCanvas);

        canvas.drawBitmap(output, 0, 0, maskPaint);

        // Recycling right after drawBitmap releases the per-frame pixel memory.
        output.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These values set the bitmap size and the corner paths in draw.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * Takes effect on the next draw; this method does not request an invalidate.
     */
    public void setRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
