package com.solsanex.photomoviemaker.images.editpack;

import android.graphics.Matrix;

import java.util.ArrayList;

/** One photo's edits in the second editor: pan/zoom/rotate matrix, strokes, texts and colour values. */
public class EditInfo {
    public Matrix matrix;
    public ArrayList<PathInfo> paths;
    public ArrayList<TextInfo> texts;
    public int brightness;
    public int contrast;
    public int saturation;
}
