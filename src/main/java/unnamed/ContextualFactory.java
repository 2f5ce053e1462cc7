package unnamed;

import android.content.Context;

/**
 * Interface for creating instances of {@link Resource} that need a context.
 */
public interface ContextualFactory {
    /**
     * Takes the context on each call, so one factory can serve several contexts.
     */
    Resource create(Context context, Resource.Listener resultListener);
}
