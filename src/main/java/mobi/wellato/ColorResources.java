/*
 * Three int constants; as compile-time constants, callers inline their values.
 */
package mobi.wellato;

public final class ColorResources {
	public static final int colorOne = 2131099654;

	public static final int colorTwo = 2131099655;

	public static final int colorThree = 2131099656;
}
