package com.solsanex.photomoviemaker.tovideo.instagram;

/** One Instagram photo: its address, thumbnail address and selection index (-1 = not chosen). */
public class InstaPhoto {
    public String url;
    public String thumbnail;
    public int index = -1;
}
