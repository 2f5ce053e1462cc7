package unnamed;

/**
 * It has one abstract method, so a lambda over four doubles can implement it.
 */
public interface QuadFunction {
    /**
     * Applies this function to the given arguments.
     *
     * @param a the first function argument
     * @param b the second function argument
     * @param c the third function argument
     * @param d the fourth function argument
     * @return the function result
     */
    public double apply(double a, double b, double c, double d);
}
