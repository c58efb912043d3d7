/*
 * A predicate for ActionBarMenu.findItem that is true when a MenuItemImpl's id equals the id given
 * at construction; any other argument type fails the cast.
 */
package mobi.wellato.actionbar.widget;

import runtime.util.Function;

import java.io.Serializable;

public final class MenuItemIdMatcher extends Function implements Serializable {

	private final int itemId;
	
	public MenuItemIdMatcher(int id) {
		super();
		this.itemId = id;
	}
	
	@Override
	public final Object apply(Object in) {
		return ((MenuItemImpl) in).getItemId() == this.itemId;
	}
	
	private static long serialVersionUID = 0L;
}
