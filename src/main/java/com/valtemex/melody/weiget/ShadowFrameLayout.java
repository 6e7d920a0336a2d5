/*
 * Draws a filled shape with a drop shadow behind a FrameLayout's children, using Paint shadow
 * layers instead of images. The constructor reads the styled attributes, then initPaints creates
 * both paints and switches the view to a software layer. On each dispatchDraw, drawShadow
 * re-applies the current colors, radius and offsets and builds a shape inside the padding for the
 * chosen Side. It paints that shape first with the shadow paint and then with the fill paint,
 * before the children draw. Setters store a value and request a redraw.
 */
package com.valtemex.melody.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtemex.melody.R;

/**
 * <pre>
 *     desc   : 纯代码实现的阴影
 * </pre>
 */
public class ShadowFrameLayout extends FrameLayout {
    public Paint shadowPaint;
    /**
     * Drawn over the shadow pass; its color is reset to shadowBackgroundColor at the start of
     * every draw.
     */
    public Paint fillPaint;
    private Side side = Side.ALL;

    public enum Side {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    /**
     * Corner size in pixels. For ALL, drawRoundRect uses it as the radius. The TOP and BOTTOM
     * paths fit each arc into a square of this size, so their radius is half of it.
     */
    private float corner;
    private int shadowBackgroundColor;

    /**
     * Built from code, every shadow value keeps its Java default: both colors are 0 (fully
     * transparent) and the radius is 0. Nothing shows until the setters are called.
     */
    public ShadowFrameLayout(@NonNull Context context) {
        super(context);
        initPaints();
    }

    public ShadowFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShadowFrameLayout);
        shadowColor = array.getColor(R.styleable.ShadowFrameLayout_shadowColor, Color.BLACK);
        shadowRadius = array.getDimension(R.styleable.ShadowFrameLayout_shadowRadius, 0f);
        dx = array.getDimension(R.styleable.ShadowFrameLayout_shadowDx, 0f);
        dy = array.getDimension(R.styleable.ShadowFrameLayout_shadowDy, 0f);
        corner = array.getDimension(R.styleable.ShadowFrameLayout_shadowCorner, 0f);
        shadowBackgroundColor = array.getColor(R.styleable.ShadowFrameLayout_shadowBackgroundColor, Color.TRANSPARENT);
        shrink = array.getDimension(R.styleable.ShadowFrameLayout_shadowShrink, 0);
        // A default of 1 selects ALL when the attribute is absent.
        int side = array.getInt(R.styleable.ShadowFrameLayout_shadowSide, 1);
        array.recycle();

        // 1 = all, 2 = top, 3 = bottom, 4 = left; anything else keeps the default
        switch (side) {
            case 1:
                this.side = Side.ALL;
                break;
            case 2:
                this.side = Side.TOP;
                break;
            case 3:
                this.side = Side.BOTTOM;
                break;
            case 4:
                this.side = Side.LEFT;
                break;
        }
        initPaints();
    }

    /**
     * Inset in pixels on every side of the rectangle used for ALL. Example: on a 200 by 100 view
     * with padding 10 and shrink 5, the rectangle runs from (15, 15) to (185, 85).
     */
    private float shrink = 0f;
    private int shadowColor;
    private float shadowRadius;
    private float dx;
    private float dy;

    public float getShrink() {
        return shrink;
    }

    public ShadowFrameLayout setShrink(float shrink) {
        this.shrink = shrink;
        invalidate();
        return this;
    }

    public float getCorner() {
        return corner;
    }

    public ShadowFrameLayout setCorner(float corner) {
        this.corner = corner;
        invalidate();
        return this;
    }

    public float getDx() {
        return dx;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public ShadowFrameLayout setDx(float dx) {
        this.dx = dx;
        invalidate();
        return this;
    }

    /**
     * Overriding dispatchDraw puts the shape under the children, because super draws them
     * afterwards. It also runs when the ViewGroup skips its own onDraw.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        drawShadow(canvas);
        super.dispatchDraw(canvas);
    }

    public float getDy() {
        return dy;
    }

    public ShadowFrameLayout setDy(float dy) {
        this.dy = dy;
        invalidate();
        return this;
    }

    /**
     * Same effect as setShadowBackgroundColor, but returns this so calls can be chained.
     */
    public ShadowFrameLayout withShadowBackgroundColor(int color) {
        this.shadowBackgroundColor = color;
        invalidate();
        return this;
    }

    private void drawShadow(Canvas canvas) {
        // Color and shadow layer are taken from the fields on every pass, which is why the color
        // and offset setters only need to invalidate.
        fillPaint.setColor(shadowBackgroundColor);
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        RectF r = new RectF(getPaddingLeft() + shrink, getPaddingTop() + shrink,
                getWidth() - getPaddingRight() - shrink, getHeight() - getPaddingBottom() - shrink);
        // RIGHT has no branch here, so that side draws nothing behind the children.
        if (side == Side.ALL) {
            canvas.drawRoundRect(r, corner, corner, shadowPaint);
            // The fill covers the shadow inside the outline. Because of its 12 px stroke, it also
            // reaches 6 px past the outline, so only the shadow beyond that stays visible.
            canvas.drawRoundRect(r, corner, corner, fillPaint);
        } else if (side == Side.TOP) {
            // The TOP, BOTTOM and LEFT paths follow the padding edges only and ignore shrink.
            float c = corner;
            path.reset();
            path.moveTo(getPaddingLeft(), getHeight() - getPaddingBottom());
            // Each arc box is c wide and c high, so an arc starts c/2 from the corner. With corner
            // 20, the top-left arc runs from (left, top + 10) to (left + 10, top).
            path.lineTo(getPaddingLeft(), getPaddingTop() + c / 2);
            path.arcTo(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + c, getPaddingTop() + c, 180, 90, false);
            path.lineTo(getWidth() - getPaddingRight() - c / 2, getPaddingTop());
            path.arcTo(getWidth() - getPaddingRight() - c, getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + c, 270, 90, false);
            path.lineTo(getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            path.lineTo(getPaddingLeft(), getHeight() - getPaddingBottom());
            path.close();
            canvas.drawPath(path, shadowPaint);
            canvas.drawPath(path, fillPaint);
        } else if (side == Side.BOTTOM) {
            // TOP turned upside down: the bottom corners are round.
            float c = corner;
            path.reset();
            path.moveTo(getPaddingLeft(), getPaddingTop());
            path.lineTo(getPaddingLeft(), getHeight() - getPaddingBottom() - c / 2);
            // Negative sweeps run counter-clockwise on screen. From 180 to 90 traces the
            // bottom-left quarter, from the left edge to the bottom edge; from 90 to 0 traces the
            // bottom-right quarter.
            path.arcTo(getPaddingLeft(), getHeight() - getPaddingBottom() - c, getPaddingLeft() + c, getHeight() - getPaddingBottom(), 180, -90, false);
            path.lineTo(getWidth() - getPaddingRight() - c / 2, getHeight() - getPaddingBottom());
            path.arcTo(getWidth() - getPaddingRight() - c, getHeight() - getPaddingBottom() - c, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), 90, -90, false);
            path.lineTo(getWidth() - getPaddingRight(), getPaddingTop());
            path.lineTo(getPaddingLeft(), getPaddingTop());
            path.close();
            canvas.drawPath(path, shadowPaint);
            canvas.drawPath(path, fillPaint);
        } else if (side == Side.LEFT) {
            float c = corner;
            path.reset();
            path.moveTo(getPaddingLeft() + c / 2, getHeight() - getPaddingBottom());
            // This oval is c wide and spans the whole inner height. Since forceMoveTo is false, a
            // straight segment first joins the start point to the oval's rightmost point. Sweeping
            // 270 degrees clockwise then passes its bottom, leftmost and top points, ending at
            // (left + c/2, top) where the top edge starts.
            path.arcTo(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + c, getHeight() - getPaddingBottom(), 0, 270, false);
            path.lineTo(getWidth() - getPaddingRight(), getPaddingTop());
            path.lineTo(getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            path.lineTo(getPaddingLeft() + c / 2, getHeight() - getPaddingBottom());
            path.close();
            canvas.drawPath(path, shadowPaint);
            canvas.drawPath(path, fillPaint);
        }
    }

    /**
     * Reused across draws and reset at the start of each branch that uses it, so no earlier shape
     * carries over.
     */
    public Path path = new Path();

    /**
     * Called once from each constructor, after the fields it reads have been set.
     */
    private void initPaints() {
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(shadowColor);
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(shadowBackgroundColor);
        fillPaint.setStrokeWidth(12);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // On older platform levels, hardware-accelerated canvases do not render setShadowLayer on
        // shapes, so the view draws in software for the shadow to appear.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setShadowBackgroundColor(int shadowBackgroundColor) {
        this.shadowBackgroundColor = shadowBackgroundColor;
        invalidate();
    }

    /**
     * The paint is not touched here; drawShadow passes the new color to setShadowLayer on the next
     * redraw.
     */
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    /**
     * Unlike the other setters, this also updates the paint at once. drawShadow applies the same
     * values again on the next draw.
     */
    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        invalidate();
    }

    public ShadowFrameLayout setSide(Side side) {
        // Only the field is stored here. The change shows on the redraw requested below.
        this.side = side;
        invalidate();
        return this;
    }
}
