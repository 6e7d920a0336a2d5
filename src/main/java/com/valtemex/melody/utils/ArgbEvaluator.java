/*
 * Blends two packed ARGB colors for property animations. Each color channel is converted from sRGB
 * to linear light with a 2.2 power curve, interpolated by the fraction, then converted back. Alpha
 * is interpolated directly, and getInstance returns one shared instance.
 */
package com.valtemex.melody.utils;

import android.animation.TypeEvaluator;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ArgbEvaluator implements TypeEvaluator {
  private static final ArgbEvaluator sInstance = new ArgbEvaluator();

  public static ArgbEvaluator getInstance() {
    return sInstance;
  }

  @Override
  public Object evaluate(float fraction, Object startValue, Object endValue) {
    int startInt = (Integer)startValue;
    // Each channel is pulled out by shift and mask; for 0xFF336699, red is 0x33 = 51, which gives
    // 0.2 before the power curve is applied.
    float startA = (float)(startInt >> 24 & 255) / 255.0F;
    float startR = (float)Math.pow((double)((float)(startInt >> 16 & 255) / 255.0F), 2.2D);
    float startG = (float)Math.pow((double)((float)(startInt >> 8 & 255) / 255.0F), 2.2D);
    float startB = (float)Math.pow((double)((float)(startInt & 255) / 255.0F), 2.2D);
    int endInt = (Integer)endValue;
    float endR = (float)Math.pow((double)((float)(endInt >> 16 & 255) / 255.0F), 2.2D);
    float endG = (float)Math.pow((double)((float)(endInt >> 8 & 255) / 255.0F), 2.2D);
    float endB = (float)Math.pow((double)((float)(endInt & 255) / 255.0F), 2.2D);
    // Interpolate in linear space, then convert back to sRGB
    float red = (float)Math.pow((double)(startR + fraction * (endR - startR)), 0.45454545454545453D) * 255.0F;
    float green = (float)Math.pow((double)(startG + fraction * (endG - startG)), 0.45454545454545453D) * 255.0F;
    float blue = (float)Math.pow((double)(startB + fraction * (endB - startB)), 0.45454545454545453D) * 255.0F;
    // Alpha moves linearly; going from 0 to 255 at fraction 0.5 gives 127.5, which Math.round
    // turns into 128.
    float alpha = (startA + fraction * ((float)(endInt >> 24 & 255) / 255.0F - startA)) * 255.0F;
    // Math.round on a float returns an int; an alpha of 128 or more sets the top bit, so such
    // colors come out as negative ints.
    return Math.round(alpha) << 24 | Math.round(red) << 16 | Math.round(green) << 8 | Math.round(blue);
  }

}
