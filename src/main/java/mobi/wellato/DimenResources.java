/*
 * Holds a single int constant that callers inline at compile time.
 */
package mobi.wellato;

public final class DimenResources {
	public static final int dimension = 2131165187;
}
