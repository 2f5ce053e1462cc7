package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The text fonts bundled as assets font/a1.ttf .. font/a12.ttf.
 */
public class FontProvider
{
    public static final int COUNT = 12;

    public int getCount()
    {
        return COUNT;
    }

    public Font getFont(int index)
    {
        return new Font("font/a" + (index + 1) + ".ttf");
    }

    public static class Font
    {
        public String assetPath;

        public Font(String assetPath)
        {
            this.assetPath = assetPath;
        }

        /** The font, or the default one if the asset cannot be read. */
        public Typeface getTypeface(Context context)
        {
            try
            {
                return Typeface.createFromAsset(context.getAssets(), assetPath);
            }
            catch (RuntimeException e)
            {
                return Typeface.DEFAULT;
            }
        }
    }
}
