package unnamed;

import com.solsanex.photomoviemaker.R;

/** CustomTextView's attributes: the first one is the asset path of its font. */
public class FontStyleable {
    public static final int[] FONT_ATTRS = R.styleable.CustomTextView;
}
