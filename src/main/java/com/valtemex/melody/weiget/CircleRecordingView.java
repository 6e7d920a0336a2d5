/*
 * Draws a circular record button with a progress ring and reacts to tap, long-press and drag. The
 * host calls startRecording to set the total seconds, then feeds a progress fraction from 0 to 1
 * through setCurrent, which derives the elapsed time, drops segment marks past the new progress
 * and redraws. onDraw paints the time text, hollow ring, white disc, tick and pause dots,
 * segmented arc and centre icon in that order. A press arms a 200 ms long-press message on a
 * weakly held handler that switches to LONG_CLICK and plays the expand animation; release then
 * animates back, snaps back or counts as a tap. Callbacks go to a RecordStateListener, which must
 * be set before the first touch.
 */
package com.valtemex.melody.weiget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.valtemex.melody.R;
import com.valtemex.melody.utils.DisplayUtil;
import com.valtemex.melody.utils.NumberUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CircleRecordingView extends View {
    private static final String TAG = "CircleRecordingView";
    /**
     * Radius of the disc drawn by drawWhiteCircle; it is animated between whiteCircleMinRadius and
     * whiteCircleMaxRadius, and 0 means not yet set, which the first draw replaces with the
     * minimum.
     */
    private float whiteCircleRadius;
    /**
     * Half the side of the centre icon square; 0 gives an empty rectangle, so no icon shows.
     */
    private float recordingIconRadius;
    /**
     * Read from attributes; it is the largest icon radius, both for the animations and for the
     * time-driven jump in drawRecordingButton.
     */
    private int recordingIconSize;
    //圆环的宽度
    private float ringStrokeWidth;
    private Paint backgroundPaint;
    private Paint tickPaint;
    private Paint timePaint;
    /**
     * Height of the band above the button where the time text sits; the button centre is pushed
     * down by this much.
     */
    private int topMargin;
    //内部背景半径
    private int innerBackgroundMaxRadius;
    private int innerBackgroundMinRadius;
    private Paint buttonPaint;
    /**
     * Holds the view only weakly, so a queued long-press message does not keep a detached view
     * alive; onDetachedFromWindow empties its queue.
     */
    private final RecordingHandler handler = new RecordingHandler(this);
    //圆环默认起始方向
    private int startDirection = 1;
    /**
     * Start of the progress arc in Android degrees, clockwise from 3 o'clock; set from
     * startDirection in initAttributes and left at 0 for any other value.
     */
    private float startAngle;
    private Paint progressPaint;
    private Paint innerBackgroundPaint;
    private Paint recordingIconPaint;
    /**
     * Progress as a fraction, where 1 draws a full 360 degree ring and fills currentPlayTime up to
     * maxProgress.
     */
    private float current;
    private boolean recording = false;
    private static final float DEFAULT_SCALE = 1;
    /**
     * Divides the time-driven scale in drawRecordingButton, so a larger value slows how fast the
     * inner disc shrinks.
     */
    private float timeScale = DEFAULT_SCALE;
    /**
     * Elapsed seconds derived in setCurrent and capped at maxProgress; drawTimeText shows nothing
     * while it is 0 or less.
     */
    private float currentPlayTime;
    //顿点列表
    private final List<Float> progressMarks = new ArrayList<>();
    //滑动角度的范围，默认90度
    private static final int DRAG_ANGLE_RANGE = 90;
    //白色圆环的半径
    private float whiteCircleMinRadius, whiteCircleMaxRadius;
    //录制中的icon大小
    private float recordingIconMinRadius, recordingIconMaxRadius;
    /**
     * ORIGIN is idle; LONG_CLICK is set by the handler after a 200 ms hold; SINGLE_CLICK is set on
     * a short release and turned back into ORIGIN at once.
     */
    public enum TouchState {
        SINGLE_CLICK, LONG_CLICK, ORIGIN
    }

    //是否可以放大
    private boolean zoomable = false;
    /**
     * Together with recording, switches the centre icon from one rounded square to two bars.
     */
    private boolean splitMarkEnabled = false;
    public TouchState touchState = TouchState.ORIGIN;
    //录制按钮初始半径
    private float baseRadius;
    //圆环半径
    private float progressCircleRadius;

    //初始大小
    private float collapsedRadius;
    /**
     * Ring radius while long-pressed, 10 dp beyond baseRadius.
     */
    private float expandedCircleRadius;
    private float collapsedWidth;
    private float expandedWidthMax;
    private float expandedWidth;
    /**
     * The text band animates between minTimeHeight and maxTimeHeight (which is topMargin); the
     * text is centred in the band, so shrinking the band lifts the text toward the top edge.
     */
    private float minTimeHeight;
    private float maxTimeHeight;
    private float timeHeight;
    //内部背景当前半径
    private float innerBackgroundRadius;
    private final AnimatorSet expandAnimator = new AnimatorSet();
    private AnimatorSet collapseAnimator = new AnimatorSet();
    /**
     * View position (getX, getY) at the last press; every snap-back and every return animation
     * ends here.
     */
    private float touchDownX, touchDownY;
    /**
     * Finger screen position at the press that began a gesture; drags add the finger's raw
     * movement since then to the home position.
     */
    private float rawTouchDownX, rawTouchDownY;
    /**
     * DST_OUT erases whatever lies under the drawn shape, which drawButtonBackground uses to
     * hollow its disc into a ring.
     */
    private final Xfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    /**
     * Total length in seconds, set by startRecording; while it is 0, setCurrent yields 0 s and
     * both mark setters reject every value.
     */
    private int maxProgress;
    /**
     * elapsedRealtime of the last onRecordClick sent from a press, used for the 400 ms debounce.
     */
    private long lastClickTime = 0;
    //开始暂停标记
    private int tickMark;
    private boolean tickEnabled;

    private int pauseMark;
    private boolean pauseEnabled;

    /**
     * Set to false when the return animation starts and to true when an animation set ends; the
     * end listener calls onRecordClick only while it is still false.
     */
    private boolean animating;

    public CircleRecordingView(Context context) {
        this(context, null);
    }

    public CircleRecordingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRecordingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    //记录拖拽监听
    private RecordStateListener recordListener;

    public interface RecordStateListener {
        void onRecordClick();

        void onPause();

        void onDragOffset(int offset);
    }

    //ico动画
    private void animateToRecording(Float x, Float y) {
        // Slides the view from (x, y) back to its home position and runs the expand values in
        // reverse over 300 ms, with the icon growing within 100 ms. Both animators are cancelled
        // first so they do not drive the same properties at once, and collapseAnimator is rebuilt
        // so that it carries only this listener.
        animating = false;
        expandAnimator.cancel();
        collapseAnimator.cancel();
        collapseAnimator = new AnimatorSet();
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(this,
                "X", x, touchDownX).setDuration(300);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(this,
                "Y", y, touchDownY).setDuration(300);
        ObjectAnimator objectAnimatorRadius = ObjectAnimator.ofFloat(this,
                "progressCircleBgRadius", expandedCircleRadius, collapsedRadius).setDuration(300);
        ObjectAnimator objectAnimatorWidth = ObjectAnimator.ofFloat(this,
                "expandedWidth", expandedWidthMax, collapsedWidth).setDuration(300);
        ObjectAnimator timeHeightAlpha = ObjectAnimator.ofFloat(this,
                "timeHeight", minTimeHeight, maxTimeHeight).setDuration(300);
        ObjectAnimator whiteCircleRadius = ObjectAnimator.ofFloat(this,
                "whiteCircleRadius", whiteCircleMaxRadius, whiteCircleMinRadius).setDuration(300);
        ObjectAnimator recordingIconRadius = ObjectAnimator.ofFloat(this,
                "recordingIconRadius", recordingIconMinRadius, recordingIconMaxRadius).setDuration(100);

        collapseAnimator.playTogether(objectAnimatorX, objectAnimatorY, objectAnimatorRadius,
                objectAnimatorWidth, timeHeightAlpha, whiteCircleRadius, recordingIconRadius);
        collapseAnimator.setInterpolator(new FastOutSlowInInterpolator());
        collapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!animating) {
                    recordListener.onRecordClick();
                }
                animating = true;
            }
        });
        collapseAnimator.start();
    }

    /**
     * Removes a queued long-press message, but only while recording; when recording is false a
     * queued message stays.
     */
    public void cancelLongPress() {
        if (recording) {
            handler.removeMessages(1);
        }
    }

    /**
     * Static with a weak reference, so it holds no implicit link to the view; because it uses the
     * no-argument Handler constructor, it runs on the looper of the thread that creates the view.
     * Message what 1 is the long-press timeout sent from onTouchEvent.
     */
    public static class RecordingHandler extends Handler {
        private WeakReference<CircleRecordingView> viewRef;

        public RecordingHandler(CircleRecordingView view) {
            viewRef = new WeakReference<CircleRecordingView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (viewRef.get() == null) {
                    return;
                }
                CircleRecordingView view = viewRef.get();
                // LONG_CLICK is set before the animation so the coming release takes the
                // long-press branch; the haptic pulse ignores the user's global setting.
                view.touchState = TouchState.LONG_CLICK;
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                view.playCollapseAnimation();
            }
        }
    }

    /**
     * 绘制按钮背景，并挖空圆环内部
     * @param canvas
     * @param cX
     * @param cY
     */
    private void drawButtonBackground(Canvas canvas, float cX, float cY) {
        // 0 means that no animation or reset has set the radius yet, so the resting size is used.
        if (progressCircleRadius == 0) {
            progressCircleRadius = collapsedRadius;
        }

        buttonPaint.setColor(getColor(R.color.recording_button_bg));
        canvas.drawCircle(cX, cY, progressCircleRadius, buttonPaint);

        // The second disc erases everything inside the radius minus ringStrokeWidth; with
        // baseRadius 38 dp and the default 4 dp stroke this leaves a ring from 34 to 38 dp. Under
        // DST_OUT only the paint's alpha matters, and the mode is cleared right after so later
        // uses of buttonPaint draw normally.
        buttonPaint.setXfermode(clearXfermode);
        buttonPaint.setColor(getColor(R.color.recording_progress_outer));
        canvas.drawCircle(cX, cY, progressCircleRadius - ringStrokeWidth, buttonPaint);
        buttonPaint.setXfermode(null);
    }

    private void drawTimeText(Canvas canvas) {
        // No text is shown until some time has passed; a timeHeight of 0 means unset and falls
        // back to the full band.
        if (currentPlayTime <= 0) {
            return;
        }
        if (timeHeight == 0) {
            timeHeight = maxTimeHeight;
        }
        Rect rect = new Rect(0, 0, getMeasuredWidth(), (int) timeHeight);
        // top is negative and bottom positive, so subtracting their half-sum centres the glyphs; a
        // band 40 tall with top -38 and bottom 10 gives a baseline at 20 + 19 - 5 = 34.
        Paint.FontMetrics fontMetrics = timePaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离

        //为了让文字在矩形垂直居中，计算矩形正中央到x轴的距离
        int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        // currentPlayTime is taken as seconds and shown with one decimal place.
        canvas.drawText((NumberUtils.INSTANCE.div((long) (currentPlayTime * 1000), 1000, 1) + "s"), rect.centerX(), baseLineY, timePaint);
    }

    private int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * Radius and icon-size attributes that are not set keep the fields' initial 0, and topMargin's
     * fallback converts that same 0, so it stays 0 too; the stroke defaults to 4 dp.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleRecordingView);
        innerBackgroundMaxRadius = typedArray.getDimensionPixelOffset(R.styleable.CircleRecordingView_innerBackgroundMaxRadius, innerBackgroundMaxRadius);
        innerBackgroundMinRadius = typedArray.getDimensionPixelOffset(R.styleable.CircleRecordingView_innerBackgroundMinRadius, innerBackgroundMinRadius);
        recordingIconSize = typedArray.getDimensionPixelOffset(R.styleable.CircleRecordingView_recordingIconSize, recordingIconSize);

        ringStrokeWidth = typedArray.getDimensionPixelOffset(R.styleable.CircleRecordingView_ringStrokeWidth, dpToPx(context, 4f));
        startDirection = typedArray.getInt(R.styleable.CircleRecordingView_startDirection, startDirection);
        topMargin = typedArray.getDimensionPixelOffset(R.styleable.CircleRecordingView_recordingTopMargin, dpToPx(context, topMargin));

        typedArray.recycle();

        // Must follow the attribute reads, because initSizes builds on ringStrokeWidth and
        // topMargin.
        initSizes();

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(getColor(R.color.recording_button_bg));

        innerBackgroundPaint = new Paint();
        innerBackgroundPaint.setAntiAlias(true);
        innerBackgroundPaint.setStyle(Paint.Style.FILL);
        innerBackgroundPaint.setColor(getColor(R.color.recording_inner_recording_bg));

        recordingIconPaint = new Paint();
        recordingIconPaint.setAntiAlias(true);
        recordingIconPaint.setStyle(Paint.Style.FILL);
        recordingIconPaint.setColor(getColor(R.color.recording_inner_recording));

        progressPaint = new Paint();
        // The gradient spans x from 0 to 200 px and mirrors beyond that, so the arc's colour
        // sweeps back and forth in 200 px bands whatever the view size.
        LinearGradient shader = new LinearGradient(0, 0, 200, 0,
                getColor(R.color.recording_button_progress_start),
                getColor(R.color.recording_button_progress_end), Shader.TileMode.MIRROR);
        progressPaint.setShader(shader);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringStrokeWidth);

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(getColor(R.color.white));
        tickPaint.setStyle(Paint.Style.FILL);

        timePaint = new Paint();
        timePaint.setAntiAlias(true);
        timePaint.setTextAlign(Paint.Align.CENTER);
        timePaint.setStyle(Paint.Style.FILL);
        timePaint.setTextSize(40);
        timePaint.setColor(Color.WHITE);

        buttonPaint = new Paint();
        buttonPaint.setAntiAlias(true);
        buttonPaint.setColor(getColor(R.color.recording_button_bg));
        buttonPaint.setStyle(Paint.Style.FILL);


        // Maps 1 to the left (9 o'clock), 2 to the top, 3 to the right and 4 to the bottom.
        if (startDirection == 1) {
            startAngle = -180;
        } else if (startDirection == 2) {
            startAngle = -90;
        } else if (startDirection == 3) {
            startAngle = 0;
        } else if (startDirection == 4) {
            startAngle = 90;
        }

    }


    /**
     * At rest the white disc (baseRadius minus stroke) fills the ring's hole exactly; while
     * expanded it grows to baseRadius, still inside the ring, which has grown to baseRadius plus
     * 10 dp.
     */
    private void initSizes() {

        minTimeHeight = DisplayUtil.dp2px( 1);
        maxTimeHeight = topMargin;
        expandedWidthMax = DisplayUtil.dp2px( 10);
        collapsedWidth = 0;

        baseRadius = DisplayUtil.dp2px( 38);

        collapsedRadius = baseRadius;

        expandedCircleRadius = baseRadius + DisplayUtil.dp2px( 10);

        whiteCircleMinRadius = baseRadius - ringStrokeWidth;
        whiteCircleMaxRadius = baseRadius;

    }

    private void drawPauseMarks(Canvas canvas, float cX, float cY) {
        if (!recording || maxProgress <= 0 || !pauseEnabled) {
            return;
        }
        if (current <= 0) {
            return;
        }
        // The dot is drawn only while the elapsed seconds, current times maxProgress, are still
        // short of the mark.
        if (pauseMark > current * maxProgress) {
            // Turns pauseMark seconds into an angle measured clockwise from the top, rotates the
            // canvas about the centre to place the dot, then rotates back so later drawing is
            // unaffected; maxProgress 60 and pauseMark 15 give 90 degrees, the 3 o'clock position.
            float angle = (pauseMark / (float) maxProgress) * 360;
            canvas.rotate(angle, cX, cY);
            // This lands on the centre of the ring stroke at the top when the view is exactly 2 ×
            // baseRadius wide, since cY is width/2 + topMargin; subtracting the ring's growth
            // beyond baseRadius keeps the dot on the ring while it expands.
            float y = ringStrokeWidth / 2 + topMargin - (progressCircleRadius - baseRadius);
            tickPaint.setColor(Color.parseColor("#ff8b01"));
            canvas.drawCircle(cX, y, ringStrokeWidth / 2, tickPaint);
            canvas.rotate(-angle, cX, cY);
        }
    }

    private void drawProgressArc(Canvas canvas, int width, float cX, float cY) {
        if (expandedWidth == 0) {
            expandedWidth = collapsedWidth;
        }

        // Insetting by half the stroke keeps the whole stroke inside progressCircleRadius, on top
        // of the hollowed ring.
        RectF mRectF = new RectF(
                cX - progressCircleRadius + ringStrokeWidth / 2,
                cY - progressCircleRadius + ringStrokeWidth / 2,
                cX + progressCircleRadius - ringStrokeWidth / 2,
                cY + progressCircleRadius - ringStrokeWidth / 2);

        // With no marks, one arc covers current × 360 degrees from startAngle.
        float sweepAngle = (current / (float) 1) * 360;
        if (progressMarks.isEmpty()) {
            canvas.drawArc(mRectF, startAngle, sweepAngle, false, progressPaint);
        } else {
            float sa = startAngle;
            // progressMarks holds fractions where earlier takes ended. Segments after the first
            // are widened to at least 6 degrees and then lose 3, and each step advances 3 degrees
            // more than it drew, leaving a gap after each mark. Trace with startAngle -180, marks
            // 0.25 and 0.5, current 0.75: arcs at -180 for 90, at -87 for 87, then a tail at 3 for
            // 87, ending at 90 = -180 + 270.
            for (int i = 0; i < progressMarks.size(); i++) {
                float previousMark = i == 0 ? 0f : progressMarks.get(i - 1);
                float currentAngle = (progressMarks.get(i) - previousMark) / (float) 1 * 360;
                if (i != 0) {
                    currentAngle = currentAngle < 6 ? 6 : currentAngle;
                    currentAngle -= 3;
                }
                canvas.drawArc(mRectF, sa, currentAngle, false, progressPaint);
                sa += currentAngle + 3;
            }
            // The tail also loses 3 degrees and is skipped when 3 degrees or less remain after the
            // last mark.
            float lastAngle = (current - progressMarks.get(progressMarks.size() - 1)) / (float) 1 * 360 - 3;
            if (lastAngle > 0) {
                canvas.drawArc(mRectF, sa, lastAngle, false, progressPaint);
            }
        }
    }

    //绘制中心的录制按钮
    private void drawRecordingButton(Canvas canvas, float cX) {
        // y equals cX, and adding topMargin below puts the icon at onDraw's cY.
        float y = cX;
        if (currentPlayTime >= 0) {
            // Time-driven scale; 20 s at timeScale 1 gives 0.5.
            float scale = (currentPlayTime / 40) / timeScale;

            // A radius of 0 means unset, and at zero scale the disc starts again at full size.
            if (scale == 0 || innerBackgroundRadius == 0) {
                innerBackgroundRadius = innerBackgroundMaxRadius;
            }

            // Outside a long press the icon is hidden at zero scale and jumps to full size once
            // scale × 4 exceeds recordingIconSize; otherwise it keeps its current radius.
            if (touchState != TouchState.LONG_CLICK) {
                if (scale == 0) {
                    recordingIconRadius = 0;
                }
                if (scale * 4 > recordingIconSize)
                    recordingIconRadius = recordingIconSize;
            }

            if (scale > 0) {
                // The disc shrinks 5 px per unit of scale and stops at the minimum; with max 60
                // and min 40, scale 2 gives 50 and scale 4 gives 40. During a long press it
                // changes only when it reaches the minimum.
                if (innerBackgroundMaxRadius - (scale * 5) <= innerBackgroundMinRadius) {
                    innerBackgroundRadius = innerBackgroundMinRadius;
                } else if (touchState != TouchState.LONG_CLICK) {
                    innerBackgroundRadius = innerBackgroundMaxRadius - (scale * 5);
                }
            }

            int dp46 = DisplayUtil.dp2px( 4.6f);
            // These are set again on every draw; the animations read them, so before the first
            // draw both start at 0.
            recordingIconMinRadius = 0;
            recordingIconMaxRadius = recordingIconSize;

            canvas.drawCircle(cX, y + topMargin, innerBackgroundRadius, innerBackgroundPaint);

            //是否设置分割参数

            if (recordingIconRadius == 0) {
                // A zero radius gives a zero-size rectangle, so nothing shows.
                canvas.drawRoundRect(new RectF(
                                cX - recordingIconRadius,
                                y - recordingIconRadius + topMargin,
                                cX + recordingIconRadius,
                                y + recordingIconRadius + topMargin),
                        dp46,
                        dp46,
                        recordingIconPaint);
            } else {
                // Draws two bars split by a 4 dp gap centred on cX, 2 dp on each side, with 3 px
                // corners.
                if (splitMarkEnabled && splitMarkEnabled == true && recording) {
                    canvas.drawRoundRect(new RectF(
                                    cX - recordingIconRadius,
                                    y - recordingIconRadius + topMargin,
                                    cX - dpToPx(getContext(), 2),
                                    y + recordingIconRadius + topMargin),
                            3,
                            3,
                            recordingIconPaint);
                    canvas.drawRoundRect(new RectF(
                                    cX + dpToPx(getContext(), 2),
                                    y - recordingIconRadius + topMargin,
                                    cX + recordingIconRadius,
                                    y + recordingIconRadius + topMargin),
                            3,
                            3,
                            recordingIconPaint);
                } else {
                    canvas.drawRoundRect(new RectF(
                                    cX - recordingIconRadius,
                                    y - recordingIconRadius + topMargin,
                                    cX + recordingIconRadius,
                                    y + recordingIconRadius + topMargin),
                            dp46,
                            dp46,
                            recordingIconPaint);
                }

            }
        } else {
            // Reached only with negative play time; the disc is then drawn at (cX, cX), without
            // the topMargin offset used above.
            canvas.drawCircle(cX, y, innerBackgroundRadius, innerBackgroundPaint);
        }
    }

    /**
     * Ignores calls with no positive length or with current outside 0..maxSec. The current
     * argument is only range-checked; the mark pushed is the progress fraction already held, so
     * resuming after setCurrent(0.25) adds a segment break at 0.25.
     */
    public void startRecording(float current, int maxSec, boolean splitMarkEnabled, float timeScale) {
        if (maxSec <= 0) {
            return;
        }
        if (current < 0 || current > maxSec) {
            return;
        }
        this.timeScale = timeScale;
        this.splitMarkEnabled = splitMarkEnabled;
        this.recording = true;
        // Nothing is pushed at zero progress, so the first take starts without a gap.
        if (this.current > 0) {
            progressMarks.add(this.current);
        }
        this.maxProgress = maxSec;
    }

    /**
     * Starts from zero progress with the single-icon style and the default time scale.
     */
    public void startSimpleRecording(int maxSec) {
        startRecording(0, maxSec, false, DEFAULT_SCALE);
    }

    /**
     * Keeps the progress and the marks; the pause dot and the two-bar icon turn off, and a press
     * arms the long-press timer again.
     */
    public void stopRecording() {
        recording = false;
        invalidate();
    }

    private void removeOutdatedMarks() {
        if (progressMarks.isEmpty()) {
            return;
        }

        // Walks backward so that removals do not shift entries not yet visited; moving progress
        // back from 0.6 to 0.4 drops a mark at 0.5.
        for (int i = progressMarks.size() - 1; i >= 0; i--) {
            if (progressMarks.get(i) > current) {
                progressMarks.remove(i);
            }
        }
    }

    /**
     * Same geometry as drawPauseMarks, but the dot is white and shown whether or not recording is
     * set.
     */
    private void drawTickMark(Canvas canvas, float cX, float cY) {
        if (maxProgress <= 0 || !tickEnabled) {
            return;
        }
        if (current <= 0) {
            return;
        }
        if (tickMark > current * maxProgress) {
            float angle = (tickMark / (float) maxProgress) * 360;
            canvas.rotate(angle, cX, cY);
            float y = ringStrokeWidth / 2 + topMargin - (progressCircleRadius - baseRadius);
            tickPaint.setColor(getColor(R.color.white));
            canvas.drawCircle(cX, y, ringStrokeWidth / 2, tickPaint);
            canvas.rotate(-angle, cX, cY);
        }
    }

    public float getCurrent() {
        return current;
    }

    /**
     * With maxProgress 60, 0.5 gives 30 s and 1.2 is capped at 60 s. Pruning the marks here keeps
     * the segmented arc from drawing past the new progress.
     */
    public void setCurrent(float current) {
        this.current = current;
        if (current > 1) {
            currentPlayTime = maxProgress;
        } else {
            currentPlayTime = current * maxProgress;
        }
        removeOutdatedMarks();
        invalidate();
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Takes both spec sizes as given, whatever the mode, so wrap_content receives the parent's
     * full allowance.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Always returns true, so this view consumes every gesture that starts on it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored on every press, even during a long press, as the position that later
                // snaps and animations return to.
                touchDownX = getX();
                touchDownY = getY();
                if (touchState == TouchState.ORIGIN) {
                    rawTouchDownX = event.getRawX();
                    rawTouchDownY = event.getRawY();

                    if (!recording) {
                        // Arms the 200 ms long-press timer only when not recording;
                        // RecordingHandler turns it into LONG_CLICK.
                        handler.sendMessageDelayed(Message.obtain(handler, 1), 200);
                    }
                    //点击过快阈值
                    if (SystemClock.elapsedRealtime() - lastClickTime > 400) {
                        // onRecordClick fires on the press itself, not on release; a press within
                        // 400 ms of the last counted one is ignored.
                        recordListener.onRecordClick();
                        lastClickTime = SystemClock.elapsedRealtime();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A long press on a zoomable button pauses and animates home, a long press on a
                // button that is not zoomable snaps home, and a short press cancels the timer so
                // it never becomes a long press.
                if (zoomable && touchState == TouchState.LONG_CLICK) {
                    recordListener.onPause();
                    restoreOriginAnimation(getX(), getY());
                } else if (touchState == TouchState.LONG_CLICK) {
                    resetToOrigin();
                } else if (touchState == TouchState.ORIGIN) {
                    handler.removeMessages(1);
                    touchState = TouchState.SINGLE_CLICK;
                    resetTouchState();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoomable && touchState == TouchState.LONG_CLICK) {
                    // The view follows the finger as home position plus raw finger movement; raw
                    // coordinates are used because the view's own coordinates move with it.
                    setX(touchDownX + event.getRawX() - rawTouchDownX);
                    setY(touchDownY + event.getRawY() - rawTouchDownY);
                    if (touchDownY > getY()) {
                        // Reports only upward drags, scaled to 0..90 by the share of the home Y
                        // covered; home Y 800 and current Y 600 give 200 / 800 × 90 = 22.
                        int offset = (int) (((touchDownY - getY()) / touchDownY) * DRAG_ANGLE_RANGE);
                        recordListener.onDragOffset(offset);
                    }
                }
                break;
        }
        return true;
    }

    private void restoreOriginAnimation(Float x, Float y) {
        // The state returns to ORIGIN before the animation, so a press during the animation is
        // handled as a new gesture.
        touchState = TouchState.ORIGIN;
        animateToRecording(x, y);
    }

    private void clearState() {
    }

    public void reset() {
    }

    private void resetTouchState() {
        touchState = TouchState.ORIGIN;
    }

    public void resetToOrigin() {
        // Snaps every animated value back without animation; the inner disc is set to its minimum,
        // not its maximum.
        if (touchState != TouchState.ORIGIN) {
            touchState = TouchState.ORIGIN;
            expandAnimator.cancel();
            collapseAnimator.cancel();

            setX(touchDownX);
            setY(touchDownY);
            setProgressCircleBgRadius(collapsedRadius);
            setExpandedWidth(collapsedWidth);
            setTimeHeight(maxTimeHeight);
            setInnerBackgroundRadius(innerBackgroundMinRadius);
            setWhiteCircleRadius(whiteCircleMinRadius);
        }
    }

    /**
     * ObjectAnimator finds these setters by the property names given to the animators, so renaming
     * one stops that property from animating.
     */
    public void setProgressCircleBgRadius(float progressCircleRadius) {
        this.progressCircleRadius = progressCircleRadius;
        invalidate();
    }

    public void setWhiteCircleRadius(float whiteCircleRadius) {
        this.whiteCircleRadius = whiteCircleRadius;
        invalidate();
    }

    public void setInnerBackgroundRadius(float innerBackgroundRadius) {
        this.innerBackgroundRadius = innerBackgroundRadius;
        invalidate();
    }

    public void setExpandedWidth(float expandedWidth) {
        this.expandedWidth = expandedWidth;
        invalidate();
    }

    public void setRecordingIconRadius(float recordingIconRadius) {
        this.recordingIconRadius = recordingIconRadius;
        invalidate();
    }

    /**
     * Unlike the other setters it does not invalidate; inside an animator set, the sibling setters
     * trigger the redraw.
     */
    public void setTimeHeight(float timeHeight) {
        this.timeHeight = timeHeight;
    }

    /**
     * Expands the button over about 350 ms: the ring grows to expandedCircleRadius, the text band
     * shrinks to minTimeHeight, the white disc grows, the inner disc shrinks within 150 ms and the
     * icon grows within 100 ms.
     */
    private void playCollapseAnimation() {
        expandAnimator.cancel();
        collapseAnimator.cancel();

        ObjectAnimator objectAnimatorRadius = ObjectAnimator.ofFloat(this,
                "progressCircleBgRadius", collapsedRadius, expandedCircleRadius).setDuration(350);

        ObjectAnimator objectAnimatorWidth = ObjectAnimator.ofFloat(this,
                "expandedWidth", collapsedWidth, expandedWidthMax).setDuration(350);

        ObjectAnimator timeHeightAlpha = ObjectAnimator.ofFloat(this,
                "timeHeight", maxTimeHeight, minTimeHeight).setDuration(300);

        ObjectAnimator whiteCircleRadius = ObjectAnimator.ofFloat(this,
                "whiteCircleRadius", whiteCircleMinRadius, whiteCircleMaxRadius).setDuration(300);

        ObjectAnimator innerBgRadius = ObjectAnimator.ofFloat(this,
                "innerBackgroundRadius", innerBackgroundMaxRadius, innerBackgroundMinRadius).setDuration(150);

        ObjectAnimator recordingIconRadius = ObjectAnimator.ofFloat(this,
                "recordingIconRadius", recordingIconMinRadius, recordingIconMaxRadius).setDuration(100);

        expandAnimator.playTogether(objectAnimatorRadius, objectAnimatorWidth,
                timeHeightAlpha, whiteCircleRadius, innerBgRadius, recordingIconRadius);
        expandAnimator.setInterpolator(new FastOutSlowInInterpolator());
        expandAnimator.start();
    }

    public void setTickMark(int tickMark) {
        // Out-of-range values, including every value before startRecording sets maxProgress, hide
        // the tick and keep the old value.
        if (tickMark <= 0 || tickMark > maxProgress) {
            tickEnabled = false;
            return;
        }
        this.tickMark = tickMark;
        tickEnabled = true;
        invalidate();
    }

    /**
     * Same rule as setTickMark, for the orange pause dot.
     */
    public void setPauseMark(int pauseMark) {
        if (pauseMark <= 0 || pauseMark > maxProgress) {
            pauseEnabled = false;
            return;
        }
        this.pauseMark = pauseMark;
        pauseEnabled = true;
        invalidate();
    }

    public void setOnRecordStateChangedListener(RecordStateListener listener) {
        this.recordListener = listener;
    }

    public float getCurrentPlayTime() {
        return currentPlayTime;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending long-press so it cannot fire after the view has left the window.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        float cX = width / 2.0f;
        // The button centre sits topMargin lower than a circle of radius cX that touches the top
        // edge.
        float cY = cX + topMargin;
        // Order matters: the ring is hollowed before the white disc fills its hole, the marks and
        // arc lie on the ring, and the icon is drawn last, on top.
        drawTimeText(canvas);
        drawButtonBackground(canvas, cX, cY);
        drawWhiteCircle(canvas, cX, cY);
        drawTickMark(canvas, cX, cY);
        drawPauseMarks(canvas, cX, cY);
        drawProgressArc(canvas, width, cX, cY);
        drawRecordingButton(canvas, cX);
    }

    //添加白色内部圆圈
    private void drawWhiteCircle(Canvas canvas, float cX, float cY) {
        // 0 means unset, so the resting radius is used.
        if (whiteCircleRadius == 0) {
            whiteCircleRadius = whiteCircleMinRadius;
        }
        canvas.drawCircle(cX, cY, whiteCircleRadius, backgroundPaint);
    }

    /**
     * Rounds half up; 3 dp at density 2.75 is 8.25 + 0.5, which truncates to 8 px.
     */
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

}
