/*
 * A RatingBar whose width follows its tile bitmap. The constructor builds a helper from the layout
 * attributes, and onMeasure sizes the bar from that helper's tile.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public class BitmapRatingBar extends RatingBar {
    public final RatingBarBitmapHelper bitmapHelper;

    public BitmapRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, StyleAttrs.ratingBarStyle);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = this.bitmapHelper.getTileBitmap();
        if (bitmap != null) {
            // Asks for one tile width per star, so 24 px tiles and 5 stars request 120 px,
            // resolved against the parent spec. The height from super is kept.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }

    public BitmapRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeChecker.check(this, getContext());
        this.bitmapHelper = new RatingBarBitmapHelper(this);
        this.bitmapHelper.loadFromAttributes(attrs, defStyleAttr);
    }
}
