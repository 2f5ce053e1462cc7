/*
 * Declares a per-item acceptance test and a supplier of values of that type.
 */
package unnamed;

public interface Filter<T> {

    boolean accept(T item);

    T provide();

}
