/*
 * Interpolates a PointF between a keyframe's start and end points, giving a registered value
 * callback the first chance to supply the result. The returned point is a single shared tempPoint
 * that is overwritten on every call, so a caller that needs to keep it must copy it.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeInterpolator extends KeyframeAnimation<PointF> {
    public final PointF tempPoint;

    public PointKeyframeInterpolator(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
        this.tempPoint = new PointF();
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        // The single-progress form feeds the same fraction to both axes.
        return getValue(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress, float linearKeyframeProgress, float interpolatedKeyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF startPoint = keyframe.startValue;
        PointF endPoint = keyframe.endValue;
        LottieValueCallback<PointF> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            PointF value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, keyframeProgress, e(), f());
            if (value != null) {
                return value;
            }
        }
        // x follows linear progress and y follows interpolated progress. For example, start (0,0),
        // end (10,20), linear 0.5 and interpolated 0.25 give (5,5).
        this.tempPoint.set(startPoint.x + linearKeyframeProgress * (endPoint.x - startPoint.x), startPoint.y + interpolatedKeyframeProgress * (endPoint.y - startPoint.y));
        return this.tempPoint;
    }
}
