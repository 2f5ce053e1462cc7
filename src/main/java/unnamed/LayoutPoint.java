package unnamed;

import android.graphics.Point;

/**
 * One vertex of a collage cell on the 3060 x 3060 grid.
 */
public class LayoutPoint {

    public Point point;
    public boolean flag;

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
