package unnamed;

import java.util.List;

/** One tab of the sticker picker: its title and its items. */
public class EmojiCategory {
    public final String title;
    public final List<EmojiItem> items;

    public EmojiCategory(String title, List<EmojiItem> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<EmojiItem> getItems() {
        return items;
    }
}
