/*
 * Mutable pair of float coordinates; the no-argument constructor leaves both at zero.
 */
package unnamed;

public class FloatPoint
{
    public float x;
    public float y;

    public FloatPoint() { }

    public FloatPoint(float x, float y)
    {
        this.x = x;
        this.y = y;
    }
}
