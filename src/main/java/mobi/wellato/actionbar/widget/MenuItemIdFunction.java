/*
 * Maps a value to a menu item: g_ turns its argument into an int with p.e and returns the
 * ActionBarMenu entry at that index.
 */
package mobi.wellato.actionbar.widget;

import a.d.d;
import a.d.p;

import java.io.Serializable;

public final class MenuItemIdFunction extends d implements Serializable {
	private static long serialVersionUID = 0L;

	private final ActionBarMenu mapper;

	public MenuItemIdFunction(ActionBarMenu mapper) {
		super();
		this.mapper = mapper;
	}

	@Override
	public final Object g_(Object o) {
		int id = p.e(o);
		return mapper.getMenuItemAt(id);
	}
}
