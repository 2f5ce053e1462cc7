package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A cache for looking up lists of classes for a given set of (definitionsClass, loadType, dataType)
 */
public class ClassTripleCache {
    /**
     * Holds one spare key. getAndSet(null) hands it to at most one thread at a time, and other
     * threads allocate their own.
     */
    public final AtomicReference<ClassTripleKey> reusableKey = new AtomicReference<>();
    public final SimpleMap<ClassTripleKey, List<Class<?>>> cache = new SimpleMap<>();

    public List<Class<?>> lookup(Class<?> definitionsClass, Class<?> resourceLoadClass,
                          Class<?> transcodeClass) {
        List<Class<?>> result;
        // Reuse a single key object across lookups when one is available.
        ClassTripleKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new ClassTripleKey(definitionsClass, resourceLoadClass, transcodeClass);
        } else {
            key.set(definitionsClass, resourceLoadClass, transcodeClass);
        }
        // All map access synchronizes on cache.
        synchronized (cache) {
            result = cache.get(key);
        }
        reusableKey.set(key);
        return result;
    }

    public void store(Class<?> definitionsClass, Class<?> resourceLoadClass, Class<?> transcodeClass,
               List<Class<?>> loadClasses) {
        synchronized (cache) {
            // Always uses a fresh key, because the map keeps the key it is given and the reusable
            // key is mutated by later lookups.
            cache.put(new ClassTripleKey(definitionsClass, resourceLoadClass, transcodeClass), loadClasses);
        }
    }
}
