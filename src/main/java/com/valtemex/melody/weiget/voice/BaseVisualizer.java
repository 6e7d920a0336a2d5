package com.valtemex.melody.weiget.voice;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valtemex.melody.R;

import app.melody.base.widget.visualizer.AnimationSpeed;
import app.melody.base.widget.visualizer.PaintStyle;

/**
 * A view that draws audio bytes; subclasses set themselves up in init() and draw the latest
 * bytes handed in through setRawAudioBytes.
 */
public abstract class BaseVisualizer extends View {

    protected byte[] bytes;
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float density;
    protected AnimationSpeed animationSpeed = AnimationSpeed.MEDIUM;
    protected PaintStyle paintStyle = PaintStyle.FILL;
    protected boolean visualizationEnabled = true;

    public BaseVisualizer(Context context) {
        this(context, null);
    }

    public BaseVisualizer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVisualizer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(ContextCompat.getColor(context, R.color.pink_f6a7d7));
        paint.setStyle(Paint.Style.FILL);
        init();
    }

    public abstract void init();

    public void setAnimationSpeed(AnimationSpeed animationSpeed) {
        this.animationSpeed = animationSpeed;
    }

    /** The latest audio samples (e.g. a Visualizer's waveform); redraws with them. */
    public void setRawAudioBytes(byte[] bytes) {
        this.bytes = bytes;
        invalidate();
    }
}
