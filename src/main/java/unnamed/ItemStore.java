package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The items a filter strip has handed out, by position. */
public class ItemStore extends ArrayList<Object> {

    public Context context;

    public ItemStore(Context context) {
        this.context = context;
    }
}
