/*
 * Groups three static final int constants under one final class.
 */
package mobi.wellato;

public final class LayoutResources {
	public static final int layoutMain = 2130903040;

	public static final int layoutList = 2130903041;

	public static final int layoutItem = 2130903042;
}
