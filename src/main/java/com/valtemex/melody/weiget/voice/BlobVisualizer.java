/*
 * Draws a closed blob around the view centre. At each of pointCount evenly spaced angles, the
 * distance from the centre is the base radius plus an offset taken from the inherited byte buffer.
 * init sizes the arrays from density, and the first onDraw, once the size is known, sets the
 * radius and places the points on a circle. On each frame with visualization enabled and bytes
 * present, every point steps a fixed moveStep toward its target on each axis, and a BezierSpline
 * then turns the closed ring into cubic segments.
 */
package com.valtemex.melody.weiget.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.melody.base.widget.visualizer.AnimationSpeed;
import app.melody.base.widget.visualizer.BezierSpline;
import app.melody.base.widget.visualizer.PaintStyle;

public class BlobVisualizer extends BaseVisualizer {

    private static final int POINTS_PER_UNIT=60;
    private static final int MIN_POINTS=3;

    /**
     * A value of −1 means the radius is not yet computed; the first onDraw sets it.
     */
    private int radius;
    private float moveStep;
    private BezierSpline smoother;
    private int pointCount;
    private float angleStep;
    private Path blobPath;
    /**
     * Holds the pointCount ring points plus two slots that onDraw fills with copies of point 0 to
     * close the curve.
     */
    private PointF[] anchorPoints;
    public BlobVisualizer(Context context) {
        super(context);
    }

    public BlobVisualizer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlobVisualizer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The step is a fraction of the height: 0.3% for SLOW, 0.6% for MEDIUM, and 1% for any other
     * speed. Without the height the base is 1, and a zero height falls back to 1000. Example:
     * height 800 at MEDIUM gives 4.8 px.
     */
    private void updateMoveStep(AnimationSpeed animationSpeed,boolean updateWithHeight){
        int height;
        if (updateWithHeight){
            height=getHeight()>0?getHeight():1000;
        }else{
            height=1;
        }

        if(animationSpeed==AnimationSpeed.SLOW){
            moveStep=height*0.003f;
        }else if(animationSpeed==AnimationSpeed.MEDIUM){
            moveStep=height*0.006f;
        }else{
            moveStep=height*0.01f;
        }


    }

    @Override
    public void init() {
        radius=-1;
        // Example: density 2.0 gives 120 points with a 3-degree angleStep. The minimum of 3 keeps
        // at least a triangle.
        pointCount= (int) (60*density);
        if(pointCount<3){
            pointCount=3;
        }

        angleStep=360.0f/pointCount;
        updateMoveStep(animationSpeed,false);
        blobPath=new Path();
        anchorPoints=new PointF[pointCount+2];
        for(int i=0;i<anchorPoints.length;i++){
            anchorPoints[i]=new PointF();
        }
        // Sized to every anchor slot, including the two closing copies.
        smoother=new BezierSpline(anchorPoints.length);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // the angle is shared between the initial placement and the drawing pass
        double angle=0;
        // Uses the smaller side: a 600 × 400 view gives (int)(400 × 0.65 / 2) = 130.
        if(radius==-1){
            radius=getHeight()<getWidth()?getHeight():getWidth();
            radius= (int) (radius*0.65/2);
            // Now that the size is known, the step is recomputed in pixels from the height.
            updateMoveStep(animationSpeed,true);
            // After this loop, angle is about 360, which is the same direction as 0. The target
            // angles below therefore match the placed points on the first frame as well as on
            // later frames.
            for(int i=0;i<pointCount;i++){
                float x= (float) (getWidth()/2+radius*Math.cos(Math.toRadians(angle)));
                float y= (float) (getHeight()/2+radius*Math.sin(Math.toRadians(angle)));
                anchorPoints[i].set(x,y);
                angle+=angleStep;

            }
        }

        if(visualizationEnabled && bytes!=null){
            // An empty buffer returns before super.onDraw, so nothing is drawn on that frame.
            if(this.bytes.length==0){
                return;
            }

            blobPath.rewind();
            for (int i=0;i< pointCount;i++){
                // Example: 1024 bytes and 120 points give a stride of 8 in integer arithmetic, so
                // bytes 8, 16, …, 960 are sampled. An index of 1024 or more leaves the offset at
                // 0.
                int byteIndex= (int) Math.ceil(this.bytes.length/ pointCount*(i+1));
                int targetValue=0;
                if(byteIndex<1024){
                    // Larger byte magnitudes give smaller offsets: byte 0 adds a quarter of the
                    // canvas height, and ±128 adds nothing. Example: canvas height 800 and byte 64
                    // give (−64 + 128) × 200 / 128 = 100 px.
                    targetValue=(-Math.abs(this.bytes[byteIndex])+128)*(canvas.getHeight()/4)/128;
                }

                float x= (float) (getWidth()/2+(radius+targetValue)*Math.cos(Math.toRadians(angle)));
                float y= (float) (getHeight()/2+(radius+targetValue)*Math.sin(Math.toRadians(angle)));

                // A point moves exactly moveStep per axis, so it approaches its target over
                // several frames and then alternates around it. An equal coordinate takes the else
                // branch and moves by −moveStep.
                if(x-anchorPoints[i].x>0){
                    anchorPoints[i].x+=moveStep;
                }
                else{
                    anchorPoints[i].x-=moveStep;
                }

                if(y-anchorPoints[i].y>0){
                    anchorPoints[i].y+=moveStep;
                }
                else{
                    anchorPoints[i].y-=moveStep;
                }

                angle+=angleStep;

            }

            // Both extra slots repeat point 0 so the spline closes the ring where it started.
            anchorPoints[pointCount].set(anchorPoints[0].x,anchorPoints[0].y);
            anchorPoints[pointCount+1].set(anchorPoints[0].x,anchorPoints[0].y);

            smoother.updateCurveControlPoints(anchorPoints);

            PointF[] control1=smoother.getFirstControlPoints();
            PointF[] control2=smoother.getSecondControlPoints();

            blobPath.moveTo(anchorPoints[0].x,anchorPoints[0].y);
            for (int i=0;i<control1.length;i++){
                blobPath.cubicTo(control1[i].x,control1[i].y,control2[i].x,control2[i].y,anchorPoints[i+1].x,anchorPoints[i+1].y);
            }

            // In FILL style a final segment to the view centre is added before the path is filled.
            if(paintStyle == PaintStyle.FILL){
                blobPath.lineTo(getWidth()/2,getHeight()/2);
            }

            canvas.drawPath(blobPath, paint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void setAnimationSpeed(AnimationSpeed animationSpeed) {
        super.setAnimationSpeed(animationSpeed);
        updateMoveStep(animationSpeed,true);
    }
}
