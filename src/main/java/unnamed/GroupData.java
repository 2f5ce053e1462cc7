package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of editor actions: item 0 is the row's parent, the rest its sub-actions.
 */
public class GroupData {

    public int id;
    public final List<ItemData> items = new ArrayList<ItemData>();

    public GroupData(int id) {
        this.id = id;
    }
}
