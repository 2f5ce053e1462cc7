/*
 * Delivers a result through dispatchWith, and dispatch is shorthand that passes null options.
 * Subclasses also define cancel.
 */
package unnamed;

import android.annotation.SuppressLint;

public abstract class ResultCallback<I> {

    public void dispatch(@SuppressLint("UnknownNullness") I result) {
        dispatchWith(result, null);
    }

    public abstract void dispatchWith(
            @SuppressLint("UnknownNullness") I result, ResultOptions extras);

    public abstract void cancel();
}
