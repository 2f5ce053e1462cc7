/*
 * Holds one fixed integer resource identifier as a compile-time constant.
 */
package unnamed;

public final class ResourceIds {

    public static final int resourceId = 2131297070;
}
