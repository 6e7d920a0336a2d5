/*
 * Screen and input helpers built around one shared DisplayMetrics. initialize fills mMetrics from
 * the default display, and dp2px, sp2px, getDensity, getDensityName and dumpDisplayInfo all read
 * that shared object, so initialize has to run before any of them. The other helpers query the
 * Context, Window or Activity they are given. hideInputWhenTouchOtherView hides the soft keyboard
 * on a touch-down outside the focused EditText, relying on isShouldHideInput and isTouchView for
 * the hit tests.
 */
package com.valtemex.melody.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.util.List;

public class DisplayUtil {
    /**
     * Filled in place by initialize; the object is public and mutable, so every caller sees the
     * same values.
     */
    public static final DisplayMetrics mMetrics = new DisplayMetrics();
    private static PowerManager.WakeLock mWakeLock;

    public static void cancelKeepScreenLight(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Setting the attributes again pushes the changed flags to the window.
        window.setAttributes(window.getAttributes());
    }

    public static int dp2px(float dp) {
        return dp2px(dp, mMetrics);
    }

    public static int dp2px(float dp, DisplayMetrics metrics) {
        // The cast drops the fraction: 1.5dp at density 3 gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static void dumpDisplayInfo(PrintWriter writer) {
        writer.println("-----------DUMP DISPLAY INFO-----------------");
        writer.print("    [screen_width]: ");
        writer.println(mMetrics.widthPixels);
        writer.print("    [screen_height]: ");
        writer.println(mMetrics.heightPixels);
        writer.print("    [screen_density]: ");
        writer.println(mMetrics.densityDpi);
        writer.print("    [density_name]: ");
        writer.println(getDensityName());
    }

    public static int getDensity() {
        return mMetrics.densityDpi;
    }

    public static String getDensityName() {
        // Any density not listed, including 240 and 640, falls through to the default and is
        // reported as hdpi.
        switch (mMetrics.densityDpi) {
            default:
                return getDefaultDensityName();
            case 120:
                return "ldpi";
            case 160:
                return "mdpi";
            case 320:
                return "xhdpi";
            case 480:
                return "xxhdpi";
        }
    }

    public static String getDefaultDensityName() {
        return "hdpi";
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static DisplayMetrics getMetrics() {
        return mMetrics;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize measures the whole display, including system bars, whereas getScreenWidth
        // reads the resource display metrics.
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getTouchSlop(Activity activity) {
        return ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /**
     * 用户触摸隐藏弹出的虚拟键盘
     * @param activity 当前Activity
     * @param event Event
     * @param doNotHideInput 不用隐藏的View
     * @param end 结束后的回调
     */
    public static void hideInputWhenTouchOtherView(Activity activity, MotionEvent event,
                                                   List<View> doNotHideInput, @Nullable Runnable end) {
        // Action 0 is ACTION_DOWN; every other action is ignored, so each gesture triggers at most
        // one hide.
        if (event.getAction() != 0) {
            return;
        }

        // A touch inside any of the listed views keeps the keyboard open.
        if (doNotHideInput != null && !doNotHideInput.isEmpty()) {
            for (int i = 0; i < doNotHideInput.size(); i++) {
                if (isTouchView(doNotHideInput.get(i), event)) {
                    return;
                }
            }
        }
        View focusView = activity.getCurrentFocus();
        // Hiding happens only when focus is on an EditText and the touch is outside it; the end
        // callback runs only in that case.
        if (isShouldHideInput(focusView, event)) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
            if (end != null) {
                end.run();
            }
        }
    }

    /**
     * Has to run before the one-argument dp2px or sp2px, since it fills mMetrics; "window" is the
     * WINDOW_SERVICE name.
     */
    public static void initialize(Context context) {
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(mMetrics);
    }

    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // A focused view that is null or is not an EditText never triggers hiding.
        if (v instanceof EditText) {
            return !isTouchView(v, event);
        }
        return false;
    }

    public static boolean isTouchView(View v, MotionEvent event) {
        if (v == null || event == null) {
            return false;
        }
        int[] l = {0, 0};
        // Compares the view's screen coordinates with the raw screen coordinates of the touch.
        v.getLocationOnScreen(l);
        // A 100 by 40 view at screen position 20,300 accepts x above 20 and below 120, and y above
        // 300 and below 340; points on the edges count as outside because the comparisons are
        // strict.
        int left = l[0],
                top = l[1],
                bottom = top + v.getHeight(),
                right = left + v.getWidth();
        // 触摸点是否落在该View的范围内
        return event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom;
    }

    public static void keepScreenLight(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setAttributes(window.getAttributes());
    }

    /**
     * Converts using the shared metrics that initialize filled.
     */
    public static int sp2px(float sp) {
        return sp2px(sp, mMetrics);
    }

    public static int sp2px(float sp, DisplayMetrics metrics) {
        // COMPLEX_UNIT_SP follows the user's font scale.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }
}
