/*
 * Lists one asset folder and builds asset-backed items from its files. setContext must be called
 * before load, and load before getSticker, which only searches the names load stored.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One sticker set: load() lists its images, getSticker(name) gives the one whose file name
 * (without extension) is name, or null.
 */
public class EmojiValueData {

    public final String folder;
    public Context context;
    public final List<String> files = new ArrayList<>();

    public EmojiValueData(String folder) {
        this.folder = folder;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Each call replaces the list, so running it again does not add duplicates; a null listing
     * leaves the list empty.
     */
    public void load() throws IOException {
        files.clear();
        String[] names = context.getAssets().list(folder);
        if (names != null) {
            for (String name : names) {
                files.add(name);
            }
        }
    }

    public CollageLayouts getSticker(String name) {
        for (String file : files) {
            // The extension is dropped before comparing: "star.png" matches "star". A file with no
            // dot is compared whole, and the first match in listing order wins.
            int dot = file.lastIndexOf('.');
            if ((dot < 0 ? file : file.substring(0, dot)).equals(name)) {
                CollageLayouts item = new CollageLayouts();
                item.setContext(context);
                item.setName(name);
                // The path is relative to the assets root, as is the folder that load lists.
                item.setImagePath(folder + "/" + file);
                item.setImageSource(AssetSource.ItemSource.ASSERT);
                return item;
            }
        }
        return null;
    }
}
