package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The device's photos grouped by folder, in the order the folders were first met. */
public class EditorItem {
    public final List<String> folderNames = new ArrayList<>();
    public final List<List<PhotoItem>> folderPhotos = new ArrayList<>();

    public void addPhoto(PhotoItem photo) {
        int index = folderNames.indexOf(photo.folderName);
        if (index < 0) {
            folderNames.add(photo.folderName);
            folderPhotos.add(new ArrayList<PhotoItem>());
            index = folderNames.size() - 1;
        }
        folderPhotos.get(index).add(photo);
    }

    public int getFolderCount() {
        return folderNames.size();
    }
}
