package unnamed;

import android.content.Context;

/** Loads the pickers' folder set; BackgroundLoader runs it off the main thread. */
public interface ItemLoader {
    EditorItem load(Context context);
}
