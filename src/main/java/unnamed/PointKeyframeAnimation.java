/*
 * Supplies a PointValueAnimation built over this holder's keyframes, for keyframes whose values
 * are PointValue.
 */
package unnamed;

import java.util.List;

public class PointKeyframeAnimation extends KeyframeValueHolder<PointValue, PointValue> {
    public PointKeyframeAnimation(List<Keyframe<PointValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointValue, PointValue> createAnimation() {
        return new PointValueAnimation(this.keyframes);
    }
}
