/*
 * Stores a lifecycle owner on a view under a fixed tag key.
 */
package unnamed;

import android.view.View;

public final class ViewTagSetter {

    public static void setViewTag(View view, ViewTreeOwner lifecycleOwner) {
        view.setTag(TagIds.view_tree_lifecycle_owner, lifecycleOwner);
    }
}
