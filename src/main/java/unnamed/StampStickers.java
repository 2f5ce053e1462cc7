/*
 * Builds the Stamp tab's list: six EmojiItems named stkrstamp1 to stkrstamp6, in that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The "Stamp" sticker tab. */
public class StampStickers {

    public static List<EmojiItem> getItems() {
        List<EmojiItem> list = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            list.add(new EmojiItem("stkrstamp" + i));
        }
        return list;
    }
}
