/*
 * Builds a new list on each call holding the six Couple sticker items, stkrcouple1 to stkrcouple6,
 * in that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The "Couple" sticker tab. */
public class CoupleStickers {

    public static List<EmojiItem> getItems() {
        List<EmojiItem> list = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            list.add(new EmojiItem("stkrcouple" + i));
        }
        return list;
    }
}
