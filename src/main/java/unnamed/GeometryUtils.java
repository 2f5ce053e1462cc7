/*
 * Turns a PathShape contour into an Android Path and supplies small numeric helpers for clamping,
 * interpolation and floored division and modulo, plus a helper that collects resolved element
 * paths. toPath walks the contour's segments in order, writing each as a straight line or a cubic
 * curve. It uses the static tempPoint as scratch state, so calls must not overlap across threads.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class GeometryUtils {

    // Shared scratch point holding the end of the previous segment
    public static final PointF tempPoint = new PointF();

    /**
     * A segment whose first control point equals the previous end and whose second equals its own
     * end point is drawn as a line. For example, from (0,0) to (5,5) with controls (0,0) and
     * (5,5), lineTo is used.
     */
    public static void toPath(PathShape contour, Path path) {
        path.reset();
        PointF start = contour.getStartPoint();
        path.moveTo(start.x, start.y);
        tempPoint.set(start.x, start.y);

        List<?> edges = contour.getSegments();
        for (int i = 0; i < edges.size(); i++) {
            CurveSegment edge = (CurveSegment) edges.get(i);
            PointF c1 = edge.getControlPoint1();
            PointF c2 = edge.getControlPoint2();
            PointF end = edge.getEndPoint();
            if (c1.equals(tempPoint) && c2.equals(end)) {
                path.lineTo(end.x, end.y);
            } else {
                path.cubicTo(c1.x, c1.y, c2.x, c2.y, end.x, end.y);
            }
            tempPoint.set(end.x, end.y);
        }
        if (contour.isClosed()) {
            path.close();
        }
    }

    public static PointF add(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float lerp(float a, float b, float t) {
        return a + t * (b - a);
    }

    /**
     * The result is truncated toward zero: lerpInt(0, 3, 0.5f) gives 1.
     */
    public static int lerpInt(int a, int b, float t) {
        return (int) (a + t * (b - a));
    }

    public static boolean isInRange(float value, float min, float max) {
        return value >= min && value <= max;
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    // Integer division rounded toward negative infinity
    public static int floorDiv(int numerator, int denominator) {
        // Example: -7 and 2 give quotient -3 and remainder -1, and the signs differ, so the result
        // is -4. A zero denominator throws ArithmeticException.
        int quotient = numerator / denominator;
        boolean signsEqual = (numerator ^ denominator) >= 0;
        int remainder = numerator % denominator;
        return (signsEqual || remainder == 0) ? quotient : quotient - 1;
    }

    /**
     * Both floats are truncated toward zero first: -7.5 and 2.0 become floorMod(-7, 2), which is
     * -7 - 2*(-4) = 1.
     */
    public static int floorModFloat(float a, float b) {
        return floorMod((int) a, (int) b);
    }

    public static int floorMod(int a, int b) {
        return a - b * floorDiv(a, b);
    }

    /**
     * Adds the resolved path only when the context matches the key's name at the given index,
     * leaving the output unchanged otherwise.
     */
    public static void addIfMatches(ElementPath context, int startingIndex, List<ElementPath> output, ElementPath xRCtx, PathElement key) {
        if (context.matches(key.getName(), startingIndex)) {
            output.add(xRCtx.append(key.getName()).resolve(key));
        }
    }
}
