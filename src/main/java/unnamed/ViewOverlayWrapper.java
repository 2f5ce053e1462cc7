/*
 * Adapts a ViewGroup's overlay to OverlayAccessor, passing drawable and view additions and
 * removals directly to that overlay.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class ViewOverlayWrapper implements OverlayAccessor {

    public final ViewGroupOverlay overlay;

    public ViewOverlayWrapper(ViewGroup viewGroup) {
        // The overlay is fetched once here and reused, so every later call targets this
        // ViewGroup's overlay.
        overlay = viewGroup.getOverlay();
    }

    @Override
    public void addDrawable(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        overlay.remove(drawable);
    }

    @Override
    public void addView(View view) {
        overlay.add(view);
    }

    @Override
    public void removeView(View view) {
        overlay.remove(view);
    }
}
