/*
 * Loads a T on demand and releases it; a factory creates a loader for each data value.
 */
package unnamed;

import java.io.IOException;

public interface Loader<T> {
    T load() throws IOException;

    void release();

    interface LoaderFactory<T> {
        Loader<T> create(T data);
        Class<T> getDataClass();
    }
}
