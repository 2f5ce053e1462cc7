package com.solsanex.photomoviemaker.tovideo.model;

/**
 * One chosen photo for the slideshow: a device photo (mediaId, albumId) or an online one (path is
 * its URL), with its place in the selection.
 */
public class ImageItem {
    public int id;
    public long mediaId;
    public long albumId;
    public String path;
    public boolean isOnline;
    public boolean isFile;
    public int index;

    public int getIndex() {
        return index;
    }
}
