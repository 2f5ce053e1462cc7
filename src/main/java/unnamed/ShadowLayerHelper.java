/*
 * Drives a paint's shadow layer from five keyframe animations: colour, opacity, direction,
 * distance and blur. The constructor builds each animation from the ShadowProperties, registers it
 * with the host, and listens to it itself. Any value change sets dirty and is passed on to the
 * outer callback. applyShadow then rebuilds the shadow only while dirty, so the paint passed in at
 * that moment is the one that keeps the shadow until the next change. The set*Callback methods
 * replace the value source of one animation; opacity callbacks are wrapped so that they return a
 * percentage.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public class ShadowLayerHelper implements BaseKeyframeAnimation.AnimationListener {
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    public final BaseKeyframeAnimation<Float, Float> opacityAnimation;
    public final BaseKeyframeAnimation<Float, Float> directionAnimation;
    public final BaseKeyframeAnimation<Float, Float> distanceAnimation;
    public final BaseKeyframeAnimation<Float, Float> blurAnimation;
    public final BaseKeyframeAnimation.AnimationListener callback;
    /**
     * Starts true so that the first applyShadow always sets the shadow.
     */
    public boolean dirty = true;

    public ShadowLayerHelper(BaseKeyframeAnimation.AnimationListener listener, AnimationHost host, ShadowProperties properties) {
        this.callback = listener;
        this.colorAnimation = properties.getColor().createAnimation();
        this.colorAnimation.addUpdateListener(this);
        host.addAnimation(this.colorAnimation);
        this.opacityAnimation = properties.getOpacity().createAnimation();
        this.opacityAnimation.addUpdateListener(this);
        host.addAnimation(this.opacityAnimation);
        this.directionAnimation = properties.getDirection().createAnimation();
        this.directionAnimation.addUpdateListener(this);
        host.addAnimation(this.directionAnimation);
        this.distanceAnimation = properties.getDistance().createAnimation();
        this.distanceAnimation.addUpdateListener(this);
        host.addAnimation(this.distanceAnimation);
        this.blurAnimation = properties.getBlurRadius().createAnimation();
        this.blurAnimation.addUpdateListener(this);
        host.addAnimation(this.blurAnimation);
    }

    public void applyShadow(Paint paint) {
        // Cleared before reading, so a value change that arrives later sets it again and triggers
        // a fresh computation on the next call.
        if (this.dirty) {
            this.dirty = false;
            double radians = (double) ((Float) this.directionAnimation.getValue()).floatValue();
            // The direction value is treated as degrees and multiplied by pi/180 to give radians
            // for sin and cos.
            double angle = radians * 0.017453292519943295d;
            float distance = ((Float) this.distanceAnimation.getValue()).floatValue();
            float rawDy = (float) Math.sin(angle) * distance;
            // cos(angle + pi) equals -cos(angle), so direction 0 with distance 10 gives an x
            // offset of 0 and a y offset of -10, which is upward on screen, while direction 90
            // gives x 10 and y about 0.
            float dy = (float) Math.cos(angle + Math.PI) * distance;
            int baseColor = ((Integer) this.colorAnimation.getValue()).intValue();
            // Opacity becomes the alpha channel and only the RGB of the animated colour is kept;
            // for example, an opacity of 127.6 rounds to an alpha of 128.
            int shadowColor = Color.argb(Math.round(((Float) this.opacityAnimation.getValue()).floatValue()), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
            // Blur radius, x offset, y offset and colour go to the paint in one call, replacing
            // any earlier shadow layer on it.
            paint.setShadowLayer(((Float) this.blurAnimation.getValue()).floatValue(), rawDy, dy, shadowColor);
        }
    }

    @Override
    public void onValueChanged() {
        // Marks the shadow for recomputation and forwards the change, so the owner can redraw.
        this.dirty = true;
        this.callback.onValueChanged();
    }

    public void setColorCallback(ValueCallback<Integer> callback) {
        this.colorAnimation.setValueCallback(callback);
    }

    /**
     * Passing null removes the value callback; any other callback is wrapped so that its 0..100
     * result is scaled by 2.55, turning 50 into 127.5, which applyShadow rounds to an alpha of
     * 128.
     */
    public void setOpacityCallback(final ValueCallback<Float> valueCallback) {
        if (valueCallback == null) {
            this.opacityAnimation.setValueCallback(null);
        } else {
            this.opacityAnimation.setValueCallback(new ValueCallback<Float>() {
                @Override
                public Float getValue(FrameInfo<Float> frameInfo) {
                    Float percentValue = (Float) valueCallback.getValue(frameInfo);
                    // A null from the wrapped callback is passed through unchanged rather than
                    // scaled.
                    if (percentValue == null) {
                        return null;
                    }
                    // percent (0..100) to alpha (0..255)
                    return Float.valueOf(percentValue.floatValue() * 2.55F);
                }
            });
        }
    }

    public void setDirectionCallback(ValueCallback<Float> callback) {
        this.directionAnimation.setValueCallback(callback);
    }

    public void setDistanceCallback(ValueCallback<Float> callback) {
        this.distanceAnimation.setValueCallback(callback);
    }

    public void setBlurCallback(ValueCallback<Float> callback) {
        this.blurAnimation.setValueCallback(callback);
    }
}
