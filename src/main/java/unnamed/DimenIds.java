/*
 * Holds two int constants, assigned once in a static initializer.
 */
package unnamed;

public final class DimenIds
{
	public static final int dimenPrimary, dimenSecondary;

	static
	{
	    dimenPrimary = 2131165270;
	    dimenSecondary = 2131165271;
	}
}
