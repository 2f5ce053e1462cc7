package unnamed;

/**
 * Small number helpers shared by the photo editor: easing, interpolation, range mapping and array
 * copies.
 */
public class MathUtils {

    /** Smooth ease-in-out of a 0..1 fraction (cubic smoothstep). */
    public static float ease(float t) {
        return t * t * (3f - 2f * t);
    }

    public static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /** Maps value from [inMin, inMax] onto [outMin, outMax] linearly. */
    public static float mapRange(float value, float inMin, float inMax, float outMin, float outMax) {
        if (inMax == inMin) {
            return outMin;
        }
        return outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin);
    }

    public static float map(float value, float inMin, float inMax, float outMin, float outMax) {
        return mapRange(value, inMin, inMax, outMin, outMax);
    }

    /** Copies src into dst, element by element, up to dst's length. */
    public static void copyStrings(String[] dst, String[] src) {
        System.arraycopy(src, 0, dst, 0, dst.length);
    }

    public static void copyFloats(float[] dst, float[] src) {
        System.arraycopy(src, 0, dst, 0, dst.length);
    }

    /** The same value for the four sides: left, top, right, bottom. */
    public static int[] toIntArray(int value) {
        return new int[]{value, value, value, value};
    }
}
