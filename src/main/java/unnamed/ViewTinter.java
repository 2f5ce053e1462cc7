package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/** Tints an ImageView's image; a null list removes the tint. */
public class ViewTinter {

    public static void tint(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }

    public static void setTint(ImageView view, ColorStateList tint) {
        tint(view, tint);
    }
}
