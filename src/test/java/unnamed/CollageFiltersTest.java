package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The CPU filters behind the collage editors' filter panel, overlays and sliders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageFiltersTest
{
    static Bitmap solid(int color)
    {
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static void near(int expected, int actual)
    {
        assertEquals(Color.red(expected), Color.red(actual), 2);
        assertEquals(Color.green(expected), Color.green(actual), 2);
        assertEquals(Color.blue(expected), Color.blue(actual), 2);
    }

    @Test
    public void colourFilters()
    {
        Bitmap src = solid(Color.rgb(200, 100, 50));
        near(Color.rgb(55, 155, 205), new InvertFilter().apply(src).getPixel(1, 1));
        int g = new GrayscaleFilter().apply(src).getPixel(1, 1);
        assertEquals(Color.red(g), Color.blue(g));
        near(Color.rgb(255, 200, 100), new ExposureFilter(1f).apply(src).getPixel(1, 1));
        near(Color.rgb(200, 100, 50), new ToneCurveFilter().apply(src).getPixel(1, 1));
        // contrast 2 doubles the distance from mid grey
        near(Color.rgb(255, 72, 0), new ContrastFilter(2f).apply(src).getPixel(1, 1));
        // a group runs in order: invert then grayscale
        int grouped = new FilterGroupFilter(Arrays.<ImageFilter>asList(new InvertFilter(), new GrayscaleFilter())).apply(src).getPixel(1, 1);
        assertEquals(Color.red(grouped), Color.green(grouped));
    }

    @Test
    public void blendsUseTheSecondImage()
    {
        Bitmap src = solid(Color.rgb(200, 100, 50));
        ResourceFilter multiply = new BlendMultiplyFilter();
        multiply.setResourceBitmap(solid(Color.rgb(128, 255, 0)));
        near(Color.rgb(100, 100, 0), multiply.apply(src).getPixel(1, 1));
        ResourceFilter screen = new BlendScreenFilter();
        screen.setResourceBitmap(solid(Color.rgb(0, 255, 128)));
        near(Color.rgb(200, 255, 153), screen.apply(src).getPixel(1, 1));
        // a transparent overlay leaves the photo as it is
        ResourceFilter darken = new BlendDarkenFilter();
        darken.setResourceBitmap(solid(Color.TRANSPARENT));
        near(Color.rgb(200, 100, 50), darken.apply(src).getPixel(1, 1));
    }

    @Test
    public void blurMixesNeighboursAndZeroKeepsThePhoto()
    {
        Bitmap src = Bitmap.createBitmap(5, 1, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.BLACK);
        src.setPixel(2, 0, Color.WHITE);
        BitmapAdjuster none = new BitmapAdjuster(src);
        none.setStrength(0);
        assertEquals(Color.WHITE, none.build().getPixel(2, 0));
        BitmapAdjuster blur = new BitmapAdjuster(src);
        blur.setStrength(1);
        Bitmap out = blur.build();
        assertEquals(85, Color.red(out.getPixel(2, 0)));
        assertEquals(85, Color.red(out.getPixel(1, 0)));
        assertEquals(0, Color.red(out.getPixel(0, 0)));
    }
}
