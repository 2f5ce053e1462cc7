package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The items placed over a photo, in drawing order. */
public class EmojiList extends ArrayList<EmojiItem> {

    public List<String> getNames() {
        List<String> names = new ArrayList<>();
        for (EmojiItem item : this) {
            names.add(item.getValue());
        }
        return names;
    }

    /** A list of stickers, one per name, each at its default place. */
    public static EmojiList fromNames(List<String> names) {
        EmojiList list = new EmojiList();
        for (String name : names) {
            list.add(new StickerItem(name));
        }
        return list;
    }
}
