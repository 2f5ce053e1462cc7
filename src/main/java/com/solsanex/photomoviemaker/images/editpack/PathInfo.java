package com.solsanex.photomoviemaker.images.editpack;

import android.graphics.Paint;
import android.graphics.Path;

/** One drawn stroke: its path and the paint it was drawn with. */
public class PathInfo {
    public Path path;
    public Paint paint;

    public PathInfo(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
