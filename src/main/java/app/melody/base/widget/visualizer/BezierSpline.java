package app.melody.base.widget.visualizer;

import android.graphics.PointF;

/**
 * Control points of the smooth cubic Bezier curve through a row of knots: segment i runs from
 * knot i to knot i+1 with control points first[i] and second[i], and the curve's first and second
 * derivatives agree where segments meet.
 */
public class BezierSpline {

    private final int segments;
    private final PointF[] firstControlPoints;
    private final PointF[] secondControlPoints;
    private final float[] rhs;
    private final float[] solution;
    private final float[] tmp;

    public BezierSpline(int knotCount) {
        segments = knotCount - 1;
        firstControlPoints = new PointF[segments];
        secondControlPoints = new PointF[segments];
        for (int i = 0; i < segments; i++) {
            firstControlPoints[i] = new PointF();
            secondControlPoints[i] = new PointF();
        }
        rhs = new float[segments];
        solution = new float[segments];
        tmp = new float[segments];
    }

    public void updateCurveControlPoints(PointF[] knots) {
        int n = segments;
        if (n == 1) {
            // A single segment is a straight line: its control points split it in thirds.
            firstControlPoints[0].set((2 * knots[0].x + knots[1].x) / 3, (2 * knots[0].y + knots[1].y) / 3);
            secondControlPoints[0].set(2 * firstControlPoints[0].x - knots[0].x, 2 * firstControlPoints[0].y - knots[0].y);
            return;
        }
        for (int axis = 0; axis < 2; axis++) {
            for (int i = 1; i < n - 1; i++) {
                rhs[i] = 4 * coordinate(knots[i], axis) + 2 * coordinate(knots[i + 1], axis);
            }
            rhs[0] = coordinate(knots[0], axis) + 2 * coordinate(knots[1], axis);
            rhs[n - 1] = (8 * coordinate(knots[n - 1], axis) + coordinate(knots[n], axis)) / 2f;
            solve();
            for (int i = 0; i < n; i++) {
                float second = i < n - 1
                        ? 2 * coordinate(knots[i + 1], axis) - solution[i + 1]
                        : (coordinate(knots[n], axis) + solution[n - 1]) / 2f;
                if (axis == 0) {
                    firstControlPoints[i].x = solution[i];
                    secondControlPoints[i].x = second;
                } else {
                    firstControlPoints[i].y = solution[i];
                    secondControlPoints[i].y = second;
                }
            }
        }
    }

    private static float coordinate(PointF point, int axis) {
        return axis == 0 ? point.x : point.y;
    }

    /** Solves the tridiagonal system for the first control points (Thomas algorithm). */
    private void solve() {
        int n = segments;
        float b = 2f;
        solution[0] = rhs[0] / b;
        for (int i = 1; i < n; i++) {
            tmp[i] = 1 / b;
            b = (i < n - 1 ? 4f : 3.5f) - tmp[i];
            solution[i] = (rhs[i] - solution[i - 1]) / b;
        }
        for (int i = 1; i < n; i++) {
            solution[n - i - 1] -= tmp[n - i] * solution[n - i];
        }
    }

    public PointF[] getFirstControlPoints() {
        return firstControlPoints;
    }

    public PointF[] getSecondControlPoints() {
        return secondControlPoints;
    }
}
